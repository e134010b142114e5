/*
 * Connects the four answer containers in the fragment's view to its click handlers and later
 * disconnects them. The constructor looks up each container in the given root view and, where it
 * is found, installs a listener that calls the matching onAnswer*Click method. unbind removes
 * those listeners, drops the references and may run only once.
 */
package fr.mitaria.android.servicedesk.screens.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import fr.mitaria.android.servicedesk.R;

public class QuestionsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses that null as its already-unbound marker.
     */
    private QuestionsFragment target;

    /**
     * Kept only so unbind can remove the listeners installed here. It stays null for a container
     * the layout does not have.
     */
    private View answerAContainerView;
    private View answerBContainerView;
    private View answerCContainerView;
    private View answerDContainerView;

    @UiThread
    public QuestionsFragment_ViewBinding(final QuestionsFragment target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.fragment_questions_answer_a_container);
        // A missing container is skipped without error, matching the @Optional handlers in the
        // fragment.
        if (view != null) {
            answerAContainerView = view;
            // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap
            // does not run clickRenew twice in a row.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onAnswerAClick();
                }
            });
        }
        view = source.findViewById(R.id.fragment_questions_answer_b_container);
        if (view != null) {
            answerBContainerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onAnswerBClick();
                }
            });
        }
        view = source.findViewById(R.id.fragment_questions_answer_c_container);
        if (view != null) {
            answerCContainerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onAnswerCClick();
                }
            });
        }
        view = source.findViewById(R.id.fragment_questions_answer_d_container);
        if (view != null) {
            answerDContainerView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onAnswerDClick();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Removing each listener stops the views from holding the anonymous listeners, which
        // reference the fragment.
        if (answerAContainerView != null) {
            answerAContainerView.setOnClickListener(null);
            answerAContainerView = null;
        }
        if (answerBContainerView != null) {
            answerBContainerView.setOnClickListener(null);
            answerBContainerView = null;
        }
        if (answerCContainerView != null) {
            answerCContainerView.setOnClickListener(null);
            answerCContainerView = null;
        }
        if (answerDContainerView != null) {
            answerDContainerView.setOnClickListener(null);
            answerDContainerView = null;
        }
    }
}
