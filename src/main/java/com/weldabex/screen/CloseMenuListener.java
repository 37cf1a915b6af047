/*
 * Closes a PlayScreen's quit menu. touchDown claims the touch so touchUp arrives, and a release
 * over the cancel button, tested at the window's scaled position, removes the window and clears
 * menuOpen.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.UiUtils;

final class CloseMenuListener extends InputListener {
	final PlayScreen screen;

	CloseMenuListener(PlayScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		return true;
	}

	@Override
	public final void touchUp(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		if (UiUtils.isPointInButton(screen.cancelButton, 19f*MainGame.scaleX, 264f*MainGame.scaleY)) {
			screen.menuWindow.remove();
			screen.menuOpen = false;
		}
	}
}
