/*
 * Callback for a tapped question row, given the row view and its position.
 */
package fr.mitaria.android.servicedesk.screens.review;

import android.view.View;

public interface QuestionsClickListener {

	public void onQuestionListItemClick(View view, int position);

}
