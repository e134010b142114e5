package fr.mitaria.android.servicedesk.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import fr.mitaria.android.servicedesk.model.Answer;
import fr.mitaria.android.servicedesk.model.Area;
import fr.mitaria.android.servicedesk.model.Question;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The question bank. It is built from the SQL text in the assets when the database is first
 * created. Every query takes the free-version flag: the free version reads only the free part.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "servicedesk.db";
    private static final int DB_VERSION = 1;
    private static final String[] SQL_ASSETS = {"schema.sql", "questions.sql"};

    private static final String SELECT_QUESTIONS = "SELECT question, answer_a, answer_b, answer_c, answer_d,"
            + " correct_answer, explanation, pmbok, area_id FROM questions WHERE ";
    /**
     * Its parameter is "1" for the free version, which then reads only free questions.
     */
    private static final String FREE_PART = "(is_free = 1 OR ? = '0')";

    private static DBHelper instance;

    private final Context context;
    /**
     * Start time of the current run, in milliseconds.
     */
    private long time;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Called by the application on each start, before any screen reads the bank.
     */
    public static void init(Context context) {
        instance = new DBHelper(context);
    }

    public static DBHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String asset : SQL_ASSETS) {
            try (InputStream in = context.getAssets().open(asset)) {
                String sql = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                for (String statement : sql.split(";\\s*\\n")) {
                    if (!statement.trim().isEmpty())
                        db.execSQL(statement);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Can't read " + asset, e);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every area, with the number of its questions that the version can read.
     */
    public ArrayList<Area> getAreas(boolean isFree) {
        ArrayList<Area> areas = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT a._id, a.name, COUNT(q._id) FROM areas a"
                + " LEFT JOIN questions q ON q.area_id = a._id AND " + FREE_PART
                + " GROUP BY a._id ORDER BY a._id", new String[]{free(isFree)})) {
            while (cursor.moveToNext())
                areas.add(new Area(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
        }
        return areas;
    }

    /**
     * The questions of one area, unanswered.
     */
    public ArrayList<Question> retakeAreaQuestions(int areaId, boolean isFree) {
        return readQuestions(SELECT_QUESTIONS + "area_id = ? AND " + FREE_PART + " ORDER BY _id",
                String.valueOf(areaId), free(isFree));
    }

    /**
     * Up to count questions drawn at random from all areas, unanswered.
     */
    public ArrayList<Question> getTrainingExamData(int count, boolean isFree) {
        return readQuestions(SELECT_QUESTIONS + FREE_PART + " ORDER BY RANDOM() LIMIT ?",
                free(isFree), String.valueOf(count));
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    private static String free(boolean isFree) {
        return isFree ? "1" : "0";
    }

    private ArrayList<Question> readQuestions(String sql, String... args) {
        ArrayList<Question> questions = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                ArrayList<Answer> answers = new ArrayList<>();
                for (int i = 1; i <= 4; i++)
                    answers.add(new Answer(cursor.getString(i)));
                questions.add(new Question(cursor.getString(0), answers, cursor.getString(5),
                        cursor.getString(6), cursor.getString(7), cursor.getInt(8)));
            }
        }
        return questions;
    }
}
