/*
 * Gives screens a shared skeleton. onCreate drops the window title, inflates the layout from
 * getLayoutRes, binds views with ButterKnife, looks up the toolbar views, adds the subclass
 * fragment into fragment_container and sets the toolbar text from setToolbarTitle. Subclasses
 * supply the title, the fragment and the back action. Toolbar back clicks reach
 * onToolbarBackButtonClick through the ButterKnife binding, which onDestroy releases.
 */
package fr.mitaria.android.servicedesk.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import fr.mitaria.android.servicedesk.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

	protected Unbinder		unbinder;
	View toolbarBackBtn;

	ImageView arrow;

	TextView toolbarTitle;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this line cannot move below
		// it.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getLayoutRes());
		FragmentManager fm = getFragmentManager();
		// Binding needs the inflated hierarchy, so it must follow setContentView.
		this.unbinder = ButterKnife.bind(this);
		// Each lookup returns null when the layout from getLayoutRes lacks that id, which is why
		// hideToolbarBackBtn checks for null.
		this.arrow = findViewById(R.id.toolbar_back_button_arrow);
		this.toolbarBackBtn = findViewById(R.id.toolbar_back_button);
		this.toolbarTitle = findViewById(R.id.toolbar_title);
		// A null fragment leaves fragment_container empty. A recreated activity gets its fragment
		// back from the saved state, so none is added then.
		if (savedInstanceState == null && getFragment() != null)
			fm.beginTransaction().add(R.id.fragment_container, getFragment()).commit();
		toolbarTitle.setText(setToolbarTitle());
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping here, before onCreate inflates anything, lets Calligraphy handle every view
		// this activity inflates.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	protected void onDestroy() {
		// The binder is null if onCreate stopped before ButterKnife.bind ran.
		if (this.unbinder != null)
			this.unbinder.unbind();
		super.onDestroy();
	}

	protected abstract void onToolbarBackButtonClick();

	@Optional
	@OnClick(R.id.toolbar_back_button)
	public void toolbarBackButton() {
		this.onToolbarBackButtonClick();
	}

	@LayoutRes
	protected int getLayoutRes() {
		return R.layout.activity_base;
	}

	@Nullable
	protected abstract String setToolbarTitle();

	@Nullable
	protected abstract Fragment getFragment();

	protected void hideToolbarBackBtn() {
		if (toolbarBackBtn != null)
			toolbarBackBtn.setVisibility(View.GONE);
		if (arrow != null)
			arrow.setVisibility(View.GONE);
	}
}
