package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * Next button: clears the right-answer flag and chosen answer, then goes to the pass board
 * after every tenth answer or back to the question screen otherwise.
 */
final class NextLevelListener extends InputListener {
	@Override
	public final boolean touchDown(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		return true;
	}

	@Override
	public final void touchUp(InputEvent arg0, float arg1, float arg2, int arg3, int arg4) {
		if (UiUtils.isButtonTouchedOnScreen(AnswerScreen.nextButton, MainGame.answerScreen)) {
			SoundManager.playSound(1);
			AnswerScreen.answeredRight = false;
			AnswerScreen.selectedAnswer = -1;
			if ((!TitleScreen.oldTitle && (GameSession.correctCount % 10 == 0))
					|| (TitleScreen.oldTitle && (GameSession.bonusCount % 10 == 0))) {
				// In the old-title mode the level number is rebuilt as rollIndex times pagesPerRow
				// plus the page index; reaching the last question sets gamePassed.
				if ((!TitleScreen.oldTitle && (GameSession.correctCount == GameSession.questionTotal))
						|| (TitleScreen.oldTitle && ((MainGame.chapterScreen.rollIndex
								* TitleScreen.pagesPerRow + GameSession.bonusCount) == GameSession.questionTotal)))
					MenuScreen.gamePassed = true;
				else
					MenuScreen.gamePassed = false;
				System.out.println("PassRank.isPassGame==="
						+ MenuScreen.gamePassed);
				MainGame.switchScreen(MainGame.passScreen);
			} else
				MainGame
						.switchScreen(MainGame.questionScreen);
		}
	}

	NextLevelListener() {
		super();
	}
}
