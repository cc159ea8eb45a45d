package net.garbera.ictdivision;

/**
 * Shows the key person whose id comes under "KEY_ID".
 */
public class KeyPersonDetails extends DetailsActivity {

    public KeyPersonDetails() {
        // This requests "api/key_persons/<id>" and shows "name" above "position".
        super("key_persons", "KEY_ID", "name", "position");
    }
}
