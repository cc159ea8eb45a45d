/*
 * Lists ongoing projects in a RecyclerView, one row_ongoingproject row per OngongProjectItem,
 * showing the project image through Picasso and the project's short description. Each bind also
 * stores the item's project id in the holder. Both the whole row and its button open
 * ProjectDetails with that id under the "KEY_PROJECTID" extra.
 */
package net.garbera.ictdivision.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garbera.ictdivision.ProjectDetails;
import net.garbera.ictdivision.R;
import net.garbera.ictdivision.model.OngongProjectItem;

public class OngoingProjectAdapter extends RecyclerView.Adapter<OngoingProjectAdapter.OngoingProjectViewHolder> {
    List<OngongProjectItem> oList;
    Context context;

    public OngoingProjectAdapter(List<OngongProjectItem> oList, Context context) {
        this.oList = oList;
        this.context = context;
    }

    @Override
    public OngoingProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ongoingproject,parent,false);
        return new OngoingProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OngoingProjectViewHolder holder, int position) {
        OngongProjectItem ongongProjectItem = oList.get(position);
        // The image loads asynchronously, and the placeholder icon fills the view until it
        // arrives.
        Picasso.with(context)
                .load(ongongProjectItem.getImageURL())
                .placeholder(R.drawable.placeholder_icon)
                .into(holder.imageViewProject);
        holder.textViewProjectSortDesc.setText(ongongProjectItem.getProjectShortDescription());
        // This must be set on every bind. The click listeners were attached once in the
        // constructor and read this field at tap time, so a recycled holder would otherwise open
        // the previous project.
        holder.projectID = ongongProjectItem.getProjectid();
    }

    @Override
    public int getItemCount() {
        return oList.size();
    }

    public class OngoingProjectViewHolder extends RecyclerView.ViewHolder{
        /**
         * Id of the item last bound to this holder; it is null until the first bind.
         */
        String projectID;
        ImageView imageViewProject;
        TextView textViewProjectSortDesc;
        Button buttonOngoingProject;
        public OngoingProjectViewHolder(View itemView) {
            super(itemView);
            imageViewProject = (ImageView) itemView.findViewById(R.id.img_row_OngoingProject);
            textViewProjectSortDesc = (TextView) itemView.findViewById(R.id.txt_row_OngoingProjectDetails);
            buttonOngoingProject = (Button) itemView.findViewById(R.id.btn_row_OngoingProject);
            // Taps on the button and on the row do the same thing. ProjectDetails must read the id
            // back under the same "KEY_PROJECTID" key.
            buttonOngoingProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,ProjectDetails.class);
                    intent.putExtra("KEY_PROJECTID",projectID);
                    context.startActivity(intent);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,ProjectDetails.class);
                    intent.putExtra("KEY_PROJECTID",projectID);
                    context.startActivity(intent);
                }
            });
        }
    }
}
