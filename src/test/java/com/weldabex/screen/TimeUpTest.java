/*
 * Lets the question's timer run out and checks the time-up board, then Retry: it costs six stars
 * and returns to the same question with a fresh countdown and its choices already live. The same
 * Retry on the wrong board with only five stars opens the shop instead.
 */
package com.weldabex.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldabex.app.MainGame;
import com.weldabex.host.GameSurface;
import com.weldabex.model.ProductDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUpTest {

	@Test
	public void timeUpBoardAndRetryWithAFreshTimer() throws Exception {
		GameSurface game = Game.question();
		ProductDetail question = GameSurface.shownQuestion();
		Game.typed(game);
		// Up to 620 frames, 62 seconds, allowing for a countdown that restarts above 590.
		assertTrue(game.until(MainGame.loseScreen, 620));
		// The time-up board draws region "b" of its background atlas, where the wrong board draws
		// a "wrong" region.
		assertSame(MainGame.loseScreen.bgAtlas.findRegion("b"), MainGame.loseScreen.frameRegion);
		// Meshes are counted with the board up once, so its second showing can be compared against
		// them.
		int meshes = Game.meshes();

		int stars = AnswerScreen.score;
		Game.tap(game, Game.RETRY);
		assertSame(MainGame.questionScreen, MainGame.currentScreen);
		assertSame(question, GameSurface.shownQuestion());
		assertEquals(stars - 6, AnswerScreen.score);
		assertTrue(MainGame.questionScreen.countdown > 590);
		assertTrue(MainGame.questionScreen.answerRevealed);

		// the same retry on the wrong board, with too few stars
		Game.answer(game, false);
		assertSame(MainGame.loseScreen, MainGame.currentScreen);
		// the board shown again holds no more than the first time
		assertEquals(meshes, Game.meshes());
		// Five is one below the retry's price of six.
		AnswerScreen.score = 5;
		Game.tap(game, Game.RETRY);
		assertSame(MainGame.shopScreen, MainGame.currentScreen);
		assertEquals(5, AnswerScreen.score);
	}
}
