/*
 * Robolectric tests of the idea form on the home screen. setUp starts the local site through
 * Site.use and stores a login email. submit opens the form from the menu, fills its three fields
 * and clicks submit. The reply comes back later, so each check waits for a toast with assertToast.
 * The cases are a refused blank field or missing email, a success that clears the form and reaches
 * the site log, a reply after the activity is recreated, another reply code, and an unreachable
 * site.
 */
package net.garbera.ictdivision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.garbera.ictdivision.utils.SessionMangager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdeaTest {

    MainActivity home;
    /**
     * Each submit call sets these again, so later assertions read the form of the latest
     * submission.
     */
    EditText title, category, description;

    @Before
    public void setUp() throws Exception {
        // Site.use starts the site process only on its first call but sets siteurl on every call,
        // which undoes a URL an earlier test pointed elsewhere.
        Site.use();
        home = Robolectric.setupActivity(MainActivity.class);
        // The stored email goes into the submitted JSON; without it the form is refused.
        new SessionMangager(home).createLoginSession("visitor@example.org");
    }

    /** Opens the idea form from the menu and submits it; the form reads "siteurl" when it opens. */
    void submit(String ideaTitle, String ideaCategory, String ideaDescription) {
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_idea));
        // Runs the work posted by the menu on the paused main looper, so the form views exist
        // before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        title = (EditText) home.findViewById(R.id.et_IdeaTitle);
        category = (EditText) home.findViewById(R.id.et_IdeaCategory);
        description = (EditText) home.findViewById(R.id.et_IdeaDescription);
        title.setText(ideaTitle);
        category.setText(ideaCategory);
        description.setText(ideaDescription);
        // The reply is handled asynchronously, so callers must wait with assertToast rather than
        // check at once.
        home.findViewById(R.id.btn_IdeaSubmission).performClick();
    }

    void assertToast(final String text) throws Exception {
        // Advances the looper until the latest toast matches; waitFor throws AssertionError after
        // about ten seconds.
        Site.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBlankFieldOrNoStoredEmailIsRefused() throws Exception {
        // A category of a single space is refused like an empty one.
        submit("Solar kiosks", " ", "Power the union centres");
        assertToast("Blank field not allow for idea submission.");
        // The next expected toast has the same text, so without the reset the old toast would
        // satisfy it.
        ShadowToast.reset();
        new SessionMangager(home).logoutUser();
        submit("Solar kiosks", "Energy", "Power the union centres");
        assertToast("Blank field not allow for idea submission.");
    }

    @Test
    public void theSiteKeepsAGoodIdeaAndTheFormClears() throws Exception {
        submit("Solar kiosks", "Energy", "Power the union centres");
        assertToast("Your idea is submitted");
        // The joined text is "" only when all three fields are empty.
        assertEquals("", title.getText().toString() + category.getText() + description.getText());
        // site.log gets the site process's output, and the logged body must carry the email stored
        // in setUp.
        assertTrue(new String(Files.readAllBytes(Paths.get("target/site.log"))).contains(
                "{\"title\": \"Solar kiosks\", \"category\": \"Energy\", \"description\": \"Power the union centres\", \"email\": \"visitor@example.org\"}"));
    }

    @Test
    public void aReplyAfterTheFormIsGoneStillToasts() throws Exception {
        submit("Solar kiosks", "Energy", "Power the union centres");
        // Recreating replaces the activity that sent the request before its reply is handled.
        home.recreate();
        assertToast("Your idea is submitted");
    }

    @Test
    public void anotherCodeOnlyToastsItsMessageAndKeepsTheForm() throws Exception {
        // Port 0 lets the system choose a free port. The handler answers every request with a
        // two-element array of code and message.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/idea_store", exchange -> {
            byte[] body = "[\"500\",\"Try again later\"]".getBytes();
            // The HTTP status is 200, so the refusal is carried only by the body's first element.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("siteurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        submit("Solar kiosks", "Energy", "Power the union centres");
        assertToast("Try again later");
        server.stop(0);
        // The title survives, so this reply does not clear the form.
        assertEquals("Solar kiosks", title.getText().toString());
    }

    @Test
    public void anUnreachableSiteToastsInternetProblem() throws Exception {
        // Nothing is expected to listen on port 1, so the connection fails.
        System.setProperty("siteurl", "http://127.0.0.1:1/");
        submit("Solar kiosks", "Energy", "Power the union centres");
        assertToast("Internet Problem Occour");
        assertEquals("Solar kiosks", title.getText().toString());
    }
}
