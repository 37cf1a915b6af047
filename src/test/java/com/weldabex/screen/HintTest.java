/*
 * Checks the hint button on a typed-out question: with enough stars it spends ten, counts the
 * question as answered and opens the answer board showing the right letter's word region and the
 * star region numbered by the question's pic; with nine stars it opens the shop and changes
 * nothing.
 */
package com.weldabex.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.weldabex.app.MainGame;
import com.weldabex.host.GameSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintTest {

	@Test
	public void hintSpendsTenStarsShowsTheAnswerAndAdvances() throws Exception {
		GameSurface game = Game.question();
		Game.typed(game);
		// Word regions count from 1, so answer A, index 0, is region 1.
		int letter = Game.letter(true) + 1;
		int pic = Integer.parseInt(GameSurface.shownQuestion().getPic());
		int stars = AnswerScreen.score;

		Game.tap(game, Game.HINT);
		assertSame(MainGame.answerScreen, MainGame.currentScreen);
		assertEquals(stars - 10, AnswerScreen.score);
		assertEquals(1, GameSession.correctCount);
		assertSame(AnswerScreen.wordAtlas.findRegion("word", letter), AnswerScreen.wordRegion);
		assertSame(PlayScreen.starAtlas.findRegion("star", pic), PlayScreen.starRegion);

		Game.boardShown(game);
		Game.tap(game, Game.NEXT);
		Game.typed(game);
		// Nine is one short of the hint's price of ten.
		AnswerScreen.score = 9;
		Game.tap(game, Game.HINT);
		assertSame(MainGame.shopScreen, MainGame.currentScreen);
		assertEquals(9, AnswerScreen.score);
		assertEquals(1, GameSession.correctCount);
	}
}
