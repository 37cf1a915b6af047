/*
 * Opens the shop when the score label on the chapter-passed board is pressed. It acts in touchDown
 * and does nothing in touchUp.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;

/**
 * 菜单购买监听器
 */
final class MenuBuyTextListener extends InputListener {
  final MenuScreen screen;

  MenuBuyTextListener(MenuScreen screen) {
    this.screen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // The hit test returns the label only for points on it. The screen being left is saved in
    // backScreen before switching to shopScreen.
    if (MainGame.questionScreen.scoreLabel.hit(x, y, true) == MainGame.questionScreen.scoreLabel) {
      SoundManager.playSound(1);
      MainGame.backScreen = MainGame.currentScreen;
      System.out.println("MyGame.toBuy=====" + MainGame.currentScreen);
      MainGame.switchScreen(MainGame.shopScreen);
    }
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {}
}
