package net.garbera.ictdivision;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

/**
 * Test helpers: starts the stand-in site (stubs/site.py) once, points "siteurl" at it, and waits
 * on the paused main looper for the app's answers.
 */
public class Site {

    /**
     * Null until the first use(); it then holds across tests, so the site starts once per JVM.
     */
    static String url;

    static void use() throws Exception {
        if (url == null) {
            int port;
            // Port 0 gives a free port, and the socket closes so the site can bind it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // Output and errors both go to target/site.log, which IdeaTest reads.
            final Process site = new ProcessBuilder("python3", "stubs/site.py", String.valueOf(port))
                    .redirectErrorStream(true).redirectOutput(new File("target/site.log")).start();
            // Stops the site when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(site::destroy));
            // Polls about 101 times, 50 ms apart (about 5 s), then rethrows the last connect
            // failure.
            for (int i = 0; ; i++) {
                try (Socket socket = new Socket("127.0.0.1", port)) {
                    break;
                } catch (Exception e) {
                    if (i > 100) throw e;
                    Thread.sleep(50);
                }
            }
            url = "http://127.0.0.1:" + port + "/";
        }
        // Always set, so a test that overwrote siteurl gets the site back.
        System.setProperty("siteurl", url);
    }

    /** Runs the main looper, clock included, until the condition holds (ten seconds at most). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms give 10 s on the looper clock; the real 10 ms sleep lets background
        // threads answer.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // One last check after the final idle.
        if (!condition.call()) throw new AssertionError("timed out");
    }

    /** Every text of the view's tree, one "|" before each. */
    static String texts(View view) {
        // Hidden or gone views add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Buttons and EditTexts are TextViews, so they count as text, and no search goes below
        // them.
        if (view instanceof TextView) return "|" + ((TextView) view).getText();
        String texts = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /** Starts the activity that the intent names, with that intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Intent intent) throws Exception {
        // The intent is passed on, so the activity gets its extras.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Chooses a home screen menu item and waits until the list shows rows. */
    static RecyclerView choose(Activity home, int menuId) throws Exception {
        Menu menu = new RoboMenu(home);
        home.getMenuInflater().inflate(R.menu.menu_main, menu);
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_main);
        // The old adapter is kept so the wait needs a new adapter, not the rows already shown.
        final RecyclerView.Adapter before = list.getAdapter();
        home.onOptionsItemSelected(menu.findItem(menuId));
        waitFor(() -> list.getAdapter() != before && list.getChildCount() > 0);
        return list;
    }
}
