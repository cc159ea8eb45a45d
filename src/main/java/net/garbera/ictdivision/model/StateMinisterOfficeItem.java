/*
 * Mutable holder for one contact record: an id, a name, a designation, three phone numbers kept
 * apart as office, home and personal, an smoEmil value and an image link. All eight fields are
 * strings, with paired getters and setters that copy values straight in and out. There are no
 * format checks, so phone numbers keep whatever spacing or symbols they were given, and unset
 * fields read as null.
 */
package net.garbera.ictdivision.model;

public class StateMinisterOfficeItem {
    /**
     * The id is a string, so records must be matched with equals rather than ==.
     */
    String id;
    String smoName;
    String smoDesignation;
    String smoOfficePhone;
    String smoHomePhone;
    String smoPersonalPhone;
    String smoEmil;
    String smoImageLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSmoName() {
        return smoName;
    }

    public void setSmoName(String smoName) {
        this.smoName = smoName;
    }

    public String getSmoDesignation() {
        return smoDesignation;
    }

    public void setSmoDesignation(String smoDesignation) {
        this.smoDesignation = smoDesignation;
    }

    public String getSmoOfficePhone() {
        return smoOfficePhone;
    }

    public void setSmoOfficePhone(String smoOfficePhone) {
        this.smoOfficePhone = smoOfficePhone;
    }

    public String getSmoHomePhone() {
        return smoHomePhone;
    }

    public void setSmoHomePhone(String smoHomePhone) {
        this.smoHomePhone = smoHomePhone;
    }

    public String getSmoPersonalPhone() {
        return smoPersonalPhone;
    }

    public void setSmoPersonalPhone(String smoPersonalPhone) {
        this.smoPersonalPhone = smoPersonalPhone;
    }

    public String getSmoEmil() {
        return smoEmil;
    }

    public void setSmoEmil(String smoEmil) {
        this.smoEmil = smoEmil;
    }

    public String getSmoImageLink() {
        return smoImageLink;
    }

    public void setSmoImageLink(String smoImageLink) {
        this.smoImageLink = smoImageLink;
    }
}
