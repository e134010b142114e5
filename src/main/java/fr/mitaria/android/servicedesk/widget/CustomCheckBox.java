/*
 * A text view that works as a Checkable mark button. setChecked stores the flag and switches
 * background, text colour and label between a marked and an unmarked look; isChecked returns the
 * stored flag. performClick calls toggle before normal click handling.
 */
package fr.mitaria.android.servicedesk.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.Checkable;

import fr.mitaria.android.servicedesk.R;

public class CustomCheckBox extends AppCompatTextView implements Checkable {

	/**
	 * Starts false, but the unmarked look only appears once setChecked runs; until then the view
	 * shows what its layout sets.
	 */
	private boolean checked = false;
	
	public CustomCheckBox(Context context) {
		super(context);
	}

	public CustomCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean performClick() {
		toggle();
		return super.performClick();
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		// Both branches set background, colour and text, so each call fully replaces the previous
		// look.
		if (checked) {
			this.setBackground(getResources().getDrawable(R.drawable.marked_button));
			this.setTextColor(getResources().getColor(R.color.color_text_white));
			this.setText(getResources().getString(R.string.question_marked_text));
			// Asks the view to re-read its drawable state after the swap.
			refreshDrawableState();
		} else {
			this.setBackground(getResources().getDrawable(R.drawable.unmarked_button));
			this.setTextColor(getResources().getColor(R.color.color_text_blue));
			this.setText(getResources().getString(R.string.question_mark_text));
			refreshDrawableState();
		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
	}

}
