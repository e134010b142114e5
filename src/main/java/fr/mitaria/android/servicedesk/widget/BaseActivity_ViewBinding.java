/*
 * Attaches a click listener to a BaseActivity's toolbar back button that calls toolbarBackButton,
 * and removes it again on unbind.
 */
package fr.mitaria.android.servicedesk.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import fr.mitaria.android.servicedesk.R;

public class BaseActivity_ViewBinding implements Unbinder {
	private BaseActivity target;

	private View toolbarBackButtonView;

	@UiThread
	public BaseActivity_ViewBinding(BaseActivity target) {
		// Searches the whole window's decor view for the bound ids.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BaseActivity_ViewBinding(final BaseActivity target, View source) {
		this.target = target;

		View view;
		view = source.findViewById(R.id.toolbar_back_button);
		// A missing button is skipped rather than reported, matching the @Optional binding.
		if (view != null) {
			this.toolbarBackButtonView = view;
			// The debouncing listener ignores a further click that arrives before the first one
			// has been handled.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clickedView) {
					target.toolbarBackButton();
				}
			});
		}
	}

	@Override
	@CallSuper
	public void unbind() {
		// Unbinding works once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		if (this.toolbarBackButtonView != null) {
			this.toolbarBackButtonView.setOnClickListener(null);
			this.toolbarBackButtonView = null;
		}
	}

}
