/*
 * Back button on the shop screen. touchDown returns true to receive touchUp. A touch that UiUtils
 * accepts for startButton while shopScreen is shown plays sound 1 and switches to backScreen.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

final class StartClickListener extends InputListener {

  final LevelScreen levelScreen;

  StartClickListener(LevelScreen screen) {
    super();
    levelScreen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    if (UiUtils.isButtonTouchedOnScreen(levelScreen.startButton, MainGame.shopScreen)) {
      SoundManager.playSound(1);
      // PlayTouchListener sets backScreen when it opens the shop.
      MainGame.switchScreen(MainGame.backScreen);
    }
  }
}
