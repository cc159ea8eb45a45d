/*
 * Lists videos, each row showing a Picasso-loaded thumbnail and a title. Tapping a row hands the
 * video's link to whichever app handles an ACTION_VIEW intent for that URI. onBindViewHolder
 * copies the link into the holder. The click listener created with the holder reads it back at tap
 * time.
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
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.AllVideoItem;

public class AllVideoItemAdapter extends RecyclerView.Adapter<AllVideoItemAdapter.VideoViewHolder>{
    List<AllVideoItem> avList;
    Context context;

    public AllVideoItemAdapter(List<AllVideoItem> avList, Context context) {
        this.avList = avList;
        this.context = context;
    }

    @Override
    public AllVideoItemAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_allvideolist, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        AllVideoItem allVideoItem = avList.get(position);
        // Stored on the holder because the listener installed in the constructor has no access to
        // the item itself.
        holder.VideoLink = allVideoItem.getVideoLink();
        // fit() is not called, so Picasso decodes the full-size image and the ImageView's own
        // scaling decides how it appears.
        Picasso.with(context).load(allVideoItem.getImageLink()).into(holder.imageViewVideoImage);
        holder.textViewVideoTitle.setText(allVideoItem.getVideoTitle());
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the shared list given to the constructor.
        return avList.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewVideoImage;
        TextView textViewVideoTitle;
        String VideoLink;

        public VideoViewHolder(View itemView) {
            super(itemView);


            imageViewVideoImage = (ImageView) itemView.findViewById(R.id.img_VideoImage);
            textViewVideoTitle = (TextView) itemView.findViewById(R.id.txt_VideoTitle);

            // Because the whole row is clickable, a tap anywhere on it starts playback.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link opens in whatever installed app claims ACTION_VIEW for its scheme,
                    // for example a browser or video app for an http link.
                    Intent playVideo = new Intent(Intent.ACTION_VIEW, Uri.parse(VideoLink));
                    context.startActivity(playVideo);
                }
            });

        }
    }
}
