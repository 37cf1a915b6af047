/*
 * Turns sound back on from the start screen. While the quit menu is closed, a release over
 * hornOffButton sets soundOn and restarts background music.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

final class SoundOnListener extends InputListener {
	final PlayScreen screen;

	SoundOnListener(PlayScreen screen) {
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
			if (UiUtils.isButtonTouchedOnScreen(PlayScreen.hornOffButton, MainGame.startScreen)) {
				System.out.println("OPENNNNNNNNNNN");
				PlayScreen.soundOn = true;
				SoundManager.playBackgroundMusic();
				// The on and off buttons share one spot, so this swap restores the on icon. show
				// uses soundOn for the same choice.
				PlayScreen.hornOnButton.setVisible(true);
				PlayScreen.hornOffButton.setVisible(false);
			}
		}
	}
}
