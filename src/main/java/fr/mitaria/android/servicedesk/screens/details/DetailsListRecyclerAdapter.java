/*
 * Builds the list of area rows, each with the area name and the percentage of that area's
 * questions the user answered correctly. The row count equals the number of areas. At bind time
 * the adapter scans every question for the row's area id, tallies matches and correct answers, and
 * turns them into an integer percentage through calculateScore. onCreateViewHolder only inflates
 * the row and writes debug logs.
 */
package fr.mitaria.android.servicedesk.screens.details;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Area;
import fr.mitaria.android.servicedesk.model.Question;

import java.util.ArrayList;

public class DetailsListRecyclerAdapter extends RecyclerView.Adapter<DetailsListViewHolder> {


    private static final String LOG_TAG = " DetailsListRecyclerAda";
    private ArrayList<Question> questions;
    private ArrayList<Area> areas;
    private Context context;

    public DetailsListRecyclerAdapter(@NonNull ArrayList<Area> areas, @NonNull ArrayList<Question> questions, Context context) {
        this.areas = areas;
        this.questions = questions;
        this.context = context;
    }

    @Override
    public DetailsListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_details, viewGroup, false);


        for (Question question : questions) {
            Log.d(LOG_TAG, "q areas = " + question.getAreaId());
        }
        for (Area area : areas) {
            Log.d(LOG_TAG, "area =" + area.getAreaName() + " " + area.getAreaName());
        }

        return new DetailsListViewHolder(v);
    }


    @Override
    public void onBindViewHolder(DetailsListViewHolder detailsListViewHolder, int i) {

        int questionsInAreaCount = 0;
        int correctAnswersCount = 0;

        for (Question q : questions) {
            if (q.getAreaId() == areas.get(i).getAreaId()) {
                Log.d(LOG_TAG, "q areaId = " + q.getAreaId());
                Log.d(LOG_TAG, "a areaId = " + areas.get(i).getAreaId());
                Log.d(LOG_TAG, "area name = " + areas.get(i).getAreaName());
                questionsInAreaCount++;
                // An unanswered question, with a null user answer, counts toward the area total
                // but never as correct, so it lowers the score.
                if (q.getUserAnswer() != null && q.getUserAnswer().equals(q.getCorrectAnswer())) {
                   Log.d(LOG_TAG, "choisen " + q.getUserAnswer());
                    Log.d(LOG_TAG, "correct " + q.getCorrectAnswer());
                    correctAnswersCount++;
                }
            }
        }

        Log.d(LOG_TAG, "correct = " + correctAnswersCount);
        Log.d(LOG_TAG, "all = " + questionsInAreaCount);

        // For example, 3 correct answers out of 7 questions in the area gives 300 / 7 = 42, shown
        // as "42%".
        int score = calculateScore(questionsInAreaCount, correctAnswersCount);


        detailsListViewHolder.deatailsAreaScore.setText(String.valueOf(score) +"%");
        detailsListViewHolder.detailsAreaName.setText(areas.get(i).getAreaName());
    }


    @Override
    public int getItemCount() {
        return areas.size();
    }

    /**
     * Integer arithmetic truncates toward zero, so the result stays between 0 and 100 as long as
     * correct does not exceed all. An area with no questions returns 0 instead of dividing by
     * zero.
     */
    private int calculateScore(int all, int correct) {


        if (all > 0) {
            return correct * 100 / all;
        } else {

            return 0;
        }

    }
}
