/*
 * Displays an answer. newInstance stores the correct answer, explanation and pmbok text in the
 * fragment arguments, and onCreateView inflates the layout and finds the text views. onViewCreated
 * then copies the arguments into those views, and the OK button finishes the hosting activity.
 */
package fr.mitaria.android.servicedesk.screens.answer;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import fr.mitaria.android.servicedesk.R;
import fr.mitaria.android.servicedesk.widget.BaseFragment;

public class AnswerFragment extends BaseFragment{
    TextView correctAnserText;
    TextView explanationText;
    TextView okBtn;
    TextView pmbokText;

    /**
     * The values go into an arguments Bundle so they survive when the system recreates the
     * fragment; constructor parameters would be lost at that point.
     */
    public static Fragment newInstance(String correctAnswer, String explanation, String pmbok){
        Fragment fragment = new AnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("correct_answer", correctAnswer);
        bundle.putString("explanation",explanation);
        bundle.putString("pmbok", pmbok);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_answer, container, false);
        unbinder = ButterKnife.bind(this, v);

        correctAnserText = v.findViewById(R.id.fragment_answer_correct_answer_text);
        explanationText = v.findViewById(R.id.fragment_answer_explanation_text);
        okBtn = v.findViewById(R.id.fragment_answer_ok_btn);
        pmbokText = v.findViewById(R.id.fragment_answer_pmbok_text);


        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The text views are filled only when arguments exist. A fragment made with the plain
        // constructor leaves them unchanged.
        if(getArguments() != null){
            correctAnserText.setText(getArguments().getString("correct_answer"));
            explanationText.setText(getArguments().getString("explanation"));
            pmbokText.setText(getArguments().getString("pmbok"));

        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The binding checks whether the OK button exists before wiring it. getActivity() is non-null
     * only while the fragment is attached.
     */
    @OnClick(R.id.fragment_answer_ok_btn)
    @Optional
    public void onOkBtnClick(){
        getActivity().finish();
    }
}
