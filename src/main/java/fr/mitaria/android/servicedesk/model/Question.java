/*
 * Holds one question from the bank, its four Answer objects and the user's state in the current
 * run, and moves all of it through a Parcel. The constructor fixes the bank values and leaves the
 * run state empty. After that, only userAnswer, answerNumber, marked and the Answer flags change,
 * through the setters and toggleMarked.
 */
package fr.mitaria.android.servicedesk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A question of the bank with its four answers (A to D), and the user's state in the current run.
 */
public class Question implements Parcelable {

    private String title;
    private ArrayList<Answer> answers;
    /**
     * The letter of the correct answer, "A" to "D".
     */
    private String correctAnswer;
    private String explanation;
    private String pmbok;
    private int areaId;

    /**
     * The letter the user chose, or null when no answer counts.
     */
    private String userAnswer;
    /**
     * The index (0 to 3) of the user's answer, or -1.
     */
    private int answerNumber = -1;
    private boolean marked;

    /**
     * A new question is unanswered: userAnswer null, answerNumber -1 and marked false, which is
     * the state the bank queries hand out.
     */
    public Question(String title, ArrayList<Answer> answers, String correctAnswer, String explanation,
                    String pmbok, int areaId) {
        this.title = title;
        this.answers = answers;
        this.correctAnswer = correctAnswer;
        this.explanation = explanation;
        this.pmbok = pmbok;
        this.areaId = areaId;
    }

    /**
     * Reads the nine values in exactly the order writeToParcel writes them; the answers come back
     * through Answer.CREATOR, so each keeps its choisen and marked flags, and a null userAnswer
     * comes back as null.
     */
    protected Question(Parcel in) {
        title = in.readString();
        answers = in.createTypedArrayList(Answer.CREATOR);
        correctAnswer = in.readString();
        explanation = in.readString();
        pmbok = in.readString();
        areaId = in.readInt();
        userAnswer = in.readString();
        answerNumber = in.readInt();
        marked = in.readByte() != 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public String getTitle() {
        return title;
    }

    /**
     * Returns the list itself, so setting a flag on one of its Answer objects changes this
     * question's state.
     */
    public ArrayList<Answer> getAnswers() {
        return answers;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getPmbok() {
        return pmbok;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getAnswerNumber() {
        return answerNumber;
    }

    public void setAnswerNumber(int answerNumber) {
        this.answerNumber = answerNumber;
    }

    public boolean isMarked() {
        return marked;
    }

    /**
     * Flips the flag on each call, so a second call clears it.
     */
    public void toggleMarked() {
        marked = !marked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Written as a typed list to match createTypedArrayList on the reading side; any other
        // write form would break the reading of every later field.
        dest.writeTypedList(answers);
        dest.writeString(correctAnswer);
        dest.writeString(explanation);
        dest.writeString(pmbok);
        dest.writeInt(areaId);
        dest.writeString(userAnswer);
        dest.writeInt(answerNumber);
        dest.writeByte((byte) (marked ? 1 : 0));
    }
}
