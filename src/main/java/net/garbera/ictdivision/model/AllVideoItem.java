package net.garbera.ictdivision.model;

/**
 * Holds one video entry: its title, a preview image link and the video link.
 */
public class AllVideoItem {
    /**
     * All fields stay null until set. MainActivity fills them from the "title", "image" and "link"
     * keys.
     */
    String videoTitle;
    String imageLink;
    String videoLink;

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }
}
