/*
 * Lists apps with an image, title, developer text and a star rating. Tapping a row opens the app's
 * store link through an ACTION_VIEW intent. Binding fills the views and saves the link on the
 * holder. The click listener, set up once per holder in its constructor, reads that saved link
 * when the row is tapped. The list passed to the constructor is shared, not copied, and it sets
 * the row count.
 */
package net.garbera.ictdivision.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.AppStoreICTItem;

public class AppStoreICTAdapter extends RecyclerView.Adapter<AppStoreICTAdapter.AppStoreViewHoler>{
    /**
     * Shared with the caller; row count and binding both read it directly.
     */
    List<AppStoreICTItem> apList;
    Context context;

    public AppStoreICTAdapter(List<AppStoreICTItem> apList, Context context) {
        this.apList = apList;
        this.context = context;
    }

    @Override
    public AppStoreViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_appstore_app, parent, false);
        return new AppStoreViewHoler(view);
    }

    @Override
    public void onBindViewHolder(AppStoreViewHoler holder, int position) {
        AppStoreICTItem appStoreICTItem = apList.get(position);

        // The placeholder stays visible until Picasso finishes loading, and fit() scales the
        // result to the ImageView's measured bounds.
        Picasso.with(context).load(appStoreICTItem.getAppImage()).placeholder(R.drawable.placeholder_icon).fit().into(holder.imageViewAppImage);
        holder.textViewAppTitle.setText(appStoreICTItem.getAppTitle());
        // The description view shows the developer info, not a separate description field.
        holder.textViewAppDescription.setText(appStoreICTItem.getAppDeveloperInfo());
        // RatingBar.setRating takes a float, so the item's rating is passed through Float.valueOf
        // before being applied.
        holder.ratingBarAppRating.setRating(Float.valueOf(appStoreICTItem.getAppRatings()));
        // Saved per bind so a recycled holder always opens the store link of the app it currently
        // shows.
        holder.playstorelink = appStoreICTItem.getAppLink();




    }

    @Override
    public int getItemCount() {
        return apList.size();
    }

    public class AppStoreViewHoler extends RecyclerView.ViewHolder{

        ImageView imageViewAppImage;
        TextView textViewAppTitle, textViewAppDescription, textViewAppLink;
        RatingBar ratingBarAppRating;
        String playstorelink;

        public AppStoreViewHoler(View itemView) {
            super(itemView);

            imageViewAppImage = (ImageView) itemView.findViewById(R.id.img_row_appimage);
            textViewAppTitle = (TextView) itemView.findViewById(R.id.txt_row_AppName);
            textViewAppDescription = (TextView) itemView.findViewById(R.id.txt_row_AppDescription);
            textViewAppLink = (TextView) itemView.findViewById(R.id.txt_row_AppLink);
            ratingBarAppRating = (RatingBar) itemView.findViewById(R.id.rb_row_AppRationgs);


            // Set once per holder; it reads playstorelink at click time, not at construction.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Whichever app handles ACTION_VIEW for the link's scheme opens it, such as a
                    // browser or the store app.
                    Intent openAppWeb = new Intent(Intent.ACTION_VIEW, Uri.parse(playstorelink));
                    context.startActivity(openAppWeb);

                }
            });

        }
    }
}
