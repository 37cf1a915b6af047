/*
 * Listens on the shop's first level button. touchDown returns true so that touchUp reaches this
 * listener. touchUp places an order only when UiUtils.isButtonTouchedOnScreen accepts level1Button
 * with shopScreen.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

final class Level1ClickListener extends InputListener {

  final LevelScreen levelScreen;

  Level1ClickListener(LevelScreen screen) {
    super();
    levelScreen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    if (UiUtils.isButtonTouchedOnScreen(levelScreen.level1Button, MainGame.shopScreen)) {
      SoundManager.playSound(1);
      // selectedLevel is set before the order, because the billing callback later reads it to pick
      // the points.
      LevelScreen.selectedLevel = 0;
      // productIds[0] is the first product id; on a success result applySelectedLevel turns index
      // 0 into 30 points.
      LevelScreen.sender.onPurchaseResult(PurchaseCallback.productIds[LevelScreen.selectedLevel]);
    }
  }
}
