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
		assertTrue(game.until(MainGame.mainMenu, 620));
		assertSame(MainGame.mainMenu.bgAtlas.findRegion("b"), MainGame.mainMenu.frameRegion);
		int meshes = Game.meshes();

		int stars = AnswerScreen.score;
		Game.tap(game, Game.RETRY);
		assertSame(MainGame.titleState, MainGame.currentScreen);
		assertSame(question, GameSurface.shownQuestion());
		assertEquals(stars - 6, AnswerScreen.score);
		assertTrue(MainGame.titleState.countdown > 590);
		assertTrue(MainGame.titleState.answerRevealed);

		// the same retry on the wrong board, with too few stars
		Game.answer(game, false);
		assertSame(MainGame.mainMenu, MainGame.currentScreen);
		// the board shown again holds no more than the first time
		assertEquals(meshes, Game.meshes());
		AnswerScreen.score = 5;
		Game.tap(game, Game.RETRY);
		assertSame(MainGame.levelScreen, MainGame.currentScreen);
		assertEquals(5, AnswerScreen.score);
	}
}
