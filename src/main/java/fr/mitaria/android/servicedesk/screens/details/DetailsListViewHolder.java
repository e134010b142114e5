/*
 * Holds the score and area-name text views of one details row. The constructor runs the
 * ButterKnife binding, then looks up both views directly by id so the adapter can fill them.
 */
package fr.mitaria.android.servicedesk.screens.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fr.mitaria.android.servicedesk.R;

public class DetailsListViewHolder  extends RecyclerView.ViewHolder {

    TextView deatailsAreaScore;
    TextView detailsAreaName;

    public DetailsListViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        deatailsAreaScore = itemView.findViewById(R.id.list_item_details_score);
        detailsAreaName = itemView.findViewById(R.id.list_item_details_name);


    }
}
