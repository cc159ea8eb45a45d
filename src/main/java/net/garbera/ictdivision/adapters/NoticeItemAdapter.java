/*
 * Shows a searchable list of notice titles and lets the user download a notice's file through the
 * system DownloadManager after confirming in a dialog. The adapter keeps two list references.
 * sList is always the full list given to the constructor. ilist is what the RecyclerView shows,
 * and the Filter's publishResults swaps it. A tap builds an AlertDialog from the notice_warning
 * layout showing the title and date, and its Download button sends the holder's file URL to
 * startDownload. The context is an AppCompatActivity because it both builds that dialog and
 * supplies the download service.
 */
package net.garbera.ictdivision.adapters;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.NoticeItem;

public class NoticeItemAdapter extends RecyclerView.Adapter<NoticeItemAdapter.NoticeViewHolder> implements Filterable{
    /**
     * Starts as the same object as sList; after filtering it points to a new ArrayList, or back to
     * sList when the search text is empty.
     */
    List<NoticeItem> ilist;
    /**
     * Never reassigned, so every search filters the full list rather than the previous result.
     */
    List<NoticeItem> sList;
    AppCompatActivity context;

    public NoticeItemAdapter(List<NoticeItem> ilist, AppCompatActivity context) {
        this.ilist = ilist;
        this.sList = ilist;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                FilterResults filterResults = new FilterResults();

                // Empty text restores the full list by reference, without copying it.
                if (charString.isEmpty()){
                    filterResults.values = sList;

                } else {
                    ArrayList<NoticeItem> filterListing = new ArrayList<>();

                    for (NoticeItem noticeItem : sList ){
                        // A case-insensitive substring test on the title only; for example "exam"
                        // matches "Final EXAM Routine" but not a notice whose date alone contains
                        // it.
                        if (noticeItem.getNoticeTitle().toLowerCase().contains(charString.toLowerCase())){
                            filterListing.add(noticeItem);
                        }
                    }

                    // ilist itself changes only in publishResults, on the main thread, just before
                    // notifyDataSetChanged.
                    filterResults.values = filterListing;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing ilist changes what getItemCount and onBindViewHolder read, and
                // notifyDataSetChanged redraws every row because individual changes are not
                // tracked.
                ilist = (ArrayList<NoticeItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_noticeslist, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        NoticeItem noticeItem = ilist.get(position);

        holder.noticeId = noticeItem.getNoticeID();
        // Date and file URL are kept on the holder because the dialog opened on tap needs them and
        // no position lookup happens then.
        holder.noticeDate = noticeItem.getNoticeDate();
        holder.textViewNoticeTitle.setText(noticeItem.getNoticeTitle());
        holder.noticeFileUrl = noticeItem.getNoticeFileURL();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered view, not the full list, so the RecyclerView shows only matching
        // notices.
        return ilist.size();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {

         String noticeId, noticeDate, noticeFileUrl;

        TextView textViewNoticeTitle;

        public NoticeViewHolder(View itemView) {
            super(itemView);


            textViewNoticeTitle = (TextView) itemView.findViewById(R.id.txt_row_NoticeTitle);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Built on the activity, which an AlertDialog needs for its window and theme.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                    // A null parent is acceptable because the inflated view becomes the dialog's
                    // content, so root layout params from the XML are not applied.
                    View root = LayoutInflater.from(context).inflate(R.layout.notice_warning,null);

                    TextView textViewpNoticeTitle = (TextView) root.findViewById(R.id.txt_noticeWarning);

                    TextView textViewNoticeDate = (TextView) root.findViewById(R.id.txt_noticeWorningDate);

                    // The title comes from the row's TextView, which binding already filled with
                    // the notice title.
                    textViewpNoticeTitle.setText(textViewNoticeTitle.getText().toString());
                    textViewNoticeDate.setText(noticeDate);


                    alertDialogBuilder.setView(root);

                    // Not cancelable, so back presses and outside taps do not close it; only the
                    // two buttons do.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle("Are you want to download this notice?");
                    alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                        }
                    });
                    // The download starts only after the user confirms; Cancel just dismisses the
                    // dialog.
                    alertDialogBuilder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { startDownload(noticeFileUrl);
                        }
                    });
                    alertDialogBuilder.create().show();
                }
            });
        }
    }

    /**
     * Builds a DownloadManager request for the given URL and queues it with the system. The system
     * service then performs the download in the background. DownloadManager.Request accepts only
     * http and https URIs and throws IllegalArgumentException for any other scheme.
     */
    public void startDownload(String downloadlink){

        DownloadManager mManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request mRqRequest = new DownloadManager.Request(
                Uri.parse(downloadlink));

        // enqueue returns a download id that this method discards, so the download cannot be
        // tracked or cancelled from here.
        mManager.enqueue(mRqRequest);
    }
}
