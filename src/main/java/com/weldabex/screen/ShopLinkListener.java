/*
 * Sends a touch on the score label to the shop screen, playing sound 1 and saving the current
 * screen in MainGame.backScreen first. touchDown always returns true, which in scene2d keeps this
 * listener receiving touchUp for the touch.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;

final class ShopLinkListener extends InputListener {
	ShopLinkListener(GameSession session) {
	    this.screen = session;
	  }

	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (this.screen.scoreLabel.hit(x, y, true) == this.screen.scoreLabel) {
			SoundManager.playSound(1);
			MainGame.backScreen = MainGame.currentScreen;
			System.out.println("MyGame.toBuy=====" + MainGame.currentScreen);
			MainGame.switchScreen(MainGame.shopScreen);
		}
		return true;
	}

	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}

	final GameSession screen;
}
