/*
 * Shows one row per area with the share of questions answered correctly in that area. The question
 * list travels from newInstance through the fragment arguments into onCreate. onCreateView pairs
 * it with the area list from the database helper inside a linear RecyclerView. An optional OK
 * button, wired through the ButterKnife binding, closes the screen through the activity's back
 * handling.
 */
package fr.mitaria.android.servicedesk.screens.details;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.utils.AdsHelper;
import fr.mitaria.android.servicedesk.utils.DBHelper;
import fr.mitaria.android.servicedesk.widget.BaseFragment;

import java.util.ArrayList;

public class DetailsFragment extends BaseFragment {

    RecyclerView recyclerView;
    private RecyclerView.LayoutManager recyclerLayoutManager;
    private DetailsListRecyclerAdapter detailsAdapter;
    private ArrayList<Question> questions;

    public static Fragment newInstance(ArrayList<Parcelable> questions) {
        Bundle args = new Bundle();
        DetailsFragment fragment = new DetailsFragment();
        args.putParcelableArrayList("questions", questions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments rather than from a field set in newInstance keeps the list
        // available when the system recreates the fragment.
        questions = getArguments().getParcelableArrayList("questions");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_details, container, false);

        // Binding attaches the OK button click handler, and the returned binding is kept in the
        // unbinder field, which is not declared in this class.
        unbinder = ButterKnife.bind(this, view);

        recyclerView = view.findViewById(R.id.fragment_details_list_recycler_view);
        recyclerLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recyclerLayoutManager);
        // Rows come from the area list, queried with the free-version flag; the questions only
        // feed the per-area counts.
        detailsAdapter = new DetailsListRecyclerAdapter(DBHelper.getInstance().getAreas(AdsHelper.getInstance().isFreeVersion()), questions, getActivity());
        recyclerView.setAdapter(detailsAdapter);

        return view;
    }


    @OnClick(R.id.fragment_details_ok_button)
    @Optional
    public void onDetailsOkBtnClick() {

        getActivity().onBackPressed();
    }

}
