/*
 * Exercises QuestionManager's two positions over the question bank: the main progress, which
 * getCurrentQuestion reads and advanceChapterIfDone moves, and a chapter replay, set by
 * setCurrentChapter, which advanceSubject walks until it meets the main progress and then moves
 * on. GameSurface.start() runs first so that Gdx preferences and the share handler's decrypt,
 * through which the bank is read, exist. A second test checks that decrypt rejects input it did
 * not produce.
 */
package com.weldabex.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.weldabex.host.GameSurface;
import com.weldabex.model.ProductDetail;
import com.weldabex.share.AndroidShareHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

	@Test
	public void newQuestionsInOrderThenNextChapterAndReplayOfAnEarlierOne() throws Exception {
		GameSurface.start();
		// the bank's first question, read through the share handler's decrypt
		ProductDetail first = QuestionManager.getCurrentQuestion();
		assertEquals("7 + 4 = ?", first.getTitle());
		assertEquals("A", first.getAnswer());

		List<String> chapter = new ArrayList<String>();
		// Ten reads and advances cover one chapter; all ten titles differ, so each advance moves
		// to a new question, and afterwards the current question is the next chapter's first.
		for (int i = 0; i < 10; i++) {
			chapter.add(QuestionManager.getCurrentQuestion().getTitle());
			QuestionManager.advanceChapterIfDone();
		}
		assertEquals(10, new HashSet<String>(chapter).size());
		assertEquals("3 + 7 = ?", chapter.get(1));
		ProductDetail next = QuestionManager.getCurrentQuestion();
		assertEquals("11 - 8 = ?", next.getTitle());

		// replaying chapter 0 leaves the main progress where it is
		QuestionManager.setCurrentChapter(0);
		// The replay starts at the chapter's first question and hands back the very object the
		// main progress returned earlier.
		assertSame(first, QuestionManager.getChapterQuestion());
		assertFalse(QuestionManager.isAtCurrentPosition());
		// The count starts at 1 because the replay already stands on question 0; each step must
		// match the title recorded in the first loop while the main progress stays on the next
		// chapter's first question.
		for (int i = 1; i < 10; i++) {
			QuestionManager.advanceSubject();
			assertEquals(chapter.get(i), QuestionManager.getChapterQuestion().getTitle());
			assertSame(next, QuestionManager.getCurrentQuestion());
		}
		// past its tenth question the replay reaches the main progress, and from there moves it on
		QuestionManager.advanceSubject();
		assertSame(next, QuestionManager.getChapterQuestion());
		assertTrue(QuestionManager.isAtCurrentPosition());
		QuestionManager.advanceSubject();
		assertEquals("5 - 3 = ?", QuestionManager.getCurrentQuestion().getTitle());

		// Chapter 12 lies past the last chapter, 11, so getCurrentQuestion returns null there; the
		// chapter is read back from the "subject" preferences, not only held in memory.
		Preferences saved = Gdx.app.getPreferences("subject");
		saved.putInteger("curChapter", 12);
		saved.flush();
		assertNull(QuestionManager.getCurrentQuestion());
	}

	@Test
	public void decryptRefusesTextItDidNotEncrypt() {
		// decrypt must throw a RuntimeException with the message "decrypt exception!"; returning
		// normally falls through to the AssertionError below.
		try {
			new AndroidShareHandler().decrypt("bm90IGVuY3J5cHRlZA==");
		} catch (RuntimeException e) {
			assertEquals("decrypt exception!", e.getMessage());
			return;
		}
		throw new AssertionError("decrypted");
	}
}
