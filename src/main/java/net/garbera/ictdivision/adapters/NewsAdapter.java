/*
 * Lists news items with an image, title, date and short description. Tapping an item opens the
 * NewsDetails activity, passing only the item's id under the KEY_ID extra. The id is stored on the
 * holder in onBindViewHolder. The click listener that the holder's constructor installs reads it
 * back, so a recycled row opens the news item it currently displays.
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

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garbera.ictdivision.NewsDetails;
import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.NewsItem;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder>{

    /**
     * Shared with the caller; the adapter reads it by position and never changes it.
     */
    List<NewsItem> nList;
    Context context;

    public NewsAdapter(List<NewsItem> nList, Context context) {
        this.nList = nList;
        this.context = context;
    }

    @Override
    public NewsAdapter.NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        NewsItem newsItem = nList.get(position);

        // Stored for the click listener, which runs later and has no link back to the NewsItem.
        holder.newsId = newsItem.getNewsId();
        // fit() scales the image to the ImageView's measured size, and the placeholder covers the
        // time the download takes.
        Picasso.with(context).load(newsItem.getNewsImgLink()).placeholder(R.drawable.placeholder_icon).fit().into(holder.imageViewNews);
        holder.textViewNewsTitle.setText(newsItem.getNewsTitle());
        holder.textViewNewsDate.setText(newsItem.getNewsDate());
        // The short description goes into the row; the full text is not passed to the next screen.
        holder.textViewNewsSortDesc.setText(newsItem.getNewsShortDescrip());
    }

    @Override
    public int getItemCount() {
        return nList.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewNews;
        TextView textViewNewsTitle, textViewNewsDate, textViewNewsSortDesc;
        String newsId;

        public NewsViewHolder(View itemView) {
            super(itemView);

            imageViewNews = (ImageView) itemView.findViewById(R.id.img_newsimg);
            textViewNewsTitle = (TextView) itemView.findViewById(R.id.txt_NewsTitle);
            textViewNewsDate = (TextView) itemView.findViewById(R.id.txt_NewsDate);
            textViewNewsSortDesc = (TextView) itemView.findViewById(R.id.txt_NewsDescription);

            // The whole row is tappable, with one listener per holder reused across binds.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent newsdetails = new Intent(context, NewsDetails.class);
                    // NewsDetails has to read this same key to find out which item to show.
                    newsdetails.putExtra("KEY_ID", newsId);
                    context.startActivity(newsdetails);
                }
            });
        }
    }
}
