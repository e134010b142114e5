/*
 * Connects the fragment's optional OK button to onDetailsOkBtnClick and removes that link on
 * unbind. A layout without the button is accepted and simply left unwired.
 */
package fr.mitaria.android.servicedesk.screens.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import fr.mitaria.android.servicedesk.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  private View okButton;

  @UiThread
  public DetailsFragment_ViewBinding(final DetailsFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.fragment_details_ok_button);
    if (view != null) {
      okButton = view;
      // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
      // triggers the back action only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onDetailsOkBtnClick();
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (okButton != null) {
      okButton.setOnClickListener(null);
      okButton = null;
    }
  }
}
