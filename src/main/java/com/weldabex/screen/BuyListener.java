/*
 * Touch listener for the star-count label: a touch on the label plays a sound, stores the current
 * screen in MainGame.backScreen and switches to the shop screen.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;

/**
 * 星星数量label的触摸监听，进入购买界面
 */
final class BuyListener extends InputListener {
	
	final TitleScreen screen;
	
	BuyListener(TitleScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
		// hit with touchable=true returns the label itself only for a point inside it, so this
		// tests for a direct hit.
		Actor target=MainGame.questionScreen.scoreLabel.hit(x, y, true);
		Actor touched=MainGame.questionScreen.scoreLabel;
		if (target==touched){	//是否触摸到星星数量label
			SoundManager.playSound(1);
				MainGame.backScreen=MainGame.currentScreen;
				System.out.println("MyGame.toBuy====="+MainGame.currentScreen);
				MainGame.switchScreen(MainGame.shopScreen);
			}
			
		// Returns true even on a miss, claiming the touch for this listener.
		return true;
	};
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}

}
