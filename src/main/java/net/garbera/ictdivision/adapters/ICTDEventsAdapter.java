/*
 * Lists events, each with an image, a title and a short description. Only the row's button, not
 * the whole row, opens the event's link through an ACTION_VIEW intent. The link goes from the item
 * into the holder during binding. It goes from the holder into the intent when the button is
 * tapped. Rows are recycled, so the button always uses the link from the latest bind.
 */
package net.garbera.ictdivision.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.ICTDEventsItem;

public class ICTDEventsAdapter extends RecyclerView.Adapter<ICTDEventsAdapter.EventsViewHolder>{

    /**
     * Shared with the caller; getItemCount and onBindViewHolder both index into it directly.
     */
    List<ICTDEventsItem> ictdList;
    Context context;

    public ICTDEventsAdapter(List<ICTDEventsItem> ictdList, Context context) {
        this.ictdList = ictdList;
        this.context = context;
    }

    @Override
    public EventsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewEvents = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ictdeventslist, parent, false);
        return new EventsViewHolder(viewEvents);
    }

    @Override
    public void onBindViewHolder(EventsViewHolder holder, int position) {
        ICTDEventsItem ictdEventsItem = ictdList.get(position);
        // No fit() here, so the full-size image is decoded and the ImageView's scale type controls
        // how it fits; the placeholder covers loading time.
        Picasso.with(context).load(ictdEventsItem.getEventsImage()).placeholder(R.drawable.placeholder_icon).into(holder.imageViewICTDEventsImage);
        holder.textViewEventTitle.setText(ictdEventsItem.getEventsTitle());
        holder.textViewEventSortDetails.setText(ictdEventsItem.getEventsSortDescription());


        // Kept on the holder because the button's listener, created once in the constructor, reads
        // it at tap time.
        holder.eventLink = ictdEventsItem.getEventLink();
    }

    @Override
    public int getItemCount() {
        return ictdList.size();
    }

    public class EventsViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewICTDEventsImage;
        TextView  textViewEventTitle,  textViewEventSortDetails;
        /**
         * The only tap target in the row; the itemView itself has no listener.
         */
        Button buttonGoEvents;
        String eventLink;


        public EventsViewHolder(View itemView) {
            super(itemView);

            imageViewICTDEventsImage = (ImageView) itemView.findViewById(R.id.img_row_ictdEvents);

            textViewEventTitle = (TextView) itemView.findViewById(R.id.txt_row_ictdEventsTitle);

            textViewEventSortDetails = (TextView) itemView.findViewById(R.id.txt_row_ictdEventsDetails);

            buttonGoEvents = (Button) itemView.findViewById(R.id.btn_row_ictdVisitEvents);


            // Because the listener is on the button alone, taps elsewhere on the row do nothing.
            buttonGoEvents.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uri.parse does not validate the string; any problem with the link only shows
                    // up when an app tries to open it.
                    Uri uriUrl = Uri.parse(eventLink);
                      Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                    context.startActivity(launchBrowser);
                }
            });

        }
    }
}
