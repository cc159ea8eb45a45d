/*
 * Lists photo albums with a cover image, title and date, loading covers with Glide rather than
 * Picasso. Tapping an album starts the AlbumDetails activity with the album's id under the KEY_AID
 * extra. Binding copies the id into the holder. The listener that the holder installs once reads
 * it at click time, so a recycled holder opens the album it currently displays.
 */
package net.garbera.ictdivision.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.garbera.ictdivision.AlbumDetails;
import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.GalleryAlbumItem;

public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.GAViewHoler> {
    /**
     * Shared with the caller; its size is the row count and its entries are bound by position.
     */
    List<GalleryAlbumItem> gItem;
    Context context;

    public GalleryAlbumAdapter(List<GalleryAlbumItem> gItem, Context context) {
        this.gItem = gItem;
        this.context = context;
    }

    @Override
    public GAViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_album, parent, false);
        return new GAViewHoler(view);
    }

    @Override
    public void onBindViewHolder(GAViewHoler holder, int position) {
        GalleryAlbumItem galleryAlbumItem = gItem.get(position);
        // Saved on the holder because the click listener needs the id later and holds no reference
        // to the item.
        holder.albumid = galleryAlbumItem.getGid();
        // override makes Glide decode the cover at 300 by 200 pixels whatever the view's size,
        // which keeps each bitmap small; the placeholder shows until loading ends.
        Glide.with(context).load(galleryAlbumItem.getgImage()).override(300,200).placeholder(R.drawable.placeholder_icon).into(holder.imageViewalbum);
        holder.textViewTitle.setText(galleryAlbumItem.getgTitle());
        // The date string is shown as given, with no parsing or formatting.
        holder.textViewDate.setText(galleryAlbumItem.getgDate());

    }

    @Override
    public int getItemCount() {
        return gItem.size();
    }

    public class GAViewHoler extends RecyclerView.ViewHolder{
        ImageView imageViewalbum;
        TextView textViewTitle, textViewDate;
        String albumid;

        public GAViewHoler(View itemView) {
            super(itemView);

            imageViewalbum = (ImageView) itemView.findViewById(R.id.img_row_GalleryImage);
            textViewTitle = (TextView) itemView.findViewById(R.id.txt_row_galleryTitle);
            textViewDate = (TextView) itemView.findViewById(R.id.txt_row_galleryDate);

            // The whole row is the tap target, and it is registered once per holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent albumDetails = new Intent(context, AlbumDetails.class);
                    // AlbumDetails has to look up this same key to get the id.
                    albumDetails.putExtra("KEY_AID", albumid);
                    context.startActivity(albumDetails);
                }
            });
        }
    }
}
