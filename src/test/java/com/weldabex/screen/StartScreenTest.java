/*
 * Walks the start screen: the start button appears within twelve frames with the first music track
 * playing, the horn turns sound and music off and on together with the horn-off button, BACK opens
 * a quit window that blocks the main stage until Cancel closes it, and Start opens the chapter
 * pages.
 */
package com.weldabex.screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.weldabex.app.MainGame;
import com.weldabex.host.GameSurface;
import com.weldabex.quiz.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void startButtonAfterTheOpeningHornAndQuitWindow() throws Exception {
		GameSurface game = Game.startScreen();
		PlayScreen start = MainGame.startScreen;
		assertFalse(start.startButton.isVisible());
		// Twelve frames is 1.2 seconds of host clock at GameSurface's tenth of a second per frame.
		game.frames(12);
		assertTrue(start.startButton.isVisible());
		assertTrue(SoundManager.musics[0].isPlaying());

		Game.tap(game, Game.HORN);
		assertFalse(PlayScreen.soundOn);
		assertFalse(SoundManager.musics[0].isPlaying());
		assertTrue(PlayScreen.hornOffButton.isVisible());
		Game.tap(game, Game.HORN);
		assertTrue(PlayScreen.soundOn);
		assertTrue(SoundManager.musics[0].isPlaying());
		assertFalse(PlayScreen.hornOffButton.isVisible());

		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(start.menuOpen);
		assertNotNull(start.menuWindow.getParent());
		// the main stage doesn't answer while the window is open
		Game.tap(game, Game.HORN);
		assertTrue(PlayScreen.soundOn);
		Game.tap(game, Game.CANCEL);
		assertFalse(start.menuOpen);
		// Cancel takes the window off its parent rather than hiding it, and leaves the start
		// screen current.
		assertNull(start.menuWindow.getParent());
		assertSame(start, MainGame.currentScreen);

		Game.tap(game, Game.START);
		assertSame(MainGame.chapterScreen, MainGame.currentScreen);
	}
}
