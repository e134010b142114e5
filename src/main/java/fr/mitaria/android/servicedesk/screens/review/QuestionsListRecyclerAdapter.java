/*
 * Fills each review row with the question number, a marked indicator, the user's answer and a
 * correct or incorrect label. The list is held by reference from the fragment, so getItemCount
 * follows its current size. Each new view holder gets the same click listener, so taps on any row
 * reach the fragment.
 */
package fr.mitaria.android.servicedesk.screens.review;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Question;

import java.util.ArrayList;

public class QuestionsListRecyclerAdapter extends RecyclerView.Adapter<QuestionsListViewHolder> {

	private ArrayList<Question> questions;

	private QuestionsClickListener clickListener;
	private Context context;
	private int isExam;

	public QuestionsListRecyclerAdapter(ArrayList<Question> questions, QuestionsClickListener clickListener, Context context, int isExam)
	{
		this.questions = questions;
		this.clickListener = clickListener;
		this.context = context;
		this.isExam = isExam;
	}

	@Override
	public QuestionsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_questions, parent, false);
		return new QuestionsListViewHolder(view, clickListener);
	}

	@Override
	public void onBindViewHolder(QuestionsListViewHolder holder, int position)
	{
		// Numbers start at one: position 0 shows "1. " and position 4 shows "5. ".
		String number = String.valueOf(position + 1) + ". ";
		if (questions.get(position).isMarked()) holder.questionMark.setVisibility(View.VISIBLE);
		else holder.questionMark.setVisibility(View.GONE);
		holder.numberText.setText(number);

		// A null answer shows the no-answer text and is labelled incorrect in red. Otherwise the
		// label comes from equals against the correct answer, so only an exact string match
		// counts; "b" against "B" is incorrect.
		if (questions.get(position).getUserAnswer() != null) {
			holder.answerText.setText(questions.get(position).getUserAnswer());
			if (questions.get(position).getUserAnswer().equals(questions.get(position).getCorrectAnswer())) {
				holder.correctText.setText(context.getResources().getString(R.string.question_list_correct));
				holder.correctText.setTextColor(context.getResources().getColor(R.color.color_right_answer_background));
			}
			else {
				holder.correctText.setText(context.getResources().getString(R.string.question_list_incorrect));
				holder.correctText.setTextColor(context.getResources().getColor(R.color.color_wrong_answer_background));
			}
		}
		else {
			holder.answerText.setText(context.getResources().getString(R.string.question_list_no_answer_text));
			holder.correctText.setText(context.getResources().getString(R.string.question_list_incorrect));
			holder.correctText.setTextColor(context.getResources().getColor(R.color.color_wrong_answer_background));
		}


		// Only mode 3 sets the label visible. No branch here hides it, so in other modes its
		// visibility is whatever the holder already had.
		if (isExam == 3) {
			holder.correctText.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public int getItemCount()
	{
		return questions.size();
	}
}
