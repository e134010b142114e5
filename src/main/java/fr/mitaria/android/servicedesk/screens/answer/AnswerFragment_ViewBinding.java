/*
 * Connects AnswerFragment's OK button to onOkBtnClick through a debouncing click listener. unbind
 * releases both that listener and the fragment reference.
 */
package fr.mitaria.android.servicedesk.screens.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import fr.mitaria.android.servicedesk.R;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  private View okBtnView;

  @UiThread
  public AnswerFragment_ViewBinding(final AnswerFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.fragment_answer_ok_btn);
    // A missing button is tolerated: no listener is set, and unbind has nothing to clear.
    if (view != null) {
      okBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onOkBtnClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works only once. target serves as the bound flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (okBtnView != null) {
      okBtnView.setOnClickListener(null);
      okBtnView = null;
    }
  }
}
