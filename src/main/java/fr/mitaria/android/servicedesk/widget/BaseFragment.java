package fr.mitaria.android.servicedesk.widget;

import android.app.Fragment;

import butterknife.Unbinder;

/**
 * Base of every fragment. A fragment sets unbinder when it binds its view; it is released with
 * that view.
 */
public class BaseFragment extends Fragment {

	protected Unbinder unbinder;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}
}
