/*
 * Builds a list screen in code, reads the album id from the intent and asks SiteRequest for that
 * album's api record. The list has no adapter until the answer arrives on the listener. The
 * listener sets the screen title from the record, turns each string in its images array into an
 * AlbumDetailsItem carrying the same album id, and hands that list to AlbumDetailsAdapter.
 */
package net.garbera.ictdivision;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import net.garbera.ictdivision.adapters.AlbumDetailsAdapter;
import net.garbera.ictdivision.model.AlbumDetailsItem;
import net.garbera.ictdivision.utils.SiteRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the album whose id comes under "KEY_AID" and lists its images.
 */
public class AlbumDetails extends AppCompatActivity {

    /**
     * Created in onCreate rather than inflated from a layout; HomeTest reads this field directly
     * to count and tap the album's rows.
     */
    RecyclerView recyclerViewAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerViewAlbum = new RecyclerView(this);
        recyclerViewAlbum.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerViewAlbum);

        // Java string concatenation turns a null extra into "null", so a missing KEY_AID requests
        // "api/gallery/null".
        final String albumId = getIntent().getStringExtra("KEY_AID");
        SiteRequest.get(this, "api/gallery/" + albumId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    setTitle(jsonObject.getString("title"));
                    JSONArray images = jsonObject.getJSONArray("images");
                    List<AlbumDetailsItem> aList = new ArrayList<>();
                    for (int i = 0; i < images.length(); i++) {
                        AlbumDetailsItem albumDetailsItem = new AlbumDetailsItem();
                        albumDetailsItem.setImageURL(images.getString(i));
                        // Every item gets the one id taken from the intent, not an id from the
                        // images array.
                        albumDetailsItem.setGalleryid(albumId);
                        aList.add(albumDetailsItem);
                    }
                    recyclerViewAlbum.setAdapter(new AlbumDetailsAdapter(aList, AlbumDetails.this));
                } catch (JSONException e) {
                    // A malformed body, or a missing title or images key, ends here and leaves the
                    // list without an adapter; if only images is missing, the title has already
                    // been set.
                    e.printStackTrace();
                }
            }
        });
    }
}
