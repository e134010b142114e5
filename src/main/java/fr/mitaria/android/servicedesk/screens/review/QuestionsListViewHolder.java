/*
 * Holds the four views of one question row and reports taps on the whole row to the listener with
 * the row's position. The views are found by id after ButterKnife.bind. The listener is stored
 * before the row gets this holder as its click handler.
 */
package fr.mitaria.android.servicedesk.screens.review;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.widget.CustomCheckBox;

public class QuestionsListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	private QuestionsClickListener clickListener;
	TextView answerText;
	TextView correctText;
	TextView numberText;
	CustomCheckBox questionMark;

	public QuestionsListViewHolder(View itemView, QuestionsClickListener clickListener)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);
		answerText = itemView.findViewById(R.id.list_item_question_answer);
		correctText = itemView.findViewById(R.id.list_item_correct_text);
		numberText = itemView.findViewById(R.id.list_item_question_number);
		questionMark = itemView.findViewById(R.id.list_item_question_mark);
		this.clickListener = clickListener;
		itemView.setOnClickListener(this);
	}


	@Override
	public void onClick(View v)
	{
		// getLayoutPosition gives the row's position as currently laid out; the fragment uses it
		// as the index into its question list.
		clickListener.onQuestionListItemClick(v, getLayoutPosition());
	}

}
