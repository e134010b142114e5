/*
 * Wraps an AlertDialog around an inflated dialog_alert layout and offers chained setters for
 * title, message, button labels and button callbacks. The constructor inflates the view, attaches
 * internal handlers to both buttons and builds a dialog that does not cancel on outside touch. The
 * setters then write into that view, and show displays it. A button click dismisses the dialog,
 * then calls the listener stored at that moment, so listeners may be set in any order before the
 * click.
 */
package fr.mitaria.android.servicedesk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.mitaria.android.servicedesk.R;

public class CustomAlertDialog {
	/**
	 * Holds the inflated dialog view that all setters search by id; it and dialog stay null when
	 * the constructor gets a null context.
	 */
	protected View			container;
	private AlertDialog		dialog;
	/**
	 * While null, the matching button only dismisses the dialog.
	 */
	private OnPositiveClickListener	positiveListener	= null;
	private OnNegativeClickListener	negativeListener	= null;

	public CustomAlertDialog(Context context) {
		if (context != null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.container = inflater.inflate(R.layout.dialog_alert, null);

			View positiveBtn = this.container.findViewById(R.id.dialog_alert_positive_btn);
			if (positiveBtn != null) {
				positiveBtn.setOnClickListener(new PositiveButtonClickHandler());
			}
			View negativeBtn = this.container.findViewById(R.id.dialog_alert_negative_btn);
			if (negativeBtn != null) {
				negativeBtn.setOnClickListener(new NegativeButtonClickHandler());
			}
			this.dialog = new AlertDialog.Builder(context, R.style.DialogTheme).setView(container)
					.create();
			// This is the default; setCancelable can turn outside-touch cancelling back on.
			this.dialog.setCanceledOnTouchOutside(false);
		}
	}

	public CustomAlertDialog setTitle(String title) {
		TextView titleTv = this.container.findViewById(R.id.dialog_alert_title);
		if (titleTv != null)
			titleTv.setText(title);
		return this;
	}

	public CustomAlertDialog setMessage(String message) {
		TextView contentTv = this.container.findViewById(R.id.dialog_alert_content);
		if (contentTv != null)
			contentTv.setText(message);
		return this;
	}

	/**
	 * A null listener keeps the one already stored, so these methods cannot clear a listener.
	 */
	public CustomAlertDialog setPositiveButton(OnPositiveClickListener listener) {
		if (listener != null)
			this.positiveListener = listener;
		return this;
	}

	public CustomAlertDialog setPositiveButton(String title, OnPositiveClickListener listener) {
		if (listener != null)
			this.positiveListener = listener;
		// The label is set even when the listener is null. The button id must resolve to a
		// TextView or a subclass such as Button, or this cast fails.
		TextView positiveTv = this.container.findViewById(R.id.dialog_alert_positive_btn);
		if (positiveTv != null)
			positiveTv.setText(title);
		return this;
	}

	public CustomAlertDialog setPositiveButton(String title) {
		TextView positiveTv = this.container.findViewById(R.id.dialog_alert_positive_btn);
		if (positiveTv != null)
			positiveTv.setText(title);
		return this;
	}

	public CustomAlertDialog setNegativeButton(OnNegativeClickListener listener) {
		if (listener != null)
			this.negativeListener = listener;
		return this;
	}

	public CustomAlertDialog setNegativeButton(String title, OnNegativeClickListener listener) {
		if (listener != null)
			this.negativeListener = listener;
		TextView negativeTv = this.container.findViewById(R.id.dialog_alert_negative_btn);
		if (negativeTv != null)
			negativeTv.setText(title);
		return this;
	}

	public CustomAlertDialog setNegativeButton(String title) {
		TextView negativeTv = this.container.findViewById(R.id.dialog_alert_negative_btn);
		if (negativeTv != null)
			negativeTv.setText(title);
		return this;
	}

	/**
	 * Only cancelling by an outside touch is affected; other ways of cancelling are not changed
	 * here.
	 */
	public CustomAlertDialog setCancelable(boolean cancelable) {
		this.dialog.setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public CustomAlertDialog hideNegativeButton() {
		View negativeBtn = this.container.findViewById(R.id.dialog_alert_negative_btn);
		View viewDivider = this.container.findViewById(R.id.dialog_alert_buttons_divider);
		// Both views must be found; if either is missing, neither is hidden.
		if (negativeBtn != null && viewDivider != null) {
			negativeBtn.setVisibility(View.GONE);
			viewDivider.setVisibility(View.GONE);
		}
		return this;
	}

	/**
	 * Exposes the built dialog for settings these setters do not cover.
	 */
	public AlertDialog getDialog() {
		return dialog;
	}

	public void show() {
		dialog.show();
	}

	class PositiveButtonClickHandler implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The dialog is dismissed before the callback runs, so a callback that opens another
			// dialog does so after this one has closed.
			dialog.dismiss();
			if (positiveListener != null)
				positiveListener.onClick();
		}
	}

	class NegativeButtonClickHandler implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			if (negativeListener != null)
				negativeListener.onClick();
		}
	}

	public interface OnPositiveClickListener {
		void onClick();
	}

	public interface OnNegativeClickListener {
		void onClick();
	}

}
