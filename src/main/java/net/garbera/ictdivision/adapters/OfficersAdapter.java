/*
 * Feeds a RecyclerView with one card per officer from a list of StateMinisterOfficeItem, inflating
 * row_stateministry_office for each row. onCreateViewHolder builds a holder that looks up its
 * views once and attaches tap handlers, and onBindViewHolder then fills that holder with the item
 * at the given position. Binding loads the photo through Picasso and shows only those phone
 * numbers that carry a real value. A tap on a phone field opens the dialer with the shown number,
 * and a tap on the email field opens an email app chooser, both started from the context given to
 * the constructor. The handlers read their text views at tap time, so they act on whatever the
 * last bind put there.
 */
package net.garbera.ictdivision.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.StateMinisterOfficeItem;

public class OfficersAdapter extends RecyclerView.Adapter<OfficersAdapter.OfferViewHoler> {
    /**
     * Rows are read from this list by position, and getItemCount reports its size.
     */
    List<StateMinisterOfficeItem> oList;
    /**
     * Used both by Picasso and to start the dial and email activities from the holders.
     */
    Context context;

    public OfficersAdapter(List<StateMinisterOfficeItem> oList, Context context) {
        this.oList = oList;
        this.context = context;
    }

    @Override
    public OfferViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stateministry_office,parent,false);
        return new OfferViewHoler(view);
    }

    @Override
    public void onBindViewHolder(OfferViewHoler holder, int position) {
        // position runs from 0 to getItemCount()-1, so get stays in range as long as the list is
        // not changed without telling the RecyclerView.
        StateMinisterOfficeItem stateMinisterOfficeItem = oList.get(position);
        String officePhone = stateMinisterOfficeItem.getSmoOfficePhone();
        String homephone = stateMinisterOfficeItem.getSmoHomePhone();
        String personalnumber = stateMinisterOfficeItem.getSmoPersonalPhone();
        // The app logo fills the view while the image loads, and also if the image link fails to
        // load.
        Picasso.with(context)
                .load(stateMinisterOfficeItem.getSmoImageLink())
                .placeholder(R.drawable.ictdivision_logo)
                .error(R.drawable.ictdivision_logo)
                .into(holder.imageViewSMOPicture);
        holder.textViewSMOName.setText(stateMinisterOfficeItem.getSmoName());
        holder.textViewSMODesignation.setText(stateMinisterOfficeItem.getSmoDesignation());
        holder.textViewSMOEmail.setText(stateMinisterOfficeItem.getSmoEmil());

        //////////PHONE NUMBER HANDLING/////////
        if(!TextUtils.isEmpty(officePhone)&& !officePhone.equals("NA") && !officePhone.equals("n/a")){
            // A number is shown only if it is non-empty and not exactly "NA" or "n/a". The match
            // is case-sensitive, so "N/A" or " NA" would still be shown. The spacer view follows
            // the office number, so no gap is left when the number is hidden.
            holder.textViewSMOOfficeNumber.setVisibility(View.VISIBLE);
            holder.textViewSpace.setVisibility(View.VISIBLE);
            holder.textViewSMOOfficeNumber.setText(officePhone);
        }else {
            // Visibility is set in both branches because holders are recycled. Without this, a row
            // reused from an item that had a number would keep showing the old value.
            holder.textViewSMOOfficeNumber.setVisibility(View.GONE);
            holder.textViewSpace.setVisibility(View.GONE);
        }
        // Same filter as the office number, but the home number has no spacer of its own.
        if(!TextUtils.isEmpty(homephone)&& !homephone.equals("NA") && !homephone.equals("n/a")){
            holder.textViewSMOHomePhone.setVisibility(View.VISIBLE);
            holder.textViewSMOHomePhone.setText(homephone);
        }else {
            holder.textViewSMOHomePhone.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(personalnumber)&& !personalnumber.equals("NA") && !personalnumber.equals("n/a")){
            holder.textViewSMOPersonalPhone.setVisibility(View.VISIBLE);
            holder.textViewSMOPersonalPhone.setText(personalnumber);
        }else {
            holder.textViewSMOPersonalPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return oList.size();
    }

    /**
     * An inner rather than static class, so its listeners can reach the adapter's context.
     */
    public class OfferViewHoler extends RecyclerView.ViewHolder{
        ImageView imageViewSMOPicture;
        TextView textViewSMOName, textViewSMODesignation,
                textViewSMOPersonalPhone, textViewSMOOfficeNumber, textViewSMOHomePhone, textViewSMOEmail,textViewSpace;

        /**
         * View lookups and listeners are set once per holder, not on each bind. The listeners read
         * the text views when tapped, so they follow whatever data was bound last.
         */
        public OfferViewHoler(View itemView) {
            super(itemView);
            imageViewSMOPicture = (ImageView) itemView.findViewById(R.id.img_smoImage);
            textViewSMOName = (TextView) itemView.findViewById(R.id.txt_smoName);
            textViewSMODesignation = (TextView) itemView.findViewById(R.id.txt_smoDesignation);
            textViewSMOPersonalPhone = (TextView) itemView.findViewById(R.id.txt_smoPhoneNumber);
            textViewSMOOfficeNumber = (TextView) itemView.findViewById(R.id.txt_smoPhoneNumberOffice);
            textViewSMOHomePhone = (TextView) itemView.findViewById(R.id.txt_smoPhoneNumberHome);
            textViewSMOEmail = (TextView) itemView.findViewById(R.id.txt_smoEmailAddress);
            textViewSpace = (TextView) itemView.findViewById(R.id.txt_spcs);

            //////////CLICK LISTENERS - MAKE A PHONE CALL //////////
            textViewSMOOfficeNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // places the call, so no call permission is needed.
                    Intent call = new Intent(Intent.ACTION_DIAL);
                    // Uri.encode escapes characters such as '+', '#' and spaces, so "+880 2"
                    // becomes "tel:%2B880%202" and the number is not cut short or misread when
                    // parsed.
                    call.setData(Uri.parse("tel:" + Uri.encode(textViewSMOOfficeNumber.getText().toString())));
                    // The three flags are distinct single bits, so adding them gives the same mask
                    // as OR-ing them.
                    call.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_MULTIPLE_TASK + Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    context.startActivity(call);
                }
            });
            textViewSMOPersonalPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent call = new Intent(Intent.ACTION_DIAL);
                    call.setData(Uri.parse("tel:" + Uri.encode(textViewSMOPersonalPhone.getText().toString())));
                    call.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_MULTIPLE_TASK + Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    context.startActivity(call);
                }
            });
            textViewSMOHomePhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent call = new Intent(Intent.ACTION_DIAL);
                    call.setData(Uri.parse("tel:" + Uri.encode(textViewSMOHomePhone.getText().toString())));
                    call.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_MULTIPLE_TASK + Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    context.startActivity(call);
                }
            });

            //////////CLICK LISTENERS - EMAIL OFFICER //////////
            textViewSMOEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
                    // Uri.fromParts puts the shown address in as the recipient without manual
                    // escaping.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO
                            , Uri.fromParts("mailto", textViewSMOEmail.getText().toString(), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    // createChooser makes the system show an app picker on every tap instead of
                    // going to a default handler.
                    context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }
            });
        }
    }
}
