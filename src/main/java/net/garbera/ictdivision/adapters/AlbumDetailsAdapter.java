/*
 * Shows album images in a RecyclerView and opens a tapped image full screen. Each row inflates
 * row_albumdetails, and Picasso loads the item's image URL into it. Binding also saves that URL on
 * the holder. The click listener, set up once in the holder's constructor, sends the saved URL to
 * ImageFullViewforGallery under the KEY_LINK extra. A recycled row therefore opens whatever URL
 * was bound to it most recently.
 */
package net.garbera.ictdivision.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garbera.ictdivision.ImageFullViewforGallery;
import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.AlbumDetailsItem;

public class AlbumDetailsAdapter extends RecyclerView.Adapter<AlbumDetailsAdapter.MyViewHoler>{
    /**
     * Held by reference to the caller's list; the adapter never copies or changes it.
     */
    List<AlbumDetailsItem> aList;
    Context context;

    public AlbumDetailsAdapter(List<AlbumDetailsItem> aList, Context context) {
        this.aList = aList;
        this.context = context;
    }

    @Override
    public AlbumDetailsAdapter.MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_albumdetails, parent, false);
        return new MyViewHoler(view);
    }

    @Override
    public void onBindViewHolder(MyViewHoler holder, int position) {
        AlbumDetailsItem albumDetailsItem = aList.get(position);
        // fit() resizes the decoded image to the ImageView's measured size, and the placeholder
        // shows while the download is in progress.
        Picasso.with(context).load(albumDetailsItem.getImageURL()).fit().placeholder(R.drawable.placeholder_icon).into(holder.imageViewImageDetails);
        holder.imageID = albumDetailsItem.getGalleryid();
        // Rows are recycled, so the link is written to the holder on every bind, and the click
        // listener reads this field at click time.
        holder.imageLink = albumDetailsItem.getImageURL();
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so the caller must notify the adapter after changing
        // that list.
        return aList.size();
    }

    public class MyViewHoler extends RecyclerView.ViewHolder {

        ImageView imageViewImageDetails;
        String imageID, imageLink;


        public MyViewHoler(View itemView) {
            super(itemView);

            imageViewImageDetails = (ImageView) itemView.findViewById(R.id.img_AlbumDetails);


            // The listener is attached once per holder rather than per bind, which is why it reads
            // holder fields instead of a position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent showImageFullView = new Intent(context, ImageFullViewforGallery.class);
                    showImageFullView.putExtra("KEY_LINK", imageLink);
                    context.startActivity(showImageFullView);
                }
            });

        }
    }
}
