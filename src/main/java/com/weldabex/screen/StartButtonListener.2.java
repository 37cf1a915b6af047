package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * Opens the level screen on release, only if the touch ends over the start button.
 */
final class StartButtonListener extends InputListener {
	StartButtonListener(GameSession session)
	{
		screen = session;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Returning true is what makes scene2d deliver the matching touchUp.
		return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (UiUtils.isButtonTouchedOnScreen(this.screen.startButton, MainGame.titleState))
		{
			SoundManager.playSound(1);
			MainGame.backScreen = MainGame.currentScreen;
			MainGame.switchScreen(MainGame.levelScreen);
		}
	}

	final GameSession screen;
}
