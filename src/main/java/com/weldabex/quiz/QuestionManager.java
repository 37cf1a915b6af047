/*
 * Keeps quiz progress in the persisted "subject" preferences and serves questions from a chapter
 * list loaded once from a decrypted JSON asset. It tracks two positions: the stored progress under
 * curChapter and curSubject, and a browsing position made of the in-memory currentChapter plus a
 * per-chapter row key. Counters run 0 to 9 within a chapter, and the getters return null once
 * their chapter is past 11. Every preference write is flushed at once.
 */
package com.weldabex.quiz;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.weldabex.model.ProductDetail;
import com.weldabex.model.ProductInfo;
import com.weldabex.share.ShareRegistry;

import java.util.ArrayList;
import java.util.List;

public final class QuestionManager {

    private static List subjects;
    /**
     * Opened when the class initialises, so Gdx.app must already be set by then.
     */
    private static Preferences pre = Gdx.app.getPreferences("subject");

    /**
     * Bumps a stored counter and returns the new value: a missing key stores and returns 0, and a
     * stored 4 becomes 5.
     */
    private static int generalCount(final String sname) {
        int i = 0;

        if (pre.contains(sname)) {
            i = pre.getInteger(sname);
            i += 1;
        }
        pre.putInteger(sname, i);
        pre.flush();

        return i;
    }

    private static List parseQuestions(final JSONArray subjectSubsJASON) {
        int size = subjectSubsJASON.size();
        List quests = new ArrayList(10);
        for (int j = 0; j < size; j++) {
            JSONObject item = subjectSubsJASON.getJSONObject(j);
            ProductDetail code = new ProductDetail();

            code.setId(j);
            code.setTitle(item.getString("question"));
            code.setSummary(item.getString("keyword"));
            JSONArray arr = item.getJSONArray("option");
            // With at most four options the length-4 array is filled in place; more options get a
            // new, larger array.
            String[] tags = arr.toArray(new String[4]);
            code.setOptions(tags);
            code.setAnswer(item.getString("answer"));
            code.setDescription(item.getString("desc"));
            code.setPic(item.getString("pic"));

            quests.add(code);
        }
        return quests;
    }

    /**
     * Counts one more answered question. A count of 9 marks the chapter's tenth question, so
     * curChapter goes up and the next chapter starts again from 0. For example, curSubject 8 turns
     * into 9 and chapter 2 becomes chapter 3.
     */
    public static void advanceChapterIfDone() {
        //章节完成则进入下一个章节
        if (generalCount("curSubject") == 9) {
            //[0,11]
            int cnum = pre.getInteger("curChapter") + 1;
            pre.putInteger("curChapter", cnum);
            pre.flush();

            removePreference("curSubject");
            // curChapter is read after the write above, so this clears the new chapter's row key.
            removePreference("chapter" + pre.getInteger("curChapter") + "_rowNum");
        }
    }
    /**
     * Browsing chapter, held only in memory and 0 after a restart.
     */
    private static int currentChapter;

    public static void setCurrentChapter(int aC) {
        currentChapter = aC;
        removePreference("chapter" + currentChapter + "_rowNum");
    }

    /**
     * Peeks at what generalCount would return next without storing it: a missing key gives 0, and
     * a stored 3 gives 4.
     */
    private static int getCounter(final String sname) {
        if (pre.contains(sname)) {
            return pre.getInteger(sname) + 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns the question after the last one counted, or question 0 before any count exists.
     */
    public static ProductDetail getCurrentQuestion() {
        int x = pre.getInteger("curChapter");
        if (x > 11) {
            return null;
        }
        ProductInfo item = (ProductInfo) (QuestionManager.loadSubjects().get(x));
        return (ProductDetail) item.getItems().get(getCounter("curSubject"));
    }

    private static String chapterRowKey(int x) {
        return ("chapter" + x + "_rowNum");
    }

    /**
     * Returns the last counted question itself; a missing curSubject reads as 0.
     */
    public static ProductDetail peekQuestion() {
        int x = pre.getInteger("curChapter");
        if (x > 11) {
            return null;
        }
        ProductInfo item = (ProductInfo) (QuestionManager.loadSubjects().get(x));
        return (ProductDetail) item.getItems().get(pre.getInteger("curSubject"));
    }

    private static void removePreference(final String name) {
        pre.remove(name);
        pre.flush();
    }

    public static ProductDetail getChapterQuestion() {
        if (currentChapter > 11) {
            return null;
        }
        int row = getCounter(chapterRowKey(currentChapter));
        ProductInfo item = (ProductInfo) (QuestionManager.loadSubjects().get(currentChapter));
        return (ProductDetail) item.getItems().get(row);
    }

    public static ProductDetail getQuestionAtRow() {
        if (currentChapter > 11) {
            return null;
        }
        String k = chapterRowKey(currentChapter);
        int row = pre.getInteger(k);
        ProductInfo item = (ProductInfo) (QuestionManager.loadSubjects().get(currentChapter));
        return (ProductDetail) item.getItems().get(row);
    }

    public static void advanceSubject() {
        // Checked before the row counter below is bumped, since afterwards the two positions no
        // longer match.
        if (isAtCurrentPosition()) {
            advanceChapterIfDone();
        }
        String cmName = chapterRowKey(currentChapter);
        //章节完成则进入下一个章节
        if (generalCount(cmName) == 9) {
            // After the tenth browsed row the next chapter opens and both row keys are dropped, so
            // each restarts at 0.
            ++currentChapter;
            removePreference(cmName);
            removePreference(chapterRowKey(currentChapter));
        }
    }

    /**
     * Missing keys read as 0, so on a fresh install browsing chapter 0 counts as matching the
     * stored position.
     */
    public static boolean isAtCurrentPosition() {
        return (currentChapter == pre.getInteger("curChapter"))
                && (pre.getInteger(chapterRowKey(currentChapter)) == pre.getInteger("curSubject"));
    }

    /**
     * Loaded once and cached. The file text goes through the share handler's decrypt before
     * parsing, and each entry becomes one ProductInfo chapter.
     */
    private static List loadSubjects() {
        if (subjects == null) {
            subjects = new ArrayList(12);
            String subjectsJSON = Gdx.files.internal("data/file/subjects.txt").readString("UTF-8");
            JSONArray subjectsJASON = (JSONArray) JSON.parse(ShareRegistry.getHandler().decrypt(subjectsJSON));
            int size = subjectsJASON.size();
            for (int i = 0; i < size; i++) {
                JSONObject subjectJSON = subjectsJASON.getJSONObject(i);
                ProductInfo item = new ProductInfo();

                item.setCode(i);
                item.setName(subjectJSON.getString("name"));
                JSONArray arrJSON = subjectJSON.getJSONArray("subjects");
                item.setItems(QuestionManager.parseQuestions(arrJSON));
                subjects.add(item);
            }
        }
        return subjects;
    }
}
