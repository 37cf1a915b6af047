/*
 * Fades the logo in over a white screen and calls AudioManager.reset() once MainGame.frameCount
 * reaches 50. show() creates the batch, loads the logo atlas and makes this screen the input
 * processor. Every input method returns false. hide() releases the batch and atlas.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.weldabex.app.MainGame;

public final class LogoScreen extends BaseScreen implements InputProcessor {
   TextureAtlas atlas;
   SpriteBatch batch;
   TextureRegion logoRegion;

   @Override
   public final void render() {
      Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
      Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
      batch.begin();

      // 渐显效果，alpha从0到1逐帧增加
      double alpha = (MainGame.frameCount * 12.25 >= 255.0 ? 255.0 : MainGame.frameCount * 12.25) / 255.0;
      // Alpha is frameCount * 12.25 capped at 255, then scaled to 0..1. At frame 10 that gives
      // 122.5 / 255 ≈ 0.48, and frame 21 (257.25) is the first at full opacity.
      batch.setColor(1.0f, 1.0f, 1.0f, (float)alpha);

      // The position is scaled directly. The 343 by 81 region is scaled about origin (2, 2)
      // through the scale arguments, with rotation 0.
      batch.draw(logoRegion, 66 * MainGame.scaleX, 371 * MainGame.scaleY, 2.0f, 2.0f, 343.0f, 81.0f, MainGame.scaleX, MainGame.scaleY, 0.0f);
      batch.end();

      // 显示满50帧后调用 AudioManager.reset()
      if (MainGame.frameCount >= 50) {
        AudioManager.reset();
      }
   }

   @Override
   public final void show() {
      batch = new SpriteBatch();
      atlas = new TextureAtlas(Gdx.files.internal("data/img/logo/logo.pack"));
      logoRegion = atlas.findRegion("logo");
      Gdx.input.setInputProcessor(this);
   }

   @Override
   public final boolean keyDown(int arg0) { return false; }
   @Override
   public final boolean keyTyped(char arg0) { return false; }
   @Override
   public final boolean keyUp(int arg0) { return false; }
   @Override
   public final boolean mouseMoved(int screenX, int screenY) { return false; }
   @Override
   public final boolean scrolled(int amount) { return false; }

   @Override
   public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
      // Logs the raw touch position and leaves the event unhandled.
      System.out.println("screex=====" + screenX + " screenY=" + screenY);
      return false;
   }

   @Override
   public final boolean touchDragged(int screenX, int screenY, int pointer) { return false; }
   @Override
   public final boolean touchUp(int screenX, int screenY, int pointer, int button) { return false; }
   @Override
   public final void hide() {
      batch.dispose();
      atlas.dispose();
   }
   @Override
   public final void pause() {}
}
