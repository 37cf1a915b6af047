/*
 * Handles option C on the question screen. touchDown marks option index 2. touchUp acts only if
 * the release stays on answerCButton and answerRevealed is set: it plays sound 1 and compares the
 * question's answer with "C". A match sets wordIndex 3 and the right-answer fields, advances
 * counters by mode and opens answerScreen. A mismatch opens loseScreen.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.QuestionManager;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * 选项C监听器
 */
final class AnswerCListener extends InputListener {
  final GameSession session;

  AnswerCListener(GameSession session) {
    this.session = session;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Returning true claims the press, which scene2d needs before it delivers the matching touchUp
    // to this listener.
    session.selectAnswer(2);
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    if (UiUtils.isButtonTouchedOnScreen(session.answerCButton, MainGame.questionScreen) && session.answerRevealed) {
      SoundManager.playSound(1);
      if (session.question.getAnswer().equals("C")) {
        // wordIndex counts options from 1, so C is 3 while its selectAnswer index is 2.
        AnswerScreen.wordIndex = 3;
        AnswerScreen.answeredRight = true;
        AnswerScreen.selectedAnswer = GameSession.answerNumber;
        if (!TitleScreen.oldTitle) {
          GameSession.correctCount++;
          QuestionManager.advanceChapterIfDone();
        } else {
          // Advances correctCount only while rollIndex * pagesPerRow + bonusCount >=
          // correctCount, so repeating older questions does not inflate progress.
          if ((MainGame.chapterScreen.rollIndex * TitleScreen.pagesPerRow + GameSession.bonusCount) >= GameSession.correctCount) {
            GameSession.correctCount++;
          }
          GameSession.bonusCount++;
          QuestionManager.advanceSubject();
        }
        MainGame.switchScreen(MainGame.answerScreen);
      } else {
        // A wrong choice opens the lose board and clears the time-up flag.
        MainGame.switchScreen(MainGame.loseScreen);
        GameScreen.timedOut = false;
      }
    }
    // Cleared on every release, even one that misses the button, so no option stays marked.
    session.selectedIndex = -1;
  }
}
