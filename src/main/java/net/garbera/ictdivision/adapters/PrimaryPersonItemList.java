/*
 * Shows key persons in a RecyclerView, one row_homeprimarypersons row per HomePrimaryPersons item,
 * with a circular photo, a name and a position. Binding stores the item's row id in the holder.
 * Tapping the row opens KeyPersonDetails with that id under the "KEY_ID" extra.
 */
package net.garbera.ictdivision.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import net.garbera.ictdivision.KeyPersonDetails;
import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.HomePrimaryPersons;

public class PrimaryPersonItemList extends RecyclerView.Adapter<PrimaryPersonItemList.PrimaryPersonViewHolder> {
    List<HomePrimaryPersons> pList;
    Context context;

    public PrimaryPersonItemList(List<HomePrimaryPersons> pList, Context context) {
        this.pList = pList;
        this.context = context;
    }

    @Override
    public PrimaryPersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_homeprimarypersons,parent,false);
        return new PrimaryPersonViewHolder(view);
    }

    /**
     * The holder is final because the anonymous Glide target below refers to it when the bitmap
     * arrives, after this method has returned.
     */
    @Override
    public void onBindViewHolder(final PrimaryPersonViewHolder holder, int position) {
        HomePrimaryPersons homePrimaryPersons = pList.get(position);
        // This is set on each bind because the click listener reads keyid when tapped. Without it,
        // a recycled row would open the previous person.
        holder.keyid = homePrimaryPersons.getRowid();
        // Glide decodes the image as a Bitmap and center-crops it to the view's size before
        // handing it to setResource.
        Glide.with(context).load(homePrimaryPersons.getImageUrl())
                .asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.imageViewPersonImage) {
            @Override
            protected void setResource(Bitmap resource) {
                // The plain bitmap is replaced with a RoundedBitmapDrawable set to circular, so
                // the square crop is shown as a circle whose diameter is the shorter side.
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                holder.imageViewPersonImage.setImageDrawable(circularBitmapDrawable);
            }
        });
        holder.textViewPersonName.setText(homePrimaryPersons.getPersonName());
        holder.textViewPersonPosition.setText(homePrimaryPersons.getPersonPosion());
    }

    @Override
    public int getItemCount() {
        return pList.size();
    }

    public class PrimaryPersonViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewPersonImage;
        TextView textViewPersonName, textViewPersonPosition;
        /**
         * Row id of the item last bound; it is null until the first bind.
         */
        String keyid;
        public PrimaryPersonViewHolder(View itemView) {
            super(itemView);

            imageViewPersonImage = (ImageView) itemView.findViewById(R.id.img_keyperson);
            textViewPersonName = (TextView) itemView.findViewById(R.id.txt_personName);
            textViewPersonPosition = (TextView) itemView.findViewById(R.id.txt_personPosition);

            // The whole row is the tap target, and KeyPersonDetails must read the id back under
            // "KEY_ID".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,KeyPersonDetails.class);
                    intent.putExtra("KEY_ID",keyid);
                    context.startActivity(intent);
                }
            });
        }
    }
}
