/*
 * Plain holder filled by MainActivity from one gallery record and read by GalleryAlbumAdapter. gid
 * is the value a row passes to AlbumDetails under KEY_AID. Fields have no defaults, so unset ones
 * stay null.
 */
package net.garbera.ictdivision.model;

/**
 * Holds one gallery album: its id, cover image, title and date.
 */
public class GalleryAlbumItem {
    String gid;
    String gImage;
    String gTitle;
    String gDate;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getgImage() {
        return gImage;
    }

    public void setgImage(String gImage) {
        this.gImage = gImage;
    }

    public String getgTitle() {
        return gTitle;
    }

    public void setgTitle(String gTitle) {
        this.gTitle = gTitle;
    }

    public String getgDate() {
        return gDate;
    }

    public void setgDate(String gDate) {
        this.gDate = gDate;
    }
}
