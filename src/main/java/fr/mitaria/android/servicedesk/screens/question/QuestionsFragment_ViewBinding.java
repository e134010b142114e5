package fr.mitaria.android.servicedesk.screens.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import fr.mitaria.android.servicedesk.R;

/**
 * Connects the four answer containers to the fragment's click handlers and removes the listeners
 * again on unbind.
 */
public class QuestionsFragment_ViewBinding implements Unbinder {
    private QuestionsFragment target;

    private View view2131230836;
    private View view2131230838;
    private View view2131230840;
    private View view2131230842;

    @UiThread
    public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
        this.target = target;

        View view;
        // A container missing from the layout is skipped, matching @Optional on the handler.
        view = source.findViewById(R.id.fragment_questions_answer_a_container);
        if (view != null) {
            view2131230836 = view;
            // The debouncing listener drops further clicks until the current one has been handled,
            // so a quick double tap does not move an answer two steps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onAnswerAClick();
                }
            });
        }
        view = source.findViewById(R.id.fragment_questions_answer_b_container);
        if (view != null) {
            view2131230838 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onAnswerBClick();
                }
            });
        }
        view = source.findViewById(R.id.fragment_questions_answer_c_container);
        if (view != null) {
            view2131230840 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onAnswerCClick();
                }
            });
        }
        view = source.findViewById(R.id.fragment_questions_answer_d_container);
        if (view != null) {
            view2131230842 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onAnswerDClick();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws. Clearing target and the listeners means the views no longer
        // reference the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        if (view2131230836 != null) {
            view2131230836.setOnClickListener(null);
            view2131230836 = null;
        }
        if (view2131230838 != null) {
            view2131230838.setOnClickListener(null);
            view2131230838 = null;
        }
        if (view2131230840 != null) {
            view2131230840.setOnClickListener(null);
            view2131230840 = null;
        }
        if (view2131230842 != null) {
            view2131230842.setOnClickListener(null);
            view2131230842 = null;
        }
    }
}
