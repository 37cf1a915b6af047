/*
 * Shares the question from the question screen. A press on session.menuButton released over it,
 * hit-tested against questionScreen, plays sound 1 and calls the registered share handler.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;
import com.weldabex.share.ShareRegistry;

/**
 * 分享按钮监听器
 */
final class ResumeButtonListener extends InputListener {
  final GameSession session;

  ResumeButtonListener(GameSession session) {
    this.session = session;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Returning true claims the press, so scene2d delivers the matching touchUp.
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    if (UiUtils.isButtonTouchedOnScreen(session.menuButton, MainGame.questionScreen)) {
      SoundManager.playSound(1);
      ShareRegistry.getHandler().shareQuestion();
    }
  }
}
