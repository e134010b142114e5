/*
 * Holds the name and question-count text views of one area row. A tap anywhere on the row goes to
 * the AreasClickListener with the row's position.
 */
package fr.mitaria.android.servicedesk.screens.areasList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fr.mitaria.android.servicedesk.R;

public class AreasListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView recyclerAreaName;

    TextView recyclerQuestionCount;

    private AreasClickListener clickListener;

    public AreasListViewHolder(View itemView, AreasClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        recyclerAreaName = itemView.findViewById(R.id.list_item_areas_name);
        recyclerQuestionCount = itemView.findViewById(R.id.list_item_areas_questions_count);
        this.clickListener = clickListener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition gives the row's position as it is currently laid out, and the fragment
        // uses that number to index its areas list.
        clickListener.onAreasListItemClick(v, getLayoutPosition());
    }
}
