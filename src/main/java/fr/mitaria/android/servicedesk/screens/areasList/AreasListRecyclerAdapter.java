package fr.mitaria.android.servicedesk.screens.areasList;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Area;

import java.util.ArrayList;

/**
 * Each row shows an area's name and its question count. The context is used only to read strings.
 */
public class AreasListRecyclerAdapter extends RecyclerView.Adapter<AreasListViewHolder> {

    private ArrayList<Area> areas;
    private AreasClickListener onClickListener;
    private Context context;



    /**
     * data must not be null, since getItemCount calls size on it.
     */
    public AreasListRecyclerAdapter(@NonNull ArrayList<Area> data, @NonNull AreasClickListener onClickListener, Context context) {
        areas = data;
        this.onClickListener = onClickListener;
        this.context = context;
    }


    /**
     * used to instantiate a new RecyclerView item
     *
     * @param parent   - the view group the new item view is attached to
     * @param viewType - in RecyclerView there is more one view and this is a number of current view, in our case the view is not important
     * @return - instantiate view
     */
    @Override
    public AreasListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_areas, parent, false);
        return new AreasListViewHolder(v, onClickListener);
    }

    @Override
    public void onBindViewHolder(AreasListViewHolder holder, int position) {
        holder.recyclerAreaName.setText(areas.get(position).getAreaName());

        // Example: a count of 1 gives "1 " plus areas_list_question. A count of 0 or 3 gives the
        // number plus areas_list_questions.
        String questionsCount = "";

        questionsCount += String.valueOf( areas.get(position).getQuestionsCount()) + " ";

        if(areas.get(position).getQuestionsCount() == 1){
            questionsCount += context.getResources().getString(R.string.areas_list_question);
        }  else {
            questionsCount += context.getResources().getString(R.string.areas_list_questions);
        }

        holder.recyclerQuestionCount.setText(questionsCount);
    }

    /**
     * count all elements in array
     *
     * @return number of areas
     */
    @Override
    public int getItemCount() {
        return areas.size();
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setData(@NonNull ArrayList<Area> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }


}
