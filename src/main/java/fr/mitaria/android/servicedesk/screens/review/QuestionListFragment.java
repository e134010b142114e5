/*
 * Shows a scrollable review list of questions and lets the user reopen a question or go to the
 * result screen. newInstance stores the list, mode and title in the fragment arguments, and
 * onCreate reads them into fields before onCreateView uses them to build the RecyclerView. The
 * adapter gets this fragment as its click listener, so a tapped row comes back to
 * onQuestionListItemClick. That method starts QuestionActivity with the same list, mode and
 * position. The end button starts ResultActivity with the list and mode, and it is hidden when the
 * mode is 3.
 */
package fr.mitaria.android.servicedesk.screens.review;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.question.QuestionActivity;
import fr.mitaria.android.servicedesk.screens.result.ResultActivity;
import fr.mitaria.android.servicedesk.widget.BaseFragment;

import java.util.ArrayList;

public class QuestionListFragment extends BaseFragment implements QuestionsClickListener {

	private ArrayList<Question> questions;
	private int isExam;
	private String title;

	private QuestionsListRecyclerAdapter recyclerAdapter;
	private RecyclerView.LayoutManager layoutManager;

	RecyclerView recyclerView;
	TextView endBtn;

	public static Fragment newInstance(ArrayList<Question> questions, int isExam, String title)
	{
		Bundle args = new Bundle();
		QuestionListFragment fragment = new QuestionListFragment();
		args.putString("area_name", title);
		args.putParcelableArrayList("questions", questions);
		args.putInt("is_exam", isExam);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		questions = getArguments().getParcelableArrayList("questions");
		isExam = getArguments().getInt("is_exam");
		title = getArguments().getString("area_name");

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_questions_list, container, false);

		// Binding installs the end button's click handler through the generated binding class; the
		// views below are then looked up by id directly.
		unbinder = ButterKnife.bind(this, view);

		endBtn = view.findViewById(R.id.fragment_questions_list_end_btn);

		recyclerView = view.findViewById(R.id.fragment_questions_list_recycler);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		// The adapter holds this same list, so changes to question objects show on the next bind.
		recyclerAdapter = new QuestionsListRecyclerAdapter(questions, this, getActivity(), isExam);
		recyclerView.setAdapter(recyclerAdapter);

		// Mode 3 hides the end button; the adapter also makes the correctness label visible in
		// this mode.
		if (isExam == 3)
			endBtn.setVisibility(View.GONE);

		return view;
	}

	@Override
	public void onQuestionListItemClick(View v, int position)
	{
		// The position is the row's layout position, used as the index into the full list that is
		// passed along. For example, tapping the third row opens the question screen at index 2.
		startActivity(QuestionActivity.makeIntent(getActivity(), title, questions, isExam, position));
	}

	@Optional
	@OnClick(R.id.fragment_questions_list_end_btn)
	public void onEndBtnClick()
	{
		// This local shadows the title field, so the result screen always gets the fixed title
		// "Result" rather than the area name.
		String title = "Result";
		startActivity(ResultActivity.makeIntent(getActivity(),title,questions,isExam));
	}

}
