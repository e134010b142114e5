/*
 * Supplies one question page per list entry to a view pager. Each page is built by
 * QuestionsFragment.newInstance with the same mode value.
 */
package fr.mitaria.android.servicedesk.screens.question;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import fr.mitaria.android.servicedesk.model.Question;

import java.util.ArrayList;

public class QuestionsPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Question> questions;

    /**
     * Passed unchanged to every page, so all pages share one mode.
     */
    private int isExam;

    public QuestionsPagerAdapter(FragmentManager fm, ArrayList<Question> questions, int isExam) {
        super(fm);
        this.questions = questions;
        this.isExam = isExam;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for position i, where i
        // runs from 0 to getCount() - 1.
        return QuestionsFragment.newInstance(questions.get(i), isExam);
    }

    @Override
    public int getCount() {
        // The count follows the list the adapter holds, which is kept by reference and not copied.
        return questions.size();
    }
}
