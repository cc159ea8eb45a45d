/*
 * Holds two strings, an image address and a gallery id, with one plain getter and setter for each
 * and no checks.
 */
package net.garbera.ictdivision.model;

public class AlbumDetailsItem {

    String ImageURL;
    String Galleryid;//key

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getGalleryid() {
        return Galleryid;
    }

    public void setGalleryid(String galleryid) {
        Galleryid = galleryid;
    }
}
