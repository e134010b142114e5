/*
 * Shows the outcome of a quiz. It counts matching answers, shows a percentage with pass or fail at
 * 80, and shows the time elapsed since a start time held by DBHelper. onCreate reads the arguments
 * and starts a billing checkout. It creates that checkout's purchase flow and loads the
 * full-version purchase state, so a past or new purchase calls AdsHelper.upgradeToFullVersion. A
 * free-version user who passes may see rate and buy dialogs. The buy path reuses the same
 * checkout, and its result comes back through onActivityResult from the activity. Button handlers
 * open review, start or details, or clear the shared questions for a retake.
 */
package fr.mitaria.android.servicedesk.screens.result;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.mitaria.android.servicedesk.MyApplication;
import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.model.Answer;
import fr.mitaria.android.servicedesk.model.Question;
import fr.mitaria.android.servicedesk.screens.areasList.AreasListActivity;
import fr.mitaria.android.servicedesk.screens.details.DetailsActivity;
import fr.mitaria.android.servicedesk.screens.question.QuestionActivity;
import fr.mitaria.android.servicedesk.screens.review.QuestionListActivity;
import fr.mitaria.android.servicedesk.screens.start.StartActivity;
import fr.mitaria.android.servicedesk.utils.AdsHelper;
import fr.mitaria.android.servicedesk.utils.DBHelper;
import fr.mitaria.android.servicedesk.widget.BaseFragment;
import fr.mitaria.android.servicedesk.widget.CustomAlertDialog;

import java.util.ArrayList;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;

/**
 * Result score fragment.
 */

public class ResultFragment extends BaseFragment {


    private static final String LOG_TAG = "ResultFragment";

    /**
     * The argument keys must match those read in onCreate; the title is stored under "area_name".
     */
    public static Fragment newInstance(final ArrayList<Parcelable> questions, String title, int isExam) {

        Bundle args = new Bundle();
        ResultFragment fragment = new ResultFragment();
        args.putString("area_name", title);
        args.putParcelableArrayList("questions", questions);
        args.putInt("is_exam", isExam);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These are the same Question objects that retake clears and passes on to the next screen.
     */
    private ArrayList<Question> questions;

    TextView correctCountText;
    TextView correctText;
    TextView incorrectCountText;
    TextView incorrectText;
    TextView passedText;
    TextView scoreText;
    TextView timeTaken;

    /**
     * Counted up by calculateRightAnswers from a starting value of zero.
     */
    private int correct = 0;
    private int score;
    /**
     * The mode picks the retake target (0, 1 or 2). With value 3 the elapsed time and the ad are
     * skipped.
     */
    private int isExam;

    private String title;

    private ActivityCheckout mCheckout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questions = getArguments().getParcelableArrayList("questions");
        isExam = getArguments().getInt("is_exam");
        title = getArguments().getString("area_name");

        // The checkout is started before createPurchaseFlow. ReadyListener later fetches this flow
        // with getPurchaseFlow, and PurchaseListener receives its outcome.
        mCheckout = Checkout.forActivity(getActivity(), MyApplication.get().getBilling());
        mCheckout.start();
        mCheckout.createPurchaseFlow(new PurchaseListener());
        final Inventory inventory = mCheckout.makeInventory();
        // Loads all purchases for the "inapp" product with the full-version SKU, so an earlier
        // purchase unlocks the full version on this screen.
        inventory.load(Inventory.Request.create()
                        .loadAllPurchases()
                        .loadSkus
                                (
                                        "inapp", "upgrade_to_full_version"
                                ),
                new InventoryCallback());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);

        // Binding connects only the button click handlers. The text views carry no binding
        // annotations, so they are looked up by hand below.
        unbinder = ButterKnife.bind(this, view);

        correctCountText = view.findViewById(R.id.fragment_result_correct_count_text);
        correctText = view.findViewById(R.id.fragment_result_correct_text);
        incorrectCountText = view.findViewById(R.id.fragment_result_incorrect_count_text);
        incorrectText = view.findViewById(R.id.fragment_result_incorrect_text);
        passedText = view.findViewById(R.id.fragment_result_passed_text);
        scoreText = view.findViewById(R.id.fragment_result_score_text);
        timeTaken = view.findViewById(R.id.fragment_result_time_text);

