/*
 * Connects each clickable view of the question screen to its handler on QuestionActivity and
 * disconnects them again. The constructor looks each id up under the given root view, by default
 * the window's decor view. Only views that are found get a listener and a stored reference, so a
 * layout without some button still binds. unbind clears the target first, then removes each stored
 * listener.
 */
package fr.mitaria.android.servicedesk.screens.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import fr.mitaria.android.servicedesk.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * Each stored view is kept only so that unbind can remove its listener later; it stays null if
   * the id was not found.
   */
  private View showAnswerBtnView;

  private View nextBtnView;

  private View prevBtnView;

  private View checkboxView;

  private View menuBtnView;

  private View toolbarBackButtonView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.activity_question_show_answer_btn);
    // A failed lookup leaves the field null and the handler unconnected, which matches @Optional
    // on the target method.
    if (view != null) {
      showAnswerBtnView = view;
      // DebouncingOnClickListener drops a further click that arrives before the main thread has
      // re-enabled clicking, and this applies across all of these views.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickShowAnswerBtn();
        }
      });
    }
    view = source.findViewById(R.id.activity_question_next_btn);
    if (view != null) {
      nextBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickNextBtn();
        }
      });
    }
    view = source.findViewById(R.id.activity_question_prev_btn);
    if (view != null) {
      prevBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickPrevBtn();
        }
      });
    }
    view = source.findViewById(R.id.activity_question_checkbox);
    if (view != null) {
      checkboxView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onCheckedChangeListener();
        }
      });
    }
    view = source.findViewById(R.id.activity_question_menu_btn);
    if (view != null) {
      menuBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClickMenuBtn();
        }
      });
    }
    view = source.findViewById(R.id.toolbar_back_button);
    if (view != null) {
      toolbarBackButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onToolbarBackBtnClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that were found have listeners to remove; each reference is then dropped.
    if (showAnswerBtnView != null) {
      showAnswerBtnView.setOnClickListener(null);
      showAnswerBtnView = null;
    }
    if (nextBtnView != null) {
      nextBtnView.setOnClickListener(null);
      nextBtnView = null;
    }
    if (prevBtnView != null) {
      prevBtnView.setOnClickListener(null);
      prevBtnView = null;
    }
    if (checkboxView != null) {
      checkboxView.setOnClickListener(null);
      checkboxView = null;
    }
    if (menuBtnView != null) {
      menuBtnView.setOnClickListener(null);
      menuBtnView = null;
    }
    if (toolbarBackButtonView != null) {
      toolbarBackButtonView.setOnClickListener(null);
      toolbarBackButtonView = null;
    }
  }
}
