/*
 * Opens the shop when the score label on the lose board is pressed. It acts already in touchDown
 * and leaves touchUp empty.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;

/**
 * 购买监听器
 */
final class BuyTextListener extends InputListener {
  final GameScreen screen;

  BuyTextListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    // With touchable checking, hit returns the label itself only for a point on it. The screen
    // being left is stored in backScreen before the switch.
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
