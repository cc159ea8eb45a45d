/*
 * Robolectric tests of the login flow. The first test shows that a blank email is refused and a
 * valid one is stored before the home screen opens. It also shows that a later login screen skips
 * straight ahead. The second shows that the logout menu item clears the stored email and returns
 * to login.
 */
package net.garbera.ictdivision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import net.garbera.ictdivision.utils.SessionMangager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next screen
     * started from that activity.
     */
    static void assertOpens(Class<?> screen, Activity from) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void loginRefusesABlankEmailThenStoresOneAndLaterStartsSkipIt() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        EditText email = (EditText) login.findViewById(R.id.et_email);
        // An email of only spaces counts as blank.
        email.setText("  ");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());
        // No intent is queued, so the refused click stayed on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        email.setText("visitor@example.org");
        login.findViewById(R.id.btn_login).performClick();
        // A new SessionMangager still sees the login, so what the click stored outlives the object
        // that wrote it.
        SessionMangager session = new SessionMangager(login);
        assertTrue(session.isLoggedIn());
        assertEquals("visitor@example.org", session.getUserDetails().get(SessionMangager.KEY_USER_EMAIL));
        assertOpens(MainActivity.class, login);

        // A fresh login screen started while logged in opens the home screen at once and finishes
        // itself.
        assertOpens(MainActivity.class, Robolectric.setupActivity(LoginActivity.class));
    }

    @Test
    public void logoutForgetsTheEmailAndReturnsToLogin() throws Exception {
        Site.use();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        SessionMangager session = new SessionMangager(home);
        session.createLoginSession("visitor@example.org");
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_logout));
        assertFalse(session.isLoggedIn());
        // Logout removes the email itself, not only the logged-in flag.
        assertNull(session.getUserDetails().get(SessionMangager.KEY_USER_EMAIL));
        assertOpens(LoginActivity.class, home);
    }
}
