package net.garbera.ictdivision;

/**
 * Shows the news item whose id comes under "KEY_ID".
 */
public class NewsDetails extends DetailsActivity {

    public NewsDetails() {
        super("news", "KEY_ID", "title", "date");
    }
}
