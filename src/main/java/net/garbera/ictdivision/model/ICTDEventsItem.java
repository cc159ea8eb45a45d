/*
 * Mutable holder for four strings about an event: image, title, short description and link. Each
 * getter and setter pair reads or writes one field directly with no checks. The fields are
 * package-private, so classes in the same package can also reach them without the accessors.
 */
package net.garbera.ictdivision.model;

public class ICTDEventsItem {
    String eventsImage;
    String eventsTitle;
    String eventsSortDescription;
    String eventLink;

    public String getEventsTitle() {
        return eventsTitle;
    }

    public void setEventsTitle(String eventsTitle) {
        this.eventsTitle = eventsTitle;
    }

    public String getEventsImage() {
        return eventsImage;
    }

    public void setEventsImage(String eventsImage) {
        this.eventsImage = eventsImage;
    }

    public String getEventsSortDescription() {
        return eventsSortDescription;
    }

    public void setEventsSortDescription(String eventsSortDescription) {
        this.eventsSortDescription = eventsSortDescription;
    }

    public String getEventLink() {
        return eventLink;
    }

    public void setEventLink(String eventLink) {
        this.eventLink = eventLink;
    }
}
