/*
 * Listens on the shop's fourth level button. touchDown returns true so that touchUp is delivered.
 * touchUp plays sound 1 and orders only when UiUtils accepts level4Button with shopScreen shown.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

final class Level4ClickListener extends InputListener {

  final LevelScreen levelScreen;

  Level4ClickListener(LevelScreen screen) {
    super();
    levelScreen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    if (UiUtils.isButtonTouchedOnScreen(levelScreen.level4Button, MainGame.shopScreen)) {
      SoundManager.playSound(1);
      // Index 3 selects both the fourth product id and the 200 points added on success.
      LevelScreen.selectedLevel = 3;
      // This only queues the request on OrderDispatcher's handler; points arrive later, and only
      // through a success code in PurchaseListener.onBillingFinish.
      LevelScreen.sender.onPurchaseResult(PurchaseCallback.productIds[LevelScreen.selectedLevel]);
    }
  }
}
