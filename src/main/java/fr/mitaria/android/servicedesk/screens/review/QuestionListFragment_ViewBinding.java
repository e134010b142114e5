/*
 * Connects the fragment's end button to onEndBtnClick and takes the connection down again on
 * unbind. The constructor looks the button up in the inflated view and attaches a debouncing click
 * listener only if the button exists. unbind clears the target and the listener, and a second
 * unbind throws.
 */
package fr.mitaria.android.servicedesk.screens.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import fr.mitaria.android.servicedesk.R;

public class QuestionListFragment_ViewBinding implements Unbinder {
  private QuestionListFragment target;

  private View endBtnView;

  @UiThread
  public QuestionListFragment_ViewBinding(final QuestionListFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.fragment_questions_list_end_btn);
    // A missing button leaves endBtnView null, and unbind then skips it.
    if (view != null) {
      endBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onEndBtnClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    if (endBtnView != null) {
      endBtnView.setOnClickListener(null);
      endBtnView = null;
    }
  }
}
