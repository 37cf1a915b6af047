package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * 开始按钮监听器
 */
final class StartButtonListener2 extends InputListener {
  /**
   * Set once at construction; its start button is the one hit-tested on release.
   */
  final GameScreen screen;

  StartButtonListener2(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Claims the touch so that touchUp is delivered to this listener.
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    if (UiUtils.isButtonTouchedOnScreen(screen.startButton, MainGame.loseScreen)) {
      SoundManager.playSound(1);
      // Spends the retry's points; on success the question screen unlocks, otherwise the player is
      // sent to the level screen with a way back.
      if (AnswerScreen.addScore(AnswerScreen.retryPoints)) {
        GameScreen.retrying = true;
        MainGame.switchScreen(MainGame.questionScreen);
      } else {
        MainGame.backScreen = MainGame.currentScreen;
        MainGame.switchScreen(MainGame.shopScreen);
      }
    }
  }
}
