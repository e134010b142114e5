/*
 * Lists the areas from the database and opens the questions of the tapped one. Areas load
 * synchronously in onCreateView, filtered by the free-version flag, and go to the adapter. A tap
 * records the current time in DBHelper, stores the position and starts a DbTask, which loads that
 * area's questions off the main thread. When the task finishes, it attaches the questions to the
 * area and starts QuestionActivity.
 */
package fr.mitaria.android.servicedesk.screens.areasList;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Area;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.question.QuestionActivity;
import fr.mitaria.android.servicedesk.utils.AdsHelper;
import fr.mitaria.android.servicedesk.utils.DBHelper;
import fr.mitaria.android.servicedesk.widget.BaseFragment;

import java.util.ArrayList;

public class AreasListFragment extends BaseFragment implements AreasClickListener {
    private static final String LOG_TAG = "AreasListFragment";

    RecyclerView areasRecyclerView;
    private RecyclerView.LayoutManager recyclerLayoutManager;
    private AreasListRecyclerAdapter areasAdapter;
    /**
     * Starts as an empty list so the adapter has data before the load. onCreateView then replaces
     * it with the list from DBHelper, the same instance the adapter shows, so click positions
     * index it directly.
     */
    private ArrayList<Area> areas;
    // position of the last clicked area
    private int areaPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        areas = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_areas_list, container, false);
        unbinder = ButterKnife.bind(this, v);

        areasRecyclerView = v.findViewById(R.id.fragment_areas_list_recycler_view);
        recyclerLayoutManager = new LinearLayoutManager(getActivity());
        areasRecyclerView.setLayoutManager(recyclerLayoutManager);
        // The adapter is built on the empty list first and gets the real list through setData
        // after the query; setData also calls notifyDataSetChanged.
        areasAdapter = new AreasListRecyclerAdapter(areas, this, getActivity());
        areasRecyclerView.setAdapter(areasAdapter);

        areas = DBHelper.getInstance().getAreas(AdsHelper.getInstance().isFreeVersion());
        areasAdapter.setData(areas);
        return v;
    }


    public static Fragment newInstance() {
        return new AreasListFragment();
    }


    /**
     * OnClick listener on the recycler components
     *
     * @param v        - the currently touched view
     * @param position - number of current touched view
     */
    @Override
    public void onAreasListItemClick(View v, int position) {
        DBHelper.getInstance().setTime(System.currentTimeMillis());
        // Kept in a field, which each DbTask copies when it is made, so its onPostExecute knows
        // which area was tapped even after another tap.
        areaPosition = position;
        // The task receives the area id, not the position. For example, a tap on row 2 runs the
        // query with areas.get(2).getAreaId().
        new DbTask().execute(areas.get(position).getAreaId());
    }


    private class DbTask extends AsyncTask<Integer,  Void, ArrayList<Question>> {
        private final int areaPosition = AreasListFragment.this.areaPosition;

        /**
         * Runs on a worker thread, so only the query happens here and no views are touched.
         */
        @Override
        protected ArrayList<Question> doInBackground(Integer... params) {
            return DBHelper.getInstance().retakeAreaQuestions(params[0], AdsHelper.getInstance().isFreeVersion());
        }

        @Override
        protected void onPostExecute(ArrayList<Question> questions) {
            super.onPostExecute(questions);
            // A fragment that has left its activity (turned or closed) has nothing to start from.
            if (!isAdded())
                return;
            // The questions are stored on the Area object and then read back from it to build the
            // intent.
            areas.get(areaPosition).setQuestions(questions);
            startActivity(QuestionActivity.makeIntent(
                    getActivity(),
                    areas.get(areaPosition).getAreaName(),
                    areas.get(areaPosition).getQuestions(),
                    0
            ));
        }
    }


}
