package com.weldabex.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.weldabex.app.MainGame;
import com.weldabex.host.GameSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NextTest {

	@Test
	public void chapterPassedBoardAfterEachTenthQuestionAndTheGameAfterTheLast() throws Exception {
		// saved by an earlier session: nine right, the next question is chapter 0's tenth
		Game.saved("titlenum", 9);
		Game.saved("curSubject", 8);
		GameSurface game = Game.question();
		assertEquals(9, GameSession.correctCount);
		// The baseline is taken before any board exists. Later counts must return to it.
		int meshes = Game.meshes();
		String pic = GameSurface.shownQuestion().getPic();
		Game.answer(game, true);
		Game.boardShown(game);
		// the board shares the answer on it, though the progress is on the next chapter now
		Game.tap(game, Game.BOARD_SHARE);
		assertSharedAnswer(pic);
		Game.tap(game, Game.NEXT);
		// The tenth right answer of a chapter leads to the pass screen.
		assertSame(MainGame.passScreen, MainGame.currentScreen);
		// The game is not passed, since more chapters remain.
		assertFalse(MenuScreen.gamePassed);

		Game.tap(game, Game.PASSED_START);
		assertSame(MainGame.questionScreen, MainGame.currentScreen);
		// The pass screen's start button opens the first question of chapter 1.
		assertEquals("11 - 8 = ?", GameSurface.shownQuestion().getTitle());
		// the boards and the question screen left behind hold nothing more
		assertEquals(meshes, Game.meshes());
		Game.answer(game, true);
		Game.boardShown(game);
		// as if this was the 119th: next is the last question of the last chapter
		GameSession.correctCount = 119;
		Preferences saved = Gdx.app.getPreferences("subject");
		saved.putInteger("curChapter", 11);
		saved.putInteger("curSubject", 8);
		saved.flush();
		Game.tap(game, Game.NEXT);
		assertSame(MainGame.questionScreen, MainGame.currentScreen);
		// The last question of chapter 11.
		assertEquals("2 + 4 x 2 = ?", GameSurface.shownQuestion().getTitle());
		pic = GameSurface.shownQuestion().getPic();

		Game.answer(game, true);
		Game.boardShown(game);
		Game.tap(game, Game.BOARD_SHARE);
		assertSharedAnswer(pic);
		Game.tap(game, Game.NEXT);
		assertSame(MainGame.passScreen, MainGame.currentScreen);
		assertTrue(MenuScreen.gamePassed);
		// 120 right answers, twelve chapters of ten, pass the whole game.
		assertEquals(120, GameSession.correctCount);
		// When the game is passed, the pass screen shows no start button.
		assertNull(MainGame.passScreen.startButton);
	}

	/**
	 * Reads the last shared image from the service under this descriptor and checks its corner
	 * against the template named "answer" plus the question's pic.
	 */
	private static void assertSharedAnswer(String pic) throws Exception {
		UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		Game.shared(service, Game.template("answer" + pic));
	}
}
