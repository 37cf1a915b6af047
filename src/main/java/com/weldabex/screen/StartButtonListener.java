package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * Starts play from the start screen when released over the start button while the menu is closed.
 * Made for the question screen instead, it opens the level screen on release, only if the touch
 * ends over that screen's start button.
 */
final class StartButtonListener extends InputListener {
	final PlayScreen screen;
	final GameSession session;

	StartButtonListener(PlayScreen screen) {
		super();
		this.screen = screen;
		this.session = null;
	}

	StartButtonListener(GameSession session)
	{
		this.screen = null;
		this.session = session;
	}

	@Override
	public final boolean touchDown(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		// Returning true claims the touch so touchUp is delivered to this listener.
		return true;
	}

	@Override
	public final void touchUp(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		if (session != null) {
			if (UiUtils.isButtonTouchedOnScreen(this.session.startButton, MainGame.questionScreen))
			{
				SoundManager.playSound(1);
				MainGame.backScreen = MainGame.currentScreen;
				MainGame.switchScreen(MainGame.shopScreen);
			}
			return;
		}
		if (!screen.menuOpen) {
			if (UiUtils.isButtonTouchedOnScreen(screen.startButton, MainGame.startScreen)) {
				SoundManager.playSound(1);
				MainGame.switchScreen(MainGame.chapterScreen);
			}
		}
	}
}
