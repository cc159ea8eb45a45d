package net.garbera.ictdivision;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command, kept out of the test run: starts the launcher under Robolectric (the
 * app's host here) against the site that -Dsiteurl names, logs in and prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_email)).setText(System.getProperty("email", "visitor@example.org"));
        System.out.println("Login screen: " + Site.texts(login.findViewById(android.R.id.content)));
        login.findViewById(R.id.btn_login).performClick();
        // Starts the screen that login asked for, since Robolectric does not start it itself.
        Activity home = Site.follow(shadowOf(login).getNextStartedActivity());
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_main);
        // Rows appear only once the site answers, within waitFor's limit.
        Site.waitFor(() -> list.getChildCount() > 0);
        System.out.println(home.getTitle() + ": " + Site.texts(list));
    }
}
