/*
 * Mutable holder for three strings: an image address, a link and short details. Each is exposed
 * through a plain getter and setter with no checks or defaults, so unset fields read as null.
 */
package net.garbera.ictdivision.model;

public class LatestUpdateItem {

    String updateImage;//image url
    String updateLink;
    String updateDetails;// sort details

    public String getUpdateImage() {
        return updateImage;
    }

    public void setUpdateImage(String updateImage) {
        this.updateImage = updateImage;
    }

    public String getUpdateLink() {
        return updateLink;
    }

    public void setUpdateLink(String updateLink) {
        this.updateLink = updateLink;
    }

    public String getUpdateDetails() {
        return updateDetails;
    }

    public void setUpdateDetails(String updateDetails) {
        this.updateDetails = updateDetails;
    }
}
