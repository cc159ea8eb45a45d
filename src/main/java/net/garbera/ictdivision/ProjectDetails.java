package net.garbera.ictdivision;

/**
 * Shows the ongoing project whose id comes under "KEY_PROJECTID".
 */
public class ProjectDetails extends DetailsActivity {

    public ProjectDetails() {
        super("projects", "KEY_PROJECTID", "title", "short");
    }
}
