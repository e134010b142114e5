/*
 * Connects the four result buttons to their ResultFragment click handlers, and later disconnects
 * them. Each button is looked up in the fragment's view, and a button missing from the layout is
 * skipped, which matches the handlers' @Optional. ButterKnife.bind creates this object in
 * onCreateView, and unbind undoes it.
 */
package fr.mitaria.android.servicedesk.screens.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import fr.mitaria.android.servicedesk.R;

public class ResultFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is detected.
   */
  private ResultFragment target;

  private View reviewBtnView;

  private View toStartBtnView;

  private View retakeBtnView;

  private View detailsBtnView;

  @UiThread
  public ResultFragment_ViewBinding(final ResultFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.fragment_result_review_btn);
    if (view != null) {
      reviewBtnView = view;
      // DebouncingOnClickListener suppresses rapid repeated clicks before they reach the handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onReviewBtnClick();
        }
      });
    }
    view = source.findViewById(R.id.fragment_result_to_start_btn);
    if (view != null) {
      toStartBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onToStartBtnClick();
        }
      });
    }
    view = source.findViewById(R.id.fragment_result_retake_btn);
    if (view != null) {
      retakeBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onRetakeBtnClick();
        }
      });
    }
    view = source.findViewById(R.id.fragment_result_details_btn);
    if (view != null) {
      detailsBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onDetailsBtnClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws. The target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the button from calling back into a fragment whose view is
    // gone.
    if (reviewBtnView != null) {
      reviewBtnView.setOnClickListener(null);
      reviewBtnView = null;
    }
    if (toStartBtnView != null) {
      toStartBtnView.setOnClickListener(null);
      toStartBtnView = null;
    }
    if (retakeBtnView != null) {
      retakeBtnView.setOnClickListener(null);
      retakeBtnView = null;
    }
    if (detailsBtnView != null) {
      detailsBtnView.setOnClickListener(null);
      detailsBtnView = null;
    }
  }
}
