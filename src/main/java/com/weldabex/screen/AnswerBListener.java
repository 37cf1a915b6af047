/*
 * Handles option B on the question screen. touchDown marks option index 1 through the session.
 * touchUp acts only if the release lands on answerBButton while answerRevealed is set: it plays
 * sound 1 and compares the question's answer with "B". A match fills AnswerScreen's result fields,
 * advances the counters according to TitleScreen.oldTitle and opens answerScreen. A mismatch opens
 * loseScreen.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.QuestionManager;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * 选项B监听器
 */
final class AnswerBListener extends InputListener {
  final GameSession session;

  AnswerBListener(GameSession session) {
    this.session = session;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    session.selectAnswer(1);
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    if (UiUtils.isButtonTouchedOnScreen(session.answerBButton, MainGame.questionScreen) && session.answerRevealed) {
      SoundManager.playSound(1);
      if (session.question.getAnswer().equals("B")) {
        AnswerScreen.wordIndex = 2;
        AnswerScreen.answeredRight = true;
        AnswerScreen.selectedAnswer = GameSession.answerNumber;
        if (!TitleScreen.oldTitle) {
          GameSession.correctCount++;
          QuestionManager.advanceChapterIfDone();
        } else {
          // Old-title mode raises correctCount only while rollIndex * pagesPerRow + bonusCount
          // still reaches it: 1 * 4 + 2 = 6 >= 6 advances, but 6 >= 7 does not. bonusCount grows
          // on every right answer in this mode.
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
    // Runs on every release, hit or miss, so the option marked in touchDown is always cleared.
    session.selectedIndex = -1;
  }
}
