/*
 * Draws one fixed line of text on a white background with a batch and font made in show and
 * disposed in hide. In pause, the BACK key switches to MainGame.homeScreen.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.weldabex.app.MainGame;

/**
 * 成就界面
 */
public final class AchievementScreen extends BaseScreen {

  SpriteBatch batch;
  private BitmapFont font;

  @Override
  public final void render() {
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    // The clear color is set after the clear, so it governs the next frame's clear rather than
    // this one.
    Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
    batch.begin();
    font.drawMultiLine(batch, "这里是您的成就", MainGame.viewWidth * 2f / 8f, MainGame.viewHeight * 5f / 8f);
    // The font color is set after the text is drawn, so it applies from the next frame's draw
    // onward.
    font.setColor(-1.6777216E07F);
    batch.end();
  }

  @Override
  public final void show() {
    // A new SpriteBatch and font are made on each show; hide disposes them.
    batch = new SpriteBatch();
    font = new BitmapFont();
  }

  @Override
  public final void hide() {
    batch.dispose();
    font.dispose();
  }

  @Override
  public final void pause() {
    if (Gdx.input.isKeyPressed(Keys.BACK)) MainGame.switchScreen(MainGame.homeScreen);
  }

}
