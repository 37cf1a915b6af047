/*
 * Handles the answer screen's confirm button. touchDown returns true so the release is delivered,
 * and a release over AnswerScreen.confirmButton plays sound 1 and asks the registered share
 * handler to share the answer.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;
import com.weldabex.share.ShareRegistry;

final class ConfirmListener extends InputListener {
	ConfirmListener() {
		super();
	}

	@Override
	public final boolean touchDown(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		return true;
	}

	@Override
	public final void touchUp(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		if (UiUtils.isButtonTouchedOnScreen(AnswerScreen.confirmButton, MainGame.answerScreen)) {
			SoundManager.playSound(1);
			ShareRegistry.getHandler().shareAnswer();
		}
	}
}
