/*
 * Handles the share button on the lose board. A release still over backButton, hit-tested against
 * loseScreen, plays sound 1 and asks the registered share handler to share the question.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;
import com.weldabex.share.ShareRegistry;

/**
 * 返回按钮监听器
 */
final class BackButtonListener extends InputListener {
  final GameScreen screen;

  BackButtonListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Claiming the press is what makes scene2d deliver touchUp here.
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    if (UiUtils.isButtonTouchedOnScreen(screen.backButton, MainGame.loseScreen)) {
      SoundManager.playSound(1);
      ShareRegistry.getHandler().shareQuestion();
    }
  }
}
