package fr.mitaria.android.servicedesk.screens.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import fr.mitaria.android.servicedesk.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View view2131230753;

  private View view2131230751;

  private View view2131230752;

  private View view2131230746;

  private View view2131230750;

  private View view2131230975;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // The window's decor view is the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.activity_question_show_answer_btn);
    // An id missing from the layout is skipped without error, which the @Optional handlers allow.
    if (view != null) {
      view2131230753 = view;
      // DebouncingOnClickListener ignores further clicks on any debounced view until its pending
      // reset runs on the main thread. A double tap therefore runs one handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickShowAnswerBtn();
        }
      });
    }
    view = source.findViewById(R.id.activity_question_next_btn);
    if (view != null) {
      view2131230751 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickNextBtn();
        }
      });
    }
    view = source.findViewById(R.id.activity_question_prev_btn);
    if (view != null) {
      view2131230752 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickPrevBtn();
        }
      });
    }
    view = source.findViewById(R.id.activity_question_checkbox);
    if (view != null) {
      view2131230746 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCheckedChangeListener();
        }
      });
    }
    view = source.findViewById(R.id.activity_question_menu_btn);
    if (view != null) {
      view2131230750 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickMenuBtn();
        }
      });
    }
    view = source.findViewById(R.id.toolbar_back_button);
    if (view != null) {
      view2131230975 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onToolbarBackBtnClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing listeners and references stops the views from holding on to the activity.
    if (view2131230753 != null) {
      view2131230753.setOnClickListener(null);
      view2131230753 = null;
    }
    if (view2131230751 != null) {
      view2131230751.setOnClickListener(null);
      view2131230751 = null;
    }
    if (view2131230752 != null) {
      view2131230752.setOnClickListener(null);
      view2131230752 = null;
    }
    if (view2131230746 != null) {
      view2131230746.setOnClickListener(null);
      view2131230746 = null;
    }
    if (view2131230750 != null) {
      view2131230750.setOnClickListener(null);
      view2131230750 = null;
    }
    if (view2131230975 != null) {
      view2131230975.setOnClickListener(null);
      view2131230975 = null;
    }
  }
}
