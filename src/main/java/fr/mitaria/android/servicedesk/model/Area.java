package fr.mitaria.android.servicedesk.model;

import java.util.ArrayList;

/**
 * An area of the question bank, with the number of its questions the current version can read.
 */
public class Area {

    private int areaId;
    private String areaName;
    private int questionsCount;
    private ArrayList<Question> questions;

    public Area(int areaId, String areaName, int questionsCount) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.questionsCount = questionsCount;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getQuestionsCount() {
        return questionsCount;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }
}
