/*
 * Shows one multiple-choice question with four answers labelled A to D. The user can choose an
 * answer, strike it out or clear it. When the mode value is 3, the question is shown read-only as
 * a result instead. newInstance puts the question and mode into the arguments Bundle, and onCreate
 * reads them back. onCreateView finds the views and gathers them into index-ordered arrays, and
 * onViewCreated fills the texts and paints the first state. Taps reach the four click handlers
 * through the ButterKnife binding and change the Answer and Question objects in clickRenew, after
 * which answersRenew repaints all four rows from that state.
 */
package fr.mitaria.android.servicedesk.screens.question;

import android.app.Fragment;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Answer;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.widget.BaseFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class QuestionsFragment extends BaseFragment {

    private static final String LOG_TAG = "QueationsFragment";

    private Question question;

    /**
     * Mode passed in by the caller. The only value this class tests for is 3, which switches to
     * the read-only review painting and makes every click handler do nothing.
     */
    private int isExam;

    TextView answerAText;
    TextView answerBText;
    TextView answerCText;
    TextView answerDText;
    ScrollView answersScroll;

    LinearLayout containerA;
    LinearLayout containerB;
    LinearLayout containerC;
    LinearLayout containerD;

    TextView queastionText;
    ScrollView textScroll;

    /**
     * In both arrays, index 0 to 3 stands for answer A to D. This matches the answer list
     * positions and the number argument of clickRenew, so every loop over 0..3 pairs each row with
     * its own Answer.
     */
    private LinearLayout containers[];
    private TextView answersTextsViews[];

    /**
     * Always create the fragment through this method, because onCreate reads both values back from
     * the Bundle and getArguments() returns null for an instance built any other way.
     */
    public static Fragment newInstance(Question question, int isExam) {
        Fragment f = new QuestionsFragment();
        Bundle args = new Bundle();
        args.putInt("is_exam", isExam);
        args.putParcelable("question", question);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The question read here is the object that clickRenew later changes in place.
        question = getArguments().getParcelable("question");
        isExam = getArguments().getInt("is_exam");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters from a container are not applied to the
        // root view.
        final View view = inflater.inflate(R.layout.fragment_questions, null);
        // The binding wires the four container click listeners to the onAnswer*Click methods, and
        // the Unbinder it returns removes them again when unbind is called.
        unbinder = ButterKnife.bind(this, view);
        answerAText = view.findViewById(R.id.fragment_questions_answer_a_text);
        answerBText = view.findViewById(R.id.fragment_questions_answer_b_text);
        answerCText = view.findViewById(R.id.fragment_questions_answer_c_text);
        answerDText = view.findViewById(R.id.fragment_questions_answer_d_text);

        answersScroll = view.findViewById(R.id.fragment_questions_answers_scroll);

        containerA = view.findViewById(R.id.fragment_questions_answer_a_container);
        containerB = view.findViewById(R.id.fragment_questions_answer_b_container);
        containerC = view.findViewById(R.id.fragment_questions_answer_c_container);
        containerD = view.findViewById(R.id.fragment_questions_answer_d_container);

        queastionText = view.findViewById(R.id.fragment_questions_question_text);
        textScroll = view.findViewById(R.id.fragment_questions_text_scroll);

        // The arrays are filled only after all lookups are done, and the repaint methods reach the
        // rows only through these arrays.
        containers = new LinearLayout[4];
        containers[0] = containerA;
        containers[1] = containerB;
        containers[2] = containerC;
        containers[3] = containerD;

        answersTextsViews = new TextView[4];
        answersTextsViews[0] = answerAText;
        answersTextsViews[1] = answerBText;
        answersTextsViews[2] = answerCText;
        answersTextsViews[3] = answerDText;

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Both scroll views go back to the top whenever the fragment pauses, so on its next resume
        // the question and the answers are shown from the start.
        textScroll.scrollTo(0, 0);
        answersScroll.scrollTo(0, 0);
        textScroll.fullScroll(View.FOCUS_UP);
        answersScroll.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Texts are read from answer positions 0 to 3, so the question must carry at least four
        // answers or get() throws IndexOutOfBoundsException.
        queastionText.setText(question.getTitle());
        answerAText.setText(question.getAnswers().get(0).getAnswer());
        answerBText.setText(question.getAnswers().get(1).getAnswer());
        answerCText.setText(question.getAnswers().get(2).getAnswer());
        answerDText.setText(question.getAnswers().get(3).getAnswer());

        // mode 3 shows the results read-only, answers cannot be changed
        if (isExam != 3)
            answersRenew();
        else
            answersReviewRenew();
    }

    @Optional
    @OnClick(R.id.fragment_questions_answer_a_container)
    public void onAnswerAClick() {
        // Taps are ignored in review mode 3. Otherwise the index and letter passed on must agree
        // (0 with "A", and so on), since clickRenew stores both.
        if (isExam != 3) {
            clickRenew(0, "A");
        }
    }

    @Optional
    @OnClick(R.id.fragment_questions_answer_b_container)
    public void onAnswerBClick() {
        if (isExam != 3)
            clickRenew(1, "B");
    }

    @Optional
    @OnClick(R.id.fragment_questions_answer_c_container)
    public void onAnswerCClick() {
        if (isExam != 3)
            clickRenew(2, "C");
    }

    @Optional
    @OnClick(R.id.fragment_questions_answer_d_container)
    public void onAnswerDClick() {
        if (isExam != 3)
            clickRenew(3, "D");
    }

    /**
     * Repaints every row from its Answer flags. A chosen, unmarked answer gets the highlighted
     * background with white text, a marked answer gets struck-through text, and anything else gets
     * the plain look. A marked answer shows as marked even if it is also chosen.
     */
    private void answersRenew() {
        for (int i = 0; i < 4; i++) {
            if (question.getAnswers().get(i).isChoisen() && !question.getAnswers().get(i).isMarked()) {
                answersTextsViews[i].setPaintFlags(0);
                CalligraphyUtils.applyFontToTextView(getActivity(), answersTextsViews[i], "fonts/SFDisplay-Regular.otf");
                answersTextsViews[i].setText(question.getAnswers().get(i).getAnswer());
                containers[i].setBackgroundColor(getResources().getColor(R.color.color_choisen_answer_background));
                answersTextsViews[i].setTextColor(getResources().getColor(R.color.color_text_white));
            } else if (question.getAnswers().get(i).isMarked()) {
                containers[i].setBackgroundColor(getResources().getColor(R.color.color_card_view_background));
                answersTextsViews[i].setTextColor(getResources().getColor(R.color.color_marked_text));
                // The strike-through flag is ORed onto the current flags, so any flags already on
                // the text are kept.
                answersTextsViews[i].setPaintFlags(answersTextsViews[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                answersTextsViews[i].setText(question.getAnswers().get(i).getAnswer());
            } else {
                // setPaintFlags(0) drops any strike-through left from an earlier marked state, and
                // the regular font is then applied again.
                answersTextsViews[i].setPaintFlags(0);
                CalligraphyUtils.applyFontToTextView(getActivity(), answersTextsViews[i], "fonts/SFDisplay-Regular.otf");
                answersTextsViews[i].setText(question.getAnswers().get(i).getAnswer());
                containers[i].setBackgroundColor(getResources().getColor(R.color.color_card_view_background));
                answersTextsViews[i].setTextColor(getResources().getColor(R.color.color_text_main));
            }
        }
    }

    /**
     * Each tap moves one answer through a cycle: not chosen, then chosen, then chosen and marked,
     * then cleared. Example: a first tap on B clears the chosen flag on all four rows, chooses B
     * and stores "B" and 1. A second tap marks B and resets the stored answer to null and -1. A
     * third tap clears both flags on B.
     */
    private void clickRenew(int number, String letter) {
        Answer answer = question.getAnswers().get(number);

        if (!answer.isChoisen()) {

            // Clearing every row first keeps at most one answer chosen at a time, while marked
            // flags on other rows stay set.
            for (int i = 0; i < 4; i++)
                question.getAnswers().get(i).setChoisen(false);
            answer.setChoisen(true);
            answer.setMarked(false);
            question.setUserAnswer(letter);
            question.setAnswerNumber(number);

        } else if (answer.isMarked()) {
            // Third tap: the answer goes back to neither chosen nor marked. When the mark was set
            // by this method, the stored user answer is already null.
            answer.setMarked(false);
            answer.setChoisen(false);
        } else {
            // Marking withdraws the answer as the user's choice. The value -1 is the no-answer
            // value that answersReviewRenew checks for.
            answer.setMarked(true);
            question.setUserAnswer(null);
            question.setAnswerNumber(-1);

        }

        // All four rows are repainted, since choosing one answer may have un-chosen another.
        answersRenew();
    }


    /**
     * Review painting starts with every row plain and marked rows struck through. The user's
     * chosen answer is then coloured right or wrong. Finally the correct answer's row is coloured
     * right, replacing the earlier colour if it is the same row.
     */
    private void answersReviewRenew() {
        for (int i = 0; i < 4; i++) {

            containers[i].setBackgroundColor(getResources().getColor(R.color.color_card_view_background));

            if (question.getAnswers().get(i).isMarked()) {
                answersTextsViews[i].setTextColor(getResources().getColor(R.color.color_marked_text));
                answersTextsViews[i].setPaintFlags(answersTextsViews[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                answersTextsViews[i].setText(question.getAnswers().get(i).getAnswer());
            }
        }

        // The value -1 means no answer was given. Any other value indexes the arrays directly, so
        // it must lie in 0..3.
        int number = question.getAnswerNumber();

        if (number != -1 && question.getAnswers().get(number).isChoisen() && !question.getAnswers().get(number).isMarked()) {

            // Correctness compares the stored letter with the correct letter, not the index.
            // Example: the user chose B (number 1) but the correct answer is "C". Row 1 gets the
            // wrong background, and the switch below then paints row 2 as right.
            if (question.getUserAnswer() != null && question.getUserAnswer().equals(question.getCorrectAnswer()))
                containers[number].setBackgroundColor(getResources().getColor(R.color.color_right_answer_background));
            else
                containers[number].setBackgroundColor(getResources().getColor(R.color.color_wrong_answer_background));

            answersTextsViews[number].setText((question.getAnswers().get(number).getAnswer()));
            answersTextsViews[number].setTextColor(getResources().getColor(R.color.color_text_white));
        }

        int correctAnswerNumber = -1;

        // Maps the correct letter to its row index. Any string other than A to D leaves -1, and
        // then no row is highlighted as correct.
        switch (question.getCorrectAnswer()) {
            case "A":
                correctAnswerNumber = 0;
                break;
            case "B":
                correctAnswerNumber = 1;
                break;
            case "C":
                correctAnswerNumber = 2;
                break;
            case "D":
                correctAnswerNumber = 3;
                break;
            default:
                break;
        }

        // Every case does the same work for its own index: the right-answer background with white
        // text.
        switch (correctAnswerNumber) {
            case 0:
                containers[0].setBackgroundColor(getResources().getColor(R.color.color_right_answer_background));
                answersTextsViews[0].setTextColor(getResources().getColor(R.color.color_text_white));
                break;
            case 1:
                containers[1].setBackgroundColor(getResources().getColor(R.color.color_right_answer_background));
                answersTextsViews[1].setTextColor(getResources().getColor(R.color.color_text_white));
                break;
            case 2:
                containers[2].setBackgroundColor(getResources().getColor(R.color.color_right_answer_background));
                answersTextsViews[2].setTextColor(getResources().getColor(R.color.color_text_white));
                break;
            case 3:
                containers[3].setBackgroundColor(getResources().getColor(R.color.color_right_answer_background));
                answersTextsViews[3].setTextColor(getResources().getColor(R.color.color_text_white));
                break;
            default:
                break;
        }
    }
}
