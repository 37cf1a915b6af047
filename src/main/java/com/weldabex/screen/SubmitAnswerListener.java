package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.QuestionManager;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * Hint button: adds the negative hintPoints, then maps the letter in the question's answer field
 * to an answer number 1-4 and moves on to the answer screen.
 */
final class SubmitAnswerListener extends InputListener {
	SubmitAnswerListener(GameSession session) {
	    this.screen = session;
	  }

	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}

	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	    if (UiUtils.isButtonTouchedOnScreen(this.screen.submitButton, MainGame.questionScreen))
	    {
	      SoundManager.playSound(1);
	      // If the score would go below zero, the level screen opens instead.
	      if (AnswerScreen.addScore(AnswerScreen.hintPoints)) {
	        // An answer outside "A".."D" leaves wordIndex unchanged from before.
	        if ("A".equals(this.screen.question.getAnswer()))
	          AnswerScreen.wordIndex = 1;
	        else if ("B".equals(this.screen.question.getAnswer()))
	          AnswerScreen.wordIndex = 2;
	        else if ("C".equals(this.screen.question.getAnswer()))
	          AnswerScreen.wordIndex = 3;
	        else if ("D".equals(this.screen.question.getAnswer()))
	          AnswerScreen.wordIndex = 4;

	        AnswerScreen.selectedAnswer = GameSession.answerNumber;
	        if (!TitleScreen.oldTitle) {
		        GameSession.correctCount += 1;
		        QuestionManager.advanceChapterIfDone();
	        }
	        else {
		        // In old-title mode, correctCount only goes up while it does not exceed
		        // rollIndex*pagesPerRow + bonusCount, but bonusCount goes up every time.
		        if (MainGame.chapterScreen.rollIndex * TitleScreen.pagesPerRow + GameSession.bonusCount >= GameSession.correctCount)
		        {
			        GameSession.correctCount += 1;
		        }
		        //  答对总数+ 1

		        GameSession.bonusCount = (GameSession.bonusCount + 1);
		        //  这张图片答完的总数 + 1
		        QuestionManager.advanceSubject();
	        }

	        AnswerScreen.answeredRight = false;
	        MainGame.switchScreen(MainGame.answerScreen);
	      }
	      else
	      {
	        MainGame.switchScreen(MainGame.shopScreen); 
	      }
	    }
	}

	final GameSession screen;
}
