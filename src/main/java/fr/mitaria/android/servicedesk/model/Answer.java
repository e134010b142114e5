/*
 * Holds the text of one answer with its two per-run flags, and carries all three through a Parcel.
 * This lets a question's answers keep their state when the question is put into an Intent or
 * Bundle.
 */
package fr.mitaria.android.servicedesk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of a question's four answers. Chosen is the user's pick; marked is an answer struck out.
 */
public class Answer implements Parcelable {

    private String answer;
    private boolean choisen;
    private boolean marked;

    public Answer(String answer) {
        this.answer = answer;
    }

    /**
     * Reads in the order writeToParcel writes: the text, then choisen and marked as one byte each,
     * where any non-zero byte means true; changing the order on one side only would swap the
     * flags.
     */
    protected Answer(Parcel in) {
        answer = in.readString();
        choisen = in.readByte() != 0;
        marked = in.readByte() != 0;
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public boolean isChoisen() {
        return choisen;
    }

    public void setChoisen(boolean choisen) {
        this.choisen = choisen;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answer);
        dest.writeByte((byte) (choisen ? 1 : 0));
        dest.writeByte((byte) (marked ? 1 : 0));
    }
}
