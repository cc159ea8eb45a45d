/*
 * Home screen with one RecyclerView reused for every section. Each options-menu choice does one of
 * three things: logs out, swaps in the feedback fragment, or fetches a JSON array from the
 * section's api path and rebuilds the list. loadSection maps the menu id to its path through two
 * parallel arrays, and showSection maps the same id to a model type and an adapter.
 * noticeItemAdapter is the only state shared between a response and the search box: it is set only
 * by the notices answer, and the text watcher filters through it.
 */
package net.garbera.ictdivision;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;

import java.util.ArrayList;

import net.garbera.ictdivision.adapters.AllVideoItemAdapter;
import net.garbera.ictdivision.adapters.AppStoreICTAdapter;
import net.garbera.ictdivision.adapters.GalleryAlbumAdapter;
import net.garbera.ictdivision.adapters.ICTDEventsAdapter;
import net.garbera.ictdivision.adapters.LatestUpdateAdapter;
import net.garbera.ictdivision.adapters.NewsAdapter;
import net.garbera.ictdivision.adapters.NoticeItemAdapter;
import net.garbera.ictdivision.adapters.OfficersAdapter;
import net.garbera.ictdivision.adapters.OngoingProjectAdapter;
import net.garbera.ictdivision.adapters.PrimaryPersonItemList;
import net.garbera.ictdivision.adapters.StateMinisterOfficeAdapter;
import net.garbera.ictdivision.fragments.SubmitFeddback;
import net.garbera.ictdivision.model.AllVideoItem;
import net.garbera.ictdivision.model.AppStoreICTItem;
import net.garbera.ictdivision.model.GalleryAlbumItem;
import net.garbera.ictdivision.model.HomePrimaryPersons;
import net.garbera.ictdivision.model.ICTDEventsItem;
import net.garbera.ictdivision.model.LatestUpdateItem;
import net.garbera.ictdivision.model.NewsItem;
import net.garbera.ictdivision.model.NoticeItem;
import net.garbera.ictdivision.model.OngongProjectItem;
import net.garbera.ictdivision.model.StateMinisterOfficeItem;
import net.garbera.ictdivision.utils.SessionMangager;
import net.garbera.ictdivision.utils.SiteRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home screen: one list that shows the section chosen in the options menu, starting with the
 * key persons, and a container for the idea form.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Parallel to SECTION_PATHS: entry i of one array matches entry i of the other, so both must
     * change together. menu_idea and menu_logout are absent because they fetch nothing.
     */
    static final int[] SECTION_MENU_IDS = {R.id.menu_home, R.id.menu_latest, R.id.menu_news, R.id.menu_notices,
            R.id.menu_gallery, R.id.menu_videos, R.id.menu_apps, R.id.menu_events, R.id.menu_officers,
            R.id.menu_smo, R.id.menu_projects};
    /**
     * Example: menu_gallery is at index 4 of SECTION_MENU_IDS, and index 4 here is "gallery", so
     * the request goes to "api/gallery".
     */
    static final String[] SECTION_PATHS = {"key_persons", "latest_updates", "news", "notices", "gallery",
            "videos", "apps", "events", "officers", "state_minister_office", "projects"};

    /**
     * The single list every section draws into; each successful answer replaces its adapter.
     */
    RecyclerView recyclerView;
    EditText editTextSearch;
    View fragmentContainer;
    /**
     * Set only when the notices answer is shown and cleared at the start of every later
     * showSection, so typing filters nothing while another section is on screen.
     */
    NoticeItemAdapter noticeItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = (RecyclerView) findViewById(R.id.rv_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        editTextSearch = (EditText) findViewById(R.id.et_search);
        fragmentContainer = findViewById(R.id.fragment_container);

        // Only onTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (noticeItemAdapter != null) {
                    // The adapter's Filter does the work and publishes its result later, which is
                    // why HomeTest waits for the item count instead of checking it at once.
                    noticeItemAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // No menu item is chosen at start, so the key persons title and first load are set up here
        // directly.
        setTitle("Key persons");
        loadSection(R.id.menu_home);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Logout is handled first and returns, so the title, visibility and loading steps below
        // never run for it.
        if (id == R.id.menu_logout) {
            // The session is cleared before LoginActivity starts, and LoginActivity checks
            // isLoggedIn in its onCreate; finish removes the home screen from the back stack.
            new SessionMangager(this).logoutUser();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return true;
        }
        // The menu item's own title becomes the screen title, which is why HomeTest expects
        // "Latest updates" after choosing that item.
        setTitle(item.getTitle());
        // The search box shows only for notices; switching away hides it but keeps whatever text
        // it held.
        editTextSearch.setVisibility(id == R.id.menu_notices ? View.VISIBLE : View.GONE);
        // The list and the fragment container are toggled as a pair, so after any choice except
        // logout exactly one of them is visible.
        recyclerView.setVisibility(id == R.id.menu_idea ? View.GONE : View.VISIBLE);
        fragmentContainer.setVisibility(id == R.id.menu_idea ? View.VISIBLE : View.GONE);
        if (id == R.id.menu_idea) {
            // replace, not add, keeps a single feedback fragment in the container when the idea
            // item is chosen again.
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, new SubmitFeddback()).commit();
        } else {
            // Any other id goes here, including one absent from SECTION_MENU_IDS, for which
            // loadSection sends nothing and the list keeps its adapter.
            loadSection(id);
        }
        return true;
    }

    /**
     * Requests the section's api list; the answer replaces the list's adapter.
     */
    private void loadSection(final int menuId) {
        // Linear scan over the eleven ids. The loop does not stop at a match, so an id listed
        // twice would send two requests.
        for (int i = 0; i < SECTION_MENU_IDS.length; i++) {
            if (SECTION_MENU_IDS[i] == menuId) {
                // When offline, SiteRequest shows a Toast and returns, and it passes this listener
                // only as the success callback, so the current adapter stays in both the offline
                // and the error case.
                SiteRequest.get(this, "api/" + SECTION_PATHS[i], new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The final menuId travels with the request, so each answer is built
                            // as the section that asked for it.
                            showSection(menuId, new JSONArray(response));
                        } catch (JSONException e) {
                            // A body that is not a JSON array, or a record missing a key, ends
                            // here. The previous adapter stays on screen, but noticeItemAdapter
                            // has already been cleared by showSection.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the section's model list from the api's array and sets the adapter that shows it.
     */
    private void showSection(int menuId, JSONArray jsonArray) throws JSONException {
        // Cleared before any parsing so that every section except notices stops the search box
        // from filtering.
        noticeItemAdapter = null;
        // Each branch reads its keys with getString, which throws JSONException when a key is
        // absent, so one bad record drops the whole section rather than just that row.
        if (menuId == R.id.menu_home) {
            ArrayList<HomePrimaryPersons> persons = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                HomePrimaryPersons person = new HomePrimaryPersons();
                // rowid is what a tap on the row passes to KeyPersonDetails under KEY_ID; HomeTest
                // expects "2" from the second row.
                person.setRowid(o.getString("id"));
                person.setImageUrl(o.getString("image"));
                person.setPersonName(o.getString("name"));
                person.setPersonPosion(o.getString("position"));
                persons.add(person);
            }
            recyclerView.setAdapter(new PrimaryPersonItemList(persons, this));
        } else if (menuId == R.id.menu_latest) {
            ArrayList<LatestUpdateItem> updates = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                LatestUpdateItem update = new LatestUpdateItem();
                update.setUpdateImage(o.getString("image"));
                // link is the URL a tap on the row's update area opens with ACTION_VIEW, per
                // HomeTest.
                update.setUpdateLink(o.getString("link"));
                update.setUpdateDetails(o.getString("details"));
                updates.add(update);
            }
            recyclerView.setAdapter(new LatestUpdateAdapter(updates, this));
        } else if (menuId == R.id.menu_news) {
            ArrayList<NewsItem> news = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                NewsItem newsItem = new NewsItem();
                // newsId is passed on when the row is tapped, and NewsDetails builds
                // "api/news/<id>" from it.
                newsItem.setNewsId(o.getString("id"));
                newsItem.setNewsImgLink(o.getString("image"));
                newsItem.setNewsTitle(o.getString("title"));
                newsItem.setNewsDate(o.getString("date"));
                newsItem.setNewsShortDescrip(o.getString("short"));
                news.add(newsItem);
            }
            recyclerView.setAdapter(new NewsAdapter(news, this));
        } else if (menuId == R.id.menu_notices) {
            ArrayList<NoticeItem> notices = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                NoticeItem notice = new NoticeItem();
                notice.setNoticeID(o.getString("id"));
                notice.setNoticeTitle(o.getString("title"));
                notice.setNoticeDate(o.getString("date"));
                // file is the URL that the notice row's confirm dialog hands to DownloadManager.
                notice.setNoticeFileURL(o.getString("file"));
                notices.add(notice);
            }
            // Kept in the field as well as set on the list so the search watcher can reach its
            // filter.
            noticeItemAdapter = new NoticeItemAdapter(notices, this);
            recyclerView.setAdapter(noticeItemAdapter);
        } else if (menuId == R.id.menu_gallery) {
            ArrayList<GalleryAlbumItem> albums = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                GalleryAlbumItem album = new GalleryAlbumItem();
                // gid goes out under KEY_AID to AlbumDetails, which requests "api/gallery/<gid>".
                album.setGid(o.getString("id"));
                album.setgImage(o.getString("image"));
                album.setgTitle(o.getString("title"));
                album.setgDate(o.getString("date"));
                albums.add(album);
            }
            recyclerView.setAdapter(new GalleryAlbumAdapter(albums, this));
        } else if (menuId == R.id.menu_videos) {
            ArrayList<AllVideoItem> videos = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                AllVideoItem video = new AllVideoItem();
                video.setVideoTitle(o.getString("title"));
                video.setImageLink(o.getString("image"));
                video.setVideoLink(o.getString("link"));
                videos.add(video);
            }
            recyclerView.setAdapter(new AllVideoItemAdapter(videos, this));
        } else if (menuId == R.id.menu_apps) {
            ArrayList<AppStoreICTItem> apps = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                AppStoreICTItem app = new AppStoreICTItem();
                app.setAppID(o.getString("id"));
                app.setAppImage(o.getString("image"));
                app.setAppTitle(o.getString("title"));
                app.setAppDeveloperInfo(o.getString("developer"));
                app.setAppLink(o.getString("link"));
                // Stored as a string here; the row shows it on a RatingBar, and HomeTest reads 4.5
                // back from the first app's bar.
                app.setAppRatings(o.getString("rating"));
                apps.add(app);
            }
            recyclerView.setAdapter(new AppStoreICTAdapter(apps, this));
        } else if (menuId == R.id.menu_events) {
            ArrayList<ICTDEventsItem> events = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                ICTDEventsItem event = new ICTDEventsItem();
                event.setEventsImage(o.getString("image"));
                event.setEventsTitle(o.getString("title"));
                event.setEventsSortDescription(o.getString("short"));
                // The row itself opens nothing; only its visit button opens this link, per
                // HomeTest.
                event.setEventLink(o.getString("link"));
                events.add(event);
            }
            recyclerView.setAdapter(new ICTDEventsAdapter(events, this));
        } else if (menuId == R.id.menu_officers || menuId == R.id.menu_smo) {
            // Both sections have the same records; each has its own adapter and rules.
            ArrayList<StateMinisterOfficeItem> officers = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                StateMinisterOfficeItem officer = new StateMinisterOfficeItem();
                officer.setId(o.getString("id"));
                officer.setSmoName(o.getString("name"));
                officer.setSmoDesignation(o.getString("designation"));
                officer.setSmoOfficePhone(o.getString("office_phone"));
                officer.setSmoHomePhone(o.getString("home_phone"));
                officer.setSmoPersonalPhone(o.getString("personal_phone"));
                // Every officer record must carry all eight keys, including both phone keys, even
                // when a number is empty.
                officer.setSmoEmil(o.getString("email"));
                officer.setSmoImageLink(o.getString("image"));
                officers.add(officer);
            }
            // The two adapters treat numbers differently, per HomeTest. OfficersAdapter hides some
            // number views, so rows differ in text count. StateMinisterOfficeAdapter shows
            // placeholders such as "NA" but starts nothing when one is tapped.
            recyclerView.setAdapter(menuId == R.id.menu_officers ? new OfficersAdapter(officers, this)
                    : new StateMinisterOfficeAdapter(officers, this));
        } else if (menuId == R.id.menu_projects) {
            ArrayList<OngongProjectItem> projects = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                OngongProjectItem project = new OngongProjectItem();
                // projectid goes out under KEY_PROJECTID to ProjectDetails, from both the card and
                // its button.
                project.setProjectid(o.getString("id"));
                project.setImageURL(o.getString("image"));
                project.setProjectShortDescription(o.getString("short"));
                projects.add(project);
            }
            // No branch matches an id outside SECTION_MENU_IDS, but loadSection only ever calls
            // this method with an id found there.
            recyclerView.setAdapter(new OngoingProjectAdapter(projects, this));
        }
    }
}
