/*
 * Lists recent updates, each with an image and a description. Tapping a row's LinearLayout area
 * opens the update's link through an ACTION_VIEW intent. Binding saves the link on the holder, and
 * the listener set up in the constructor reads it when tapped. Among these adapters, only this one
 * catches a failed launch, showing a short Toast instead of letting the exception escape.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.LatestUpdateItem;

public class LatestUpdateAdapter extends RecyclerView.Adapter<LatestUpdateAdapter.LatestUpdateViewHoler>{
    /**
     * Shared with the caller by reference; its size sets the number of rows.
     */
    List<LatestUpdateItem> lList;
    Context context;

    public LatestUpdateAdapter(List<LatestUpdateItem> lList, Context context) {
        this.lList = lList;
        this.context = context;
    }

    @Override
    public LatestUpdateViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_latestupdate, parent, false);
        return new LatestUpdateViewHoler(view);
    }

    @Override
    public void onBindViewHolder(LatestUpdateViewHoler holder, int position) {
        LatestUpdateItem latestUpdateItem = lList.get(position);
        // Picasso shows the placeholder until the image arrives; without fit() the ImageView's own
        // scaling applies.
        Picasso.with(context).load(latestUpdateItem.getUpdateImage()).placeholder(R.drawable.placeholder_icon).into(holder.imageViewLatestUpdate);
        holder.textViewDescription.setText(latestUpdateItem.getUpdateDetails());
        // Written on each bind so a recycled holder opens the link of the update it now shows.
        holder.detailsLink = latestUpdateItem.getUpdateLink();
    }

    @Override
    public int getItemCount() {
        return lList.size();
    }

    public class LatestUpdateViewHoler extends RecyclerView.ViewHolder{

        ImageView imageViewLatestUpdate;
        TextView textViewDescription;
        /**
         * This inner layout is the only clickable part of the row; the itemView itself gets no
         * listener.
         */
        LinearLayout lnrShowInFb;

        String detailsLink;

        public LatestUpdateViewHoler(View itemView) {
            super(itemView);
            imageViewLatestUpdate = (ImageView) itemView.findViewById(R.id.img_LatestUpdate);
            textViewDescription = (TextView) itemView.findViewById(R.id.txt_LatestUpdateDescription);
            lnrShowInFb = (LinearLayout) itemView.findViewById(R.id.lnr_LatestUpdate);

            // Registered once per holder, so it must read detailsLink at click time rather than
            // capture it here.
            lnrShowInFb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When no installed app can open the link, the user is told so.
                    try {
                        Intent openFb = new Intent(Intent.ACTION_VIEW, Uri.parse(detailsLink));
                        context.startActivity(openFb);
                    } catch (Exception e){
                        Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
