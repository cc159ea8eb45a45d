/*
 * Holder for one key-person record. MainActivity fills it from the keys id, image, name and
 * position, and PrimaryPersonItemList reads it. rowid is what a tap passes to KeyPersonDetails
 * under KEY_ID. Nothing is checked or converted; every field stays a string.
 */
package net.garbera.ictdivision.model;

/**
 * Holds one key person of the home screen: row id, image URL, name and position.
 */
public class HomePrimaryPersons {
    String rowid;
    String imageUrl;
    String personName;
    String personPosion;

    public String getRowid() {
        return rowid;
    }

    public void setRowid(String rowid) {
        this.rowid = rowid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonPosion() {
        return personPosion;
    }

    public void setPersonPosion(String personPosion) {
        this.personPosion = personPosion;
    }
}
