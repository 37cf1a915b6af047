/*
 * Returns to the question screen from the chapter-passed board when a press on its start button is
 * released over it.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * 菜单开始监听器
 */
final class MenuStartListener extends InputListener {
  final MenuScreen screen;

  MenuStartListener(MenuScreen screen) {
    this.screen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Claiming the press lets touchUp arrive. MenuScreen attaches this listener only while
    // gamePassed is false.
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    // Hit-tests against passScreen as the reference screen, then opens the question screen.
    if (UiUtils.isButtonTouchedOnScreen(screen.startButton, MainGame.passScreen)) {
      SoundManager.playSound(1);
      MainGame.switchScreen(MainGame.questionScreen);
    }
  }
}
