/*
 * Drives a RecyclerView of state minister office staff, one row_stateministry_office row per
 * StateMinisterOfficeItem. Binding loads the photo with Picasso and fills in the name, designation
 * and email. It then shows each phone field only when its value is non-empty and hides it
 * otherwise. The holder attaches its listeners once: a phone tap rechecks the displayed text
 * before opening the dialer, and an email tap opens an app chooser for a mailto: message. All
 * activity launches go through the context given to the constructor.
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

public class StateMinisterOfficeAdapter extends RecyclerView.Adapter<StateMinisterOfficeAdapter.OfficeViewHolder>{
    /**
     * Rows are read from this list by position, and getItemCount reports its size.
     */
    List<StateMinisterOfficeItem> smoList;
    Context context;

    public StateMinisterOfficeAdapter(List<StateMinisterOfficeItem> smoList,Context context) {
        this.smoList = smoList;
        this.context = context;
    }

    @Override
    public OfficeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stateministry_office,parent,false);
        return  new OfficeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfficeViewHolder holder, int position) {
        StateMinisterOfficeItem stateMinisterOfficeItem = smoList.get(position);
        // The office and home numbers are trimmed before the emptiness test, so a value made only
        // of spaces counts as empty and hides the field. These getters must not return null, since
        // trim is called on them directly.
        String officePhone = stateMinisterOfficeItem.getSmoOfficePhone().trim();
        String homephone = stateMinisterOfficeItem.getSmoHomePhone().trim();
        // The personal number is not trimmed, so a value of "  " counts as non-empty and the field
        // stays visible.
        String personalnumber = stateMinisterOfficeItem.getSmoPersonalPhone();
        // The app logo is shown while the image loads. If the load fails, the generic placeholder
        // icon replaces it.
        Picasso.with(context)
                .load(stateMinisterOfficeItem.getSmoImageLink())
                .placeholder(R.drawable.ictdivision_logo)
                .error(R.drawable.placeholder_icon)
                .into(holder.imageViewSMOPicture);
        holder.textViewSMOName.setText(stateMinisterOfficeItem.getSmoName());
        holder.textViewSMODesignation.setText(stateMinisterOfficeItem.getSmoDesignation());
        holder.textViewSMOEmail.setText(stateMinisterOfficeItem.getSmoEmil());

        //////////PHONE NUMBER HANDLING/////////
        if(!TextUtils.isEmpty(officePhone)){
            // The spacer view is shown and hidden together with the office number.
            holder.textViewSMOOfficeNumber.setVisibility(View.VISIBLE);
            holder.textViewSpace.setVisibility(View.VISIBLE);
            holder.textViewSMOOfficeNumber.setText(officePhone);
        }else {
            // Both branches set visibility because recycled holders keep their previous state. A
            // value of "NA" passes the check above and is shown, but the tap handler then declines
            // to dial it.
            holder.textViewSMOOfficeNumber.setVisibility(View.GONE);
            holder.textViewSpace.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(homephone)){
            holder.textViewSMOHomePhone.setVisibility(View.VISIBLE);
            holder.textViewSMOHomePhone.setText(homephone);
        }else {
            holder.textViewSMOHomePhone.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(personalnumber)){
            holder.textViewSMOPersonalPhone.setVisibility(View.VISIBLE);
            holder.textViewSMOPersonalPhone.setText(personalnumber);
        }else {
            holder.textViewSMOPersonalPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return smoList.size();
    }

    /**
     * An inner class, so its listeners can use the adapter's context.
     */
    public class OfficeViewHolder extends RecyclerView.ViewHolder{
        ImageView imageViewSMOPicture;
        TextView textViewSMOName, textViewSMODesignation,
                textViewSMOPersonalPhone, textViewSMOOfficeNumber, textViewSMOHomePhone, textViewSMOEmail,textViewSpace;

        /**
         * Views are looked up once here, and the listeners read the current text when tapped, so
         * they follow the latest bind.
         */
        public OfficeViewHolder(View itemView) {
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
                    // The tap handler repeats the check on the displayed text: after trimming, it
                    // must be non-empty and not exactly "NA". The match is case-sensitive.
                    // Otherwise the tap does nothing.
                    String number = textViewSMOOfficeNumber.getText().toString().trim();
                    if (number.length() > 0 && !number.equals("NA")) {
                        Intent call = new Intent(Intent.ACTION_DIAL);
                        // The dial URI is built from the untrimmed text, with Uri.encode turning
                        // spaces and symbols such as '+' into percent codes.
                        call.setData(Uri.parse("tel:" + Uri.encode(textViewSMOOfficeNumber.getText().toString())));
                        // ACTION_DIAL only fills in the dialer. The three flags are distinct bits,
                        // so their sum equals their bitwise OR.
                        call.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_MULTIPLE_TASK + Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        context.startActivity(call);
                    }
                }
            });
            // Same check and dialing as the office number, applied to the personal number's text.
            textViewSMOPersonalPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String number = textViewSMOPersonalPhone.getText().toString().trim();
                    if (number.length() > 0 && !number.equals("NA")) {
                        Intent call = new Intent(Intent.ACTION_DIAL);
                        call.setData(Uri.parse("tel:" + Uri.encode(textViewSMOPersonalPhone.getText().toString())));
                        call.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_MULTIPLE_TASK + Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        context.startActivity(call);
                    }
                }
            });
            // Same check and dialing as the office number, applied to the home number's text.
            textViewSMOHomePhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String number = textViewSMOHomePhone.getText().toString().trim();
                    if (number.length() > 0 && !number.equals("NA")) {
                        Intent call = new Intent(Intent.ACTION_DIAL);
                        call.setData(Uri.parse("tel:" + Uri.encode(textViewSMOHomePhone.getText().toString())));
                        call.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY + Intent.FLAG_ACTIVITY_MULTIPLE_TASK + Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        context.startActivity(call);
                    }
                }
            });

            //////////CLICK LISTENERS - EMAIL OFFICER //////////
            textViewSMOEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SENDTO with a mailto: URI limits the handlers to email apps. The
                    // subject and body are preset to empty, and createChooser shows a picker on
                    // every tap.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO
                            , Uri.fromParts("mailto", textViewSMOEmail.getText().toString(), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }
            });


        }
    }
}
