/*
 * Shows a pause message and leaves for pausedScreen on a touch, or when pause() runs while the
 * back key is held. show() creates the batch and font and installs a GestureDetector, and hide()
 * disposes the batch and font. Apart from touchDown, every gesture callback returns false without
 * acting.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.weldabex.app.MainGame;

/**
 * Pause overlay with white text on black; a touch switches to pausedScreen.
 */
public final class PauseScreen extends BaseScreen implements GestureListener {
   SpriteBatch batch;
   private BitmapFont font;

   @Override
   public final void render() {
      Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
      Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
      batch.begin();
      // The text starts at a quarter of the width and five eighths of the height, e.g. (120, 500)
      // on a 480 by 800 view.
      font.drawMultiLine(batch, "          游戏暂停\n \n点击屏幕返回游戏", MainGame.viewWidth * 2.0f / 8.0f, MainGame.viewHeight * 5.0f / 8.0f);
      // The colour is set after drawing, so it takes effect for the next frame's text.
      font.setColor(Color.WHITE);
      batch.end();
   }

   @Override
   public final void show() {
      batch = new SpriteBatch();
      font = new BitmapFont();
      // The detector wraps a new PauseScreen, not this one. Its touchDown uses only MainGame, so
      // it still switches screens.
      Gdx.input.setInputProcessor(new GestureDetector(new PauseScreen()));
   }

   @Override
   public final void hide() {
      batch.dispose();
      font.dispose();
   }

   @Override
   public final void pause() {
      if (Gdx.input.isKeyPressed(Keys.BACK)) {
         MainGame.switchScreen(MainGame.pausedScreen);
      }
   }

   @Override
   public final boolean fling(float velocityX, float velocityY, int button) { return false; }

   @Override
   public final boolean longPress(float x, float y) { return false; }

   @Override
   public final boolean pan(float x, float y, float deltaX, float deltaY) { return false; }

   @Override
   public final boolean panStop(float x, float y, int pointer, int button) { return false; }

   @Override
   public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) { return false; }

   @Override
   public final boolean tap(float x, float y, int count, int button) { return false; }

   @Override
   public final boolean touchDown(float x, float y, int pointer, int button) {
      MainGame.switchScreen(MainGame.pausedScreen);
      // Returning false leaves the gesture unconsumed after the switch.
      return false;
   }

   @Override
   public final boolean zoom(float initialDistance, float distance) { return false; }
}
