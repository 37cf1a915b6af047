package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.QuestionManager;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * 选项A监听器
 */
final class AnswerAListener extends InputListener {
  /**
   * Shared game session; the button, the current question and the enabled flag all come from here.
   */
  final GameSession session;

  AnswerAListener(GameSession session) {
    this.session = session;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Highlights option A (index 0) on press, before the release decides whether it counts as an
    // answer.
    session.selectAnswer(0);
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    // The release must be on button A and answering must be enabled, otherwise the touch is
    // ignored apart from the pointer reset.
    if (UiUtils.isButtonTouchedOnScreen(session.answerAButton, MainGame.questionScreen) && session.answerRevealed) {
      SoundManager.playSound(1);
      // Answers are compared as the exact capital letter "A"; a lowercase or padded answer counts
      // as wrong.
      if (session.question.getAnswer().equals("A")) {
        AnswerScreen.wordIndex = 1;
        AnswerScreen.answeredRight = true;
        AnswerScreen.selectedAnswer = GameSession.answerNumber;
        if (!TitleScreen.oldTitle) {
          GameSession.correctCount++;
          QuestionManager.advanceChapterIfDone();
        } else {
          // In old-title mode the question number advances only while rollIndex * pagesPerRow +
          // bonusCount has not fallen behind it. For example 2 * 4 + 1 = 9 >= 9 advances, so
          // replaying an earlier subject does not push progress forward.
          if ((MainGame.chapterScreen.rollIndex * TitleScreen.pagesPerRow + GameSession.bonusCount) >= GameSession.correctCount) {
            GameSession.correctCount++;
          }
          GameSession.bonusCount++;
          QuestionManager.advanceSubject();
        }
        MainGame.switchScreen(MainGame.answerScreen);
      } else {
        // A wrong answer opens the lose board and clears the time-up flag that
        // GameScreen reads.
        MainGame.switchScreen(MainGame.loseScreen);
        GameScreen.timedOut = false;
      }
    }
    // Cleared on every release, including ignored ones, so a stale pointer id never blocks the
    // next touch.
    session.selectedIndex = -1;
  }
}
