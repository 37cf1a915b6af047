/*
 * Turns sound off from the start screen. While the quit menu is closed, a release over
 * hornOnButton clears the shared soundOn flag and pauses background music.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

final class SoundOffListener extends InputListener {
	final PlayScreen screen;

	SoundOffListener(PlayScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		return true;
	}

	@Override
	public final void touchUp(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		if (!screen.menuOpen) {
			if (UiUtils.isButtonTouchedOnScreen(PlayScreen.hornOnButton, MainGame.startScreen)) {
				System.out.println("closeeeeeeeeeeeeee");
				PlayScreen.soundOn = false;
				SoundManager.pauseBackgroundMusic();
				// Both horn buttons sit at the same spot, so swapping visibility shows the off
				// icon in place of the on icon. PlayScreen.show reads soundOn to restore this on
				// the next visit.
				PlayScreen.hornOnButton.setVisible(false);
				PlayScreen.hornOffButton.setVisible(true);
			}
		}
	}
}
