package com.weldabex.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.weldabex.app.MainGame;
import com.weldabex.host.GameSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Test
	public void newQuestionsOnTheCurrentPageOldOnesEarlierNothingOnALockedPage() throws Exception {
		// saved by an earlier session: chapter 0 done, chapter 1 not begun
		Game.saved("titlenum", 10);
		Game.saved("curChapter", 1);
		GameSurface game = Game.pages();
		int meshes = Game.meshes();

		Game.tap(game, Game.PAGE);
		assertSame(MainGame.questionScreen, MainGame.currentScreen);
		// Chapter 0 is done, so its page replays old questions.
		assertTrue(TitleScreen.oldTitle);
		assertEquals("7 + 4 = ?", GameSurface.shownQuestion().getTitle());
		// a replayed question doesn't move the progress on
		Game.answer(game, true);
		// The count stays at 10 because a replay does not move the progress.
		assertEquals(10, GameSession.correctCount);
		Game.boardShown(game);
		Game.tap(game, Game.NEXT);
		assertEquals("3 + 7 = ?", GameSurface.shownQuestion().getTitle());
		game.key(KeyEvent.KEYCODE_BACK);
		// A single frame is enough for BACK to return to the pages.
		assertTrue(game.until(MainGame.chapterScreen, 1));
		// the pages shown again hold no more than the first time
		assertEquals(meshes, Game.meshes());

		swipeLeft(game, 350);
		// One swipe moves one page.
		assertEquals(1, MainGame.chapterScreen.rollIndex);
		// On the current page, which is chapter 1, this tap opens the new question and not a
		// replay.
		Game.tap(game, Game.OLD);
		assertSame(MainGame.questionScreen, MainGame.currentScreen);
		assertFalse(TitleScreen.oldTitle);
		assertEquals("11 - 8 = ?", GameSurface.shownQuestion().getTitle());
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.until(MainGame.chapterScreen, 1));

		// First the pages are turned back to the same page as before.
		swipeLeft(game, 350);
		// let go below the pages
		swipeLeft(game, 700);
		// Letting go below the pages still completes the turn.
		assertEquals(2, MainGame.chapterScreen.rollIndex);
		Game.tap(game, Game.PAGE);
		Game.tap(game, Game.OLD);
		// Page 2 is locked, so neither tap opens a question.
		assertSame(MainGame.chapterScreen, MainGame.currentScreen);
	}

	/**
	 * A finger dragged across the pages to the left, and let go at height y, turns to the next page,
	 * and it comes to rest.
	 */
	private static void swipeLeft(GameSurface game, float y) {
		TitleScreen pages = MainGame.chapterScreen;
		float from = pages.pageStage.getCamera().position.x;
		game.touch(MotionEvent.ACTION_DOWN, 460, 350);
		game.frame();
		// The finger moves from 460 to 20, a drag of 440 pixels.
		game.touch(MotionEvent.ACTION_MOVE, 20, 350);
		game.frame();
		// the pages follow the finger from where they stood
		assertEquals(from + 440, pages.pageStage.getCamera().position.x, 0.5f);
		// The finger moves vertically before it is lifted, so only the release height differs.
		game.touch(MotionEvent.ACTION_MOVE, 20, y);
		game.frame();
		game.touch(MotionEvent.ACTION_UP, 20, y);
		// Three seconds of game clock for the pages to snap to rest.
		game.frames(30);
		// At rest, the camera is centred on the current page: its left x plus half the page width.
		assertEquals(pages.bgImages[pages.rollIndex].getX() + TitleScreen.pageWidth / 2, pages.pageStage.getCamera().position.x, 0.5f);
	}
}
