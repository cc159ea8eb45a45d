/*
 * Robolectric tests that drive MainActivity through each menu section and check two things: what
 * the rows show and which intent a tap starts. Before each test, setUp calls Site.use and builds
 * the activity, which starts loading key persons at once. Answers arrive later, so checks that
 * depend on them go through Site.waitFor with a condition. As the expected strings show,
 * Site.texts joins a view tree's texts with "|" before each one, so three empty texts give "|||".
 */
package net.garbera.ictdivision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Rebuilt for each test by setUp, so section state never carries over between tests.
     */
    MainActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, because the activity's onCreate sends the first
        // request.
        Site.use();
        home = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Returns the next intent the activity started, or null when the click started none; several
     * tests assert null to show a view opens nothing.
     */
    Intent tap(View view) {
        view.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    void assertView(String link, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    /** A row's holder bound again to the next item shows just what that item's own row shows. */
    void assertRebindsClean(RecyclerView list) {
        // Binds row 0's holder to item 1 in place, then compares its texts with row 1's. A view
        // the adapter hid or filled for item 0 and did not reset would make the two differ.
        RecyclerView.Adapter adapter = list.getAdapter();
        adapter.bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 1);
        assertEquals(Site.texts(list.getChildAt(1)), Site.texts(list.getChildAt(0)));
    }

    @Test
    public void keyPersonsShowAndOpenTheirDetails() throws Exception {
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_main);
        // Waiting for two children means the first load has finished and been laid out.
        Site.waitFor(() -> list.getChildCount() == 2);
        assertEquals("|Amina Rahman|State Minister|Karim Hossain|Secretary", Site.texts(list));
        Intent intent = tap(list.getChildAt(1));
        // The second row passes id "2", which KeyPersonDetails turns into its request path.
        assertEquals("2", intent.getStringExtra("KEY_ID"));
        final Activity details = Site.follow(intent);
        // For key persons, position fills the second line and details the body.
        Site.waitFor(() -> Site.texts(details.getWindow().getDecorView()).contains("|Karim Hossain|Secretary|Heads the division's administration."));
    }

    @Test
    public void aMissingRecordLeavesTheDetailsScreenEmpty() throws Exception {
        // Built directly with an id that has no record, so the request fails, the error Toast
        // shows and all three texts stay empty.
        Activity details = Robolectric.buildActivity(NewsDetails.class, new Intent().putExtra("KEY_ID", "99")).setup().get();
        Site.waitFor(() -> "Could not load this page".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("|||", Site.texts(details.findViewById(android.R.id.content)));
    }

    @Test
    public void latestUpdateOpensItsLink() throws Exception {
        // Site.choose selects the menu item and returns the list with that section shown.
        RecyclerView list = Site.choose(home, R.id.menu_latest);
        assertEquals("Latest updates", home.getTitle());
        assertView("https://example.org/updates/2", tap(list.getChildAt(1).findViewById(R.id.lnr_LatestUpdate)));
        // checkActivities(true) makes Robolectric refuse intents no app handles, so the second tap
        // starts nothing and the adapter shows its Toast instead.
        shadowOf(home.getApplication()).checkActivities(true);
        assertNull(tap(list.getChildAt(1).findViewById(R.id.lnr_LatestUpdate)));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsOpensNewsDetails() throws Exception {
        RecyclerView list = Site.choose(home, R.id.menu_news);
        assertTrue(Site.texts(list).startsWith("|Broadband reaches 500 unions|2026-11-02|Fibre links now serve 500 unions."));
        final Activity details = Site.follow(tap(list.getChildAt(1)));
        Site.waitFor(() -> Site.texts(details.getWindow().getDecorView()).contains("|Coding camp for students|2026-11-20|Two hundred"));
    }

    @Test
    public void noticeSearchFiltersByTitle() throws Exception {
        final RecyclerView list = Site.choose(home, R.id.menu_notices);
        EditText search = (EditText) home.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Lower-case "exam" still keeps the title "Final EXAM Routine". The count is checked
        // before the text because filtering finishes later.
        search.setText("exam");
        Site.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Site.waitFor(() -> Site.texts(list).equals("|Final EXAM Routine"));
        // Clearing the search restores all three notices.
        search.setText("");
        Site.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void noticeDownloadEnqueuesItsFileAndCancelCloses() throws Exception {
        RecyclerView list = Site.choose(home, R.id.menu_notices);
        final DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // A row click opens a confirmation dialog rather than downloading at once.
        list.getChildAt(1).performClick();
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Site.texts(dialog.getWindow().getDecorView()).contains("|Office closed on Victory Day|2026-12-10"));
        // Cancel must close the dialog without enqueuing anything, which the zero request count
        // confirms.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Site.waitFor(() -> !dialog.isShowing());
        assertEquals(0, shadowOf(downloads).getRequestCount());
        list.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Site.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        // The enqueued URI is the notice's file URL exactly as served.
        assertEquals(Site.url + "img/1565c0.png", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void galleryOpensAlbumWhoseImageOpensFullView() throws Exception {
        RecyclerView list = Site.choose(home, R.id.menu_gallery);
        assertTrue(Site.texts(list).startsWith("|Digital fair|2026-10-05"));
        Intent intent = tap(list.getChildAt(0));
        assertEquals("1", intent.getStringExtra("KEY_AID"));
        final AlbumDetails album = Site.follow(intent);
        // Album 1 has three images.
        Site.waitFor(() -> album.recyclerViewAlbum.getChildCount() == 3);
        Intent full = tap(album.recyclerViewAlbum.getChildAt(1));
        // KEY_LINK carries the second image's URL from the album record.
        assertEquals(Site.url + "img/1565c0.png", full.getStringExtra("KEY_LINK"));
        final ImageView image = (ImageView) ((ViewGroup) Site.follow(full).findViewById(android.R.id.content)).getChildAt(0);
        // The check reads a pixel of the loaded bitmap, so it passes only after Picasso has
        // replaced the placeholder with the real image.
        Site.waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == 0xff1565c0);
    }

    @Test
    public void videoOpensItsLink() throws Exception {
        RecyclerView list = Site.choose(home, R.id.menu_videos);
        assertTrue(Site.texts(list).startsWith("|Digital services in every union"));
        assertView("https://example.org/videos/2", tap(list.getChildAt(1)));
    }

    @Test
    public void appShowsItsRatingAndOpensItsLink() throws Exception {
        RecyclerView list = Site.choose(home, R.id.menu_apps);
        assertTrue(Site.texts(list).startsWith("|Citizen Services|ICT Division|"));
        // The rating string from the apps record becomes 4.5 on the RatingBar; a delta of 0
        // demands an exact match.
        assertEquals(4.5f, ((RatingBar) list.getChildAt(0).findViewById(R.id.rb_row_AppRationgs)).getRating(), 0);
        assertView("https://example.org/apps/citizen", tap(list.getChildAt(0)));
    }

    @Test
    public void eventButtonOpensItsLink() throws Exception {
        RecyclerView list = Site.choose(home, R.id.menu_events);
        // Tapping the event row itself starts nothing; only its button opens the link.
        assertNull(tap(list.getChildAt(0)));
        assertView("https://example.org/events/dw2026", tap(list.getChildAt(0).findViewById(R.id.btn_row_ictdVisitEvents)));
    }

    @Test
    public void officersHideMissingNumbersAndDialOrMail() throws Exception {
        RecyclerView list = Site.choose(home, R.id.menu_officers);
        // The two rows show different numbers of texts, so OfficersAdapter hides some number views
        // per record; assertRebindsClean later checks that this hiding does not carry over when a
        // holder is reused.
        assertEquals("|Rafiq Islam|Joint Secretary|+880 2 9515||01711000001|rafiq@example.org", Site.texts(list.getChildAt(0)));
        assertEquals("|Nasima Akter|Deputy Secretary|029511|nasima@example.org", Site.texts(list.getChildAt(1)));
        Intent dial = tap(list.getChildAt(0).findViewById(R.id.txt_smoPhoneNumberOffice));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The office number is encoded in the tel: URI: "+" becomes %2B and each space becomes
        // %20.
        assertEquals("tel:%2B880%202%209515", dial.getDataString());
        Intent chooser = tap(list.getChildAt(1).findViewById(R.id.txt_smoEmailAddress));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email tap wraps a mail intent in a chooser; the address is read back from the inner
        // intent's data.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("nasima@example.org", mail.getData().getSchemeSpecificPart());
        assertRebindsClean(list);
    }

    @Test
    public void stateMinisterOfficeTrimsAtBindAndSkipsNaAtTap() throws Exception {
        RecyclerView list = Site.choose(home, R.id.menu_smo);
        // Rows here keep placeholders such as "n/a" and "NA" on screen instead of hiding them.
        assertEquals("|Jamal Uddin|Private Secretary|029512||n/a|jamal@example.org", Site.texts(list.getChildAt(0)));
        assertEquals("|Sadia Khan|Assistant Private Secretary|NA|01711000002|sadia@example.org", Site.texts(list.getChildAt(1)));
        // Tapping a home number that reads "NA" starts nothing.
        assertNull(tap(list.getChildAt(1).findViewById(R.id.txt_smoPhoneNumberHome)));
        assertEquals("tel:029512", tap(list.getChildAt(0).findViewById(R.id.txt_smoPhoneNumberOffice)).getDataString());
        assertRebindsClean(list);
    }

    @Test
    public void projectCardAndButtonOpenProjectDetails() throws Exception {
        RecyclerView list = Site.choose(home, R.id.menu_projects);
        assertEquals("2", tap(list.getChildAt(1)).getStringExtra("KEY_PROJECTID"));
        // The card's button, not only the card, opens ProjectDetails.
        final Activity details = Site.follow(tap(list.getChildAt(0).findViewById(R.id.btn_row_OngoingProject)));
        Site.waitFor(() -> Site.texts(details.getWindow().getDecorView()).contains("|Digital Union Centres|Services at every union council.|Brings"));
    }

    @Test
    public void offlineShowsAToastAndSendsNothing() throws Exception {
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.rv_main);
        Site.waitFor(() -> list.getChildCount() == 2);
        // With no active network, SiteRequest's connectivity check fails before any request is
        // queued.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RecyclerView.Adapter persons = list.getAdapter();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_news));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Two seconds of uptime pass, so any answer that had been sent would have had time to
        // replace the adapter.
        final long end = SystemClock.uptimeMillis() + 2000;
        Site.waitFor(() -> SystemClock.uptimeMillis() > end);
        // The key persons adapter is still the same object, so the news choice changed nothing in
        // the list.
        assertEquals(persons, list.getAdapter());
    }
}
