/*
 * Checks MainGame's save and load of the stars in AnswerScreen.score and the correct count:
 * loading before any save leaves the values in play, and a saved pair comes back after both fields
 * are zeroed.
 */
package com.weldabex.screen;

import static org.junit.Assert.assertEquals;

import com.weldabex.app.MainGame;
import com.weldabex.host.GameSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	@Test
	public void savedStarsAndCorrectCountComeBack() throws Exception {
		GameSurface.start();
		AnswerScreen.score = 12;
		GameSession.correctCount = 3;
		// nothing saved yet: the values in play stay
		MainGame.loadProgress();
		assertEquals(12, AnswerScreen.score);
		assertEquals(3, GameSession.correctCount);

		AnswerScreen.score = 77;
		GameSession.correctCount = 23;
		MainGame.saveProgress();
		// Zeroing before the load proves that 77 and 23 come back from storage, not from the
		// fields.
		AnswerScreen.score = 0;
		GameSession.correctCount = 0;
		MainGame.loadProgress();
		assertEquals(77, AnswerScreen.score);
		assertEquals(23, GameSession.correctCount);
	}
}