        // This must run before any of the counts or the score are used below.
        calculateRightAnswers();

        String incorrectCountFormat = getResources().getString(R.string.result_incorrect_count_text);
        correctCountText.setText(String.valueOf(correct));
        // The format receives the total number of questions, not the number of wrong ones.
        incorrectCountText.setText(String.format(incorrectCountFormat, questions.size()));

        // Example: 7 correct out of 9 gives 700 / 9 = 77 after integer truncation, which fails; 8
        // out of 10 gives exactly 80, which passes.
        score = calculateScore(questions.size(), correct);
        scoreText.setText(score + "%");
        correctText.setText(String.valueOf(correct));
        // Unanswered questions are never counted as correct, so they fall into this number.
        incorrectText.setText(String.valueOf(questions.size() - correct));

        if (calculateScore(questions.size(), correct) >= 80) {
            passedText.setTextColor(getResources().getColor(R.color.color_choisen_answer_background));
            passedText.setText(getResources().getString(R.string.result_passed_text));

        } else {
            passedText.setTextColor(getResources().getColor(R.color.color_wrong_answer_background));
            passedText.setText(getResources().getString(R.string.result_not_passed_text));
        }

        long currentTime = System.currentTimeMillis();
        // Elapsed time is measured from the time DBHelper stored; retake sets that time to now.
        long difference = currentTime - DBHelper.getInstance().getTime();

        // Example: 3,725,000 ms is 3725 s, which shows as 01:02:05. The hours field is not
        // wrapped, so 25 hours shows as 25.
        final String time = String.format("%02d:%02d:%02d", (difference / 1000) / 3600,
                ((difference / 1000) / 60) % 60,
                (difference / 1000) % 60);

        // In mode 3 the time text keeps its layout value and no ad is shown.
        if(isExam != 3)timeTaken.setText(time);


        if(isExam != 3)AdsHelper.getInstance().show();

