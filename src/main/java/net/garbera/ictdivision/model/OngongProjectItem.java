/*
 * Holder for one project record from the projects api path, filled from the keys id, image and
 * short. projectid is what both the card and its button pass to ProjectDetails under
 * KEY_PROJECTID. No field is validated; every one stays a string.
 */
package net.garbera.ictdivision.model;

/**
 * Holds one ongoing project: its id, image URL and short description.
 */
public class OngongProjectItem {
    String projectid;
    String imageURL;
    String projectShortDescription;

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getProjectShortDescription() {
        return projectShortDescription;
    }

    public void setProjectShortDescription(String projectShortDescription) {
        this.projectShortDescription = projectShortDescription;
    }
}
