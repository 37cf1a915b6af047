/*
 * Exits the application from the quit menu. touchDown returns true so the release arrives, drags
 * are ignored, and touchUp calls Gdx.app.exit only when the touch ends over quitButton, tested at
 * the window's scaled offset.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.UiUtils;

final class QuitListener extends InputListener {
	final PlayScreen screen;

	QuitListener(PlayScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		return true;
	}

	@Override
	public final void touchDragged(InputEvent arg0, float arg1, float arg2, int arg3) {
	}

	@Override
	public final void touchUp(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		if (UiUtils.isPointInButton(screen.quitButton, 19f*MainGame.scaleX, 264f*MainGame.scaleY))
			Gdx.app.exit();
	}
}
