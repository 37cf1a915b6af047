/*
 * Listens on TitleScreen's newButton. touchDown returns true so that touchUp arrives here. A touch
 * that UiUtils accepts while chapterScreen is shown plays sound 1, saves the current screen as
 * backScreen and opens the shop.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

final class PlayTouchListener extends InputListener {

  final TitleScreen chapterScreen;

  PlayTouchListener(TitleScreen screen) {
    super();
    chapterScreen = screen;
  }

  @Override
  public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    return true;
  }

  @Override
  public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    // The touch counts only while the chapter pages are shown.
    if (UiUtils.isButtonTouchedOnScreen(chapterScreen.newButton, MainGame.chapterScreen)) {
      SoundManager.playSound(1);
      // backScreen must be saved before the switch, because the shop's BACK key and start button
      // both return to it.
      MainGame.backScreen = MainGame.currentScreen;
      MainGame.switchScreen(MainGame.shopScreen);
    }
  }
}
