/*
 * Wires the four start screen buttons to their click handlers and removes the listeners again on
 * unbind. The one-argument constructor uses the window's decor view as the place to look up the
 * views. Each button is required: findRequiredView fails with an error naming the handler method
 * if the id is missing from the layout. Each listener is a DebouncingOnClickListener, which drops
 * further clicks that come in quick succession. This keeps a double tap from opening two dialogs
 * or screens.
 */
package fr.mitaria.android.servicedesk.screens.start;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.widget.BaseActivity_ViewBinding;

public class StartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StartActivity target;

  private View trainingBtnView;

  private View testExamBtnView;

  private View examBtnView;

  private View aboutBtnView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    // Lets the base activity binding bind its own views before this class adds the button
    // listeners.
    super(target, source);

    this.target = target;

    // One local is reused for each lookup; each result is also kept in its own field so unbind can
    // reach it.
    View view;
    view = Utils.findRequiredView(source, R.id.activity_start_training_btn, "method 'onTrainingBtnClick'");
    trainingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTrainingBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_start_test_exam_btn, "method 'onTestExamBtnClick'");
    testExamBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTestExamBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_start_exam_btn, "method 'onExamBtnClick'");
    examBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExamBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_start_about_btn, "method 'onAboutBtnClick'");
    aboutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAboutBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // No null checks are needed here because the constructor required every button to exist.
    trainingBtnView.setOnClickListener(null);
    trainingBtnView = null;
    testExamBtnView.setOnClickListener(null);
    testExamBtnView = null;
    examBtnView.setOnClickListener(null);
    examBtnView = null;
    aboutBtnView.setOnClickListener(null);
    aboutBtnView = null;

    // The base bindings are released last, after this class's own listeners.
    super.unbind();
  }
}
