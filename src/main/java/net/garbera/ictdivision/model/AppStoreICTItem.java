/*
 * Mutable holder for six strings describing an app listing: id, image, title, developer info, link
 * and ratings. Each field has a getter and setter that store and return the value unchanged, with
 * no validation, so unset fields read as null. Ratings are kept as text, so a caller must parse
 * them before any numeric use.
 */
package net.garbera.ictdivision.model;

public class AppStoreICTItem {
    String appID;
    String appImage;
    String appTitle;
    String appDeveloperInfo;
    String appLink;
    String appRatings;

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getAppDeveloperInfo() {
        return appDeveloperInfo;
    }

    public void setAppDeveloperInfo(String appDeveloperInfo) {
        this.appDeveloperInfo = appDeveloperInfo;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppRatings() {
        return appRatings;
    }

    public void setAppRatings(String appRatings) {
        this.appRatings = appRatings;
    }
}
