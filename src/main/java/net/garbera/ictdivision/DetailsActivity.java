/*
 * Shared detail screen. Each subclass passes four values through the constructor: the api section,
 * the intent extra holding the record id, and the JSON keys for the title and second line.
 * onCreate binds four views from activity_details, then requests "api/<section>/<id>". When the
 * answer arrives, Picasso loads the "image" URL behind a placeholder, and the three texts are
 * filled, with "details" always used for the body.
 */
package net.garbera.ictdivision;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;

import net.garbera.ictdivision.utils.SiteRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one record of a section, by the id that the list's adapter puts in the intent, and shows
 * its image, title, second line and text.
 */
public class DetailsActivity extends AppCompatActivity {

    /**
     * Set once by the subclass constructor, then read in onCreate and again inside the response
     * listener.
     */
    String section, extraKey, titleKey, subtitleKey;
    ImageView imageViewDetails;
    TextView textViewTitle, textViewSubtitle, textViewText;

    /**
     * KeyPersonDetails, NewsDetails and ProjectDetails each call this from a public no-argument
     * constructor, which Android needs in order to create the activity.
     */
    DetailsActivity(String section, String extraKey, String titleKey, String subtitleKey) {
        this.section = section;
        this.extraKey = extraKey;
        this.titleKey = titleKey;
        this.subtitleKey = subtitleKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        imageViewDetails = (ImageView) findViewById(R.id.img_details);
        textViewTitle = (TextView) findViewById(R.id.txt_detailsTitle);
        textViewSubtitle = (TextView) findViewById(R.id.txt_detailsSubtitle);
        textViewText = (TextView) findViewById(R.id.txt_detailsText);

        // For NewsDetails, a KEY_ID of "7" gives the path "api/news/7".
        SiteRequest.get(this, "api/" + section + "/" + getIntent().getStringExtra(extraKey), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Picasso.with(DetailsActivity.this).load(jsonObject.getString("image")).placeholder(R.drawable.placeholder_icon).into(imageViewDetails);
                    textViewTitle.setText(jsonObject.getString(titleKey));
                    textViewSubtitle.setText(jsonObject.getString(subtitleKey));
                    textViewText.setText(jsonObject.getString("details"));
                } catch (JSONException e) {
                    // The views are filled in order, so a missing key stops the rest: without
                    // "details", the image, title and second line are still set. A failed request
                    // never reaches the listener, so all three texts stay empty, as the
                    // missing-record test checks with "|||".
                    e.printStackTrace();
                }
            }
        });
    }
}
