/*
 * Opens the shop from the lose board. A release over the screen's shopButton, hit-tested against
 * loseScreen, plays sound 1, stores the current screen in backScreen and switches to shopScreen.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * 商店按钮监听器
 */
final class ShopButtonListener extends InputListener {
  final GameScreen screen;

  ShopButtonListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // Returning true claims the press, so touchUp is delivered to this listener.
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    if (UiUtils.isButtonTouchedOnScreen(screen.shopButton, MainGame.loseScreen)) {
      SoundManager.playSound(1);
      MainGame.backScreen = MainGame.currentScreen;
      MainGame.switchScreen(MainGame.shopScreen);
    }
  }
}
