/*
 * Plays the first question through the game's real screens: a right letter adds three stars and
 * one correct answer and shows the answer board, Next brings the following question, and a wrong
 * letter shows the wrong board while stars, correct count and shown question stay as they were.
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
public class AnsweringTest {

	@Test
	public void rightLetterOpensTheAnswerBoardWrongLetterTheWrongBoard() throws Exception {
		GameSurface game = Game.question();
		assertEquals("7 + 4 = ?", GameSurface.shownQuestion().getTitle());
		// released before the title is typed out: ignored
		Game.tap(game, Game.LETTERS[Game.letter(true)]);
		assertSame(MainGame.questionScreen, MainGame.currentScreen);
		assertEquals(0, GameSession.correctCount);

		int stars = AnswerScreen.score;
		Game.answer(game, true);
		assertSame(MainGame.answerScreen, MainGame.currentScreen);
		assertEquals(stars + 3, AnswerScreen.score);
		assertEquals(1, GameSession.correctCount);
		// The answer is A, index 0, and word regions count from 1, so the board shows word region
		// 1.
		assertSame(AnswerScreen.wordAtlas.findRegion("word", 1), AnswerScreen.wordRegion);

		Game.boardShown(game);
		Game.tap(game, Game.NEXT);
		assertSame(MainGame.questionScreen, MainGame.currentScreen);
		String second = GameSurface.shownQuestion().getTitle();
		Game.answer(game, false);
		assertSame(MainGame.loseScreen, MainGame.currentScreen);
		assertSame(MainGame.loseScreen.atlas.findRegion("wrong", 1), MainGame.loseScreen.frameRegion);
		assertEquals(1, GameSession.correctCount);
		assertEquals(stars + 3, AnswerScreen.score);
		// A wrong answer does not move on to another question.
		assertEquals(second, GameSurface.shownQuestion().getTitle());
	}
}