        // The inner checks repeat this condition. Both dialogs can appear, one after the other,
        // when both AdsHelper flags allow it.
        if (AdsHelper.getInstance().isFreeVersion() && score >= 80) {
            if (AdsHelper.getInstance().isFreeVersion() && score >= 80 && AdsHelper.getInstance().isCanShowRateDialog()) {
                CustomAlertDialog rateDialog = new CustomAlertDialog(getActivity());
                rateDialog.setTitle(getResources().getString(R.string.result_rate_dialog_title))
                        .setMessage(getResources().getString(R.string.result_rate_dialog_message))
                        .setPositiveButton(getResources().getString(R.string.result_rate_dialog_positive), new RateDialogListener())
                        .setNegativeButton(getResources().getString(R.string.result_rate_dialog_negative))
                        .show();
            }
            if (AdsHelper.getInstance().isCanShowBuyDialog() && AdsHelper.getInstance().isFreeVersion() && score >= 80) {
                CustomAlertDialog buyDialog = new CustomAlertDialog(getActivity());
                buyDialog.setTitle(getResources().getString(R.string.result_buy_dialog_title))
                        .setMessage(getResources().getString(R.string.result_buy_dialog_message))
                        .setPositiveButton(getResources().getString(R.string.result_buy_dialog_positive), new BuyDialogListener())
                        .setNegativeButton(getResources().getString(R.string.result_buy_dialog_negative))
                        .show();
            }

        }
        return view;
    }


    /**
     * A question counts as correct only when it has a user answer that equals the correct answer
     * by equals.
     */
    private void calculateRightAnswers() {
        for (Question question : questions) {
            if (question.getUserAnswer() != null) {
                if (question.getUserAnswer().equals(question.getCorrectAnswer())) {
                    correct++;
                }
            }
        }
    }

    /**
     * With zero questions this returns 0 instead of dividing by zero; otherwise the result is
     * truncated to an integer.
     */
    private int calculateScore(int totalQuestions, int correctAnswers) {
        if (totalQuestions > 0) {
            return (correctAnswers * 100) / totalQuestions;
        } else {
            return 0;
        }
    }

    @OnClick(R.id.fragment_result_review_btn)
    @Optional
    public void onReviewBtnClick() {
        // Review receives the same questions with mode 3.
        startActivity(QuestionListActivity.makeIntent(getActivity(), getResources().getString(R.string.result_review_button), questions, 3));
    }

    @OnClick(R.id.fragment_result_to_start_btn)
    @Optional
    public void onToStartBtnClick() {
        // A new ad is loaded only for free-version users.
        if (AdsHelper.getInstance().isFreeVersion()) AdsHelper.getInstance().reloadAd();
        startActivity(StartActivity.makeIntent(getActivity()));
    }

    @OnClick(R.id.fragment_result_retake_btn)
    @Optional
    public void onRetakeBtnClick() {

        // Each question is reset: no user answer, answer number -1, and every answer neither
        // chosen nor marked. Because these objects are shared, the next quiz starts with them
        // clean.
        for(Question question : questions) {
            question.setUserAnswer(null);
            question.setAnswerNumber(-1);
            for (Answer answer : question.getAnswers()) {
                answer.setChoisen(false);
                answer.setMarked(false);
            }
        }
        // Resets the start time so the next result measures from this retake.
        DBHelper.getInstance().setTime(System.currentTimeMillis());

        // Mode 0 goes back to the area list; modes 1 and 2 reopen the questions with the same
        // mode. Any other value, such as 3, starts nothing.
        if (isExam == 0)
            startActivity(AreasListActivity.makeIntent(getActivity(), 0));
        else if(isExam == 1)
            startActivity(QuestionActivity.makeIntent(getActivity(), getResources().getString(R.string.start_test_exam_btn_text), questions, 1));
        else if (isExam == 2)
            startActivity(QuestionActivity.makeIntent(getActivity(), getResources().getString(R.string.start_exam_btn_text), questions, 2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the checkout finish a purchase that was started from the buy dialog, which then
        // calls PurchaseListener.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Gives the inner listeners access to this fragment's checkout.
     */
    private ActivityCheckout getCheckout() {
        return mCheckout;
    }

    @OnClick(R.id.fragment_result_details_btn)
    @Optional
    public void onDetailsBtnClick() {
        startActivity(DetailsActivity.makeIntent(getActivity(), questions));
    }

    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(Inventory.Products products) {
            // The product comes from the "inapp" request made in the inventory load; isPurchased
            // checks the full-version SKU.
            final Inventory.Product product = products.get("inapp");
            if (product.isPurchased("upgrade_to_full_version")) {
                AdsHelper.getInstance().upgradeToFullVersion();
            }
        }
    }

    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(Purchase purchase) {
            // Only the full-version SKU unlocks the full version and shows the success toast.
            if (purchase.sku.equals("upgrade_to_full_version")) {
                AdsHelper.getInstance().upgradeToFullVersion();
                Toast.makeText(getActivity(), getResources().getString(R.string.purchase_ok), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(int response, Exception e) {
            // Any purchase error shows the declined toast and logs the exception message.
            Toast.makeText(getActivity(), getResources().getString(R.string.purchase_declined), Toast.LENGTH_LONG).show();
            Log.d("qwerty", e.getLocalizedMessage());
        }
    }


    class RateDialogListener implements CustomAlertDialog.OnPositiveClickListener {

        @Override
        public void onClick() {
            try {
                // Opens the app's store page. If no activity can handle the intent, startActivity
                // throws, so removeRateDialog runs only after the page has been opened.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=fr.mitaria.android.servicedesk")));
                AdsHelper.getInstance().removeRateDialog();
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Can't load Play market", Toast.LENGTH_LONG).show();
            }
        }
    }

    class BuyDialogListener implements CustomAlertDialog.OnPositiveClickListener {
        @Override
        public void onClick() {
            // Reloads the inventory so that an existing purchase unlocks the full version.
            // whenReady then waits until billing is ready before starting the purchase.
            final Inventory inventory = getCheckout().makeInventory();
            inventory.load(Inventory.Request.create()
                            .loadAllPurchases()
                            .loadSkus
                                    (
                                            "inapp", "upgrade_to_full_version"
                                    ),
                    new InventoryCallback());
            getCheckout().whenReady(new ReadyListener());
        }

        class ReadyListener extends Checkout.EmptyListener {
            @Override
            public void onReady(BillingRequests requests) {
                // Uses the purchase flow created in onCreate, with no developer payload, so the
                // result reaches PurchaseListener.
                requests.purchase("inapp", "upgrade_to_full_version", null, getCheckout().getPurchaseFlow());
            }
        }
    }
}
