package net.garbera.ictdivision;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the gallery image whose URL comes under "KEY_LINK" on the whole screen.
 */
public class ImageFullViewforGallery extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image view is the entire content. The placeholder shows until Picasso has loaded the
        // URL given under "KEY_LINK".
        ImageView imageViewFull = new ImageView(this);
        setContentView(imageViewFull);
        Picasso.with(this).load(getIntent().getStringExtra("KEY_LINK")).placeholder(R.drawable.placeholder_icon).into(imageViewFull);
    }
}
