/*
 * Shows the chapter-passed board over the start screen's background, with a start button only
 * while gamePassed is false, a shop button and the shared score label. show() builds a fresh stage
 * and batch, prepares answerScreen's stage and wires the listeners. hide() releases the stage and
 * batch and clears questionScreen's score label. Touches the stage leaves unhandled reach
 * touchDown.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * Chapter-passed board. Its stage gets input first, then the screen itself through a multiplexer.
 */
public final class MenuScreen extends BaseScreen implements InputProcessor {
   /**
    * Looked up as "background" in atlas on each show().
    */
   public static TextureRegion background;
   /**
    * Must be loaded before show(), which reads regions from it.
    */
   public static TextureAtlas atlas;
   /**
    * Set after the last question; then the start button is omitted and any touch reloads the game.
    */
   public static boolean gamePassed;
   ImageButton startButton;
   ImageButton shopButton;
   Stage stage;
   SpriteBatch batch;

   @Override
   public final void render() {
      batch.begin();
      batch.draw(MainGame.startScreen.bgRegion, 0.0f, 0.0f, MainGame.viewWidth, MainGame.viewHeight);
      // The board rectangle is scaled from design units the same way, e.g. 12 * scaleX for x.
      batch.draw(background, 12 * MainGame.scaleX, 192 * MainGame.scaleY, 468 * MainGame.scaleX, 461 * MainGame.scaleY);
      batch.end();
      // Drawing before act() shows actor state from the previous frame's update.
      stage.draw();
      stage.act();
   }

   @Override
   public final void show() {
      // The stage takes the game's view size and does not keep the aspect ratio.
      stage = new Stage(MainGame.viewWidth, MainGame.viewHeight, false);
      batch = new SpriteBatch();
      background = atlas.findRegion("background");
      MainGame.questionScreen.scoreLabel = GameSession.createScoreLabel();
      MainGame.questionScreen.scoreLabel.setText("" + AnswerScreen.score);
      MainGame.questionScreen.layoutScoreLabel(MainGame.questionScreen.scoreLabel);
      // Prepares answerScreen whenever the board is shown, before any button is created.
      MainGame.answerScreen.createStage();
      // startButton stays null once the game is passed; hide() resets it either way.
      if (!gamePassed) {
         startButton = UiUtils.createImageButton(atlas, "butter", 2, 1, 121.0f, 74.0f, 258.0f, 141.0f);
         startButton.addListener(new MenuStartListener(this));
         stage.addActor(startButton);
      }
      MainGame.questionScreen.scoreLabel.addListener(new MenuBuyTextListener(this));
      shopButton = UiUtils.createImageButton(PlayScreen.auxAtlas, "butter", 7, 8, 302.0f, 696.0f, 162.0f, 72.0f);
      shopButton.addListener(new MenuShopListener(this));
      stage.addActor(shopButton);
      stage.addActor(MainGame.questionScreen.scoreLabel);
      InputMultiplexer multiplexer = new InputMultiplexer();
      multiplexer.addProcessor(stage);
      multiplexer.addProcessor(this);
      Gdx.input.setInputProcessor(multiplexer);
   }

   @Override
   public final void hide() {
      startButton = null;
      MainGame.questionScreen.scoreLabel = null;
      // Both are disposed here, so every show() must create new ones.
      batch.dispose();
      stage.dispose();
   }

   @Override
   public final boolean keyDown(int keycode) { return false; }
   @Override
   public final boolean keyTyped(char character) { return false; }
   @Override
   public final boolean keyUp(int keycode) { return false; }
   @Override
   public final boolean mouseMoved(int screenX, int screenY) { return false; }
   @Override
   public final boolean scrolled(int amount) { return false; }

   @Override
   public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
      // A touch the stage consumed, such as a press on the shop button, never gets here, so only
      // presses off the buttons trigger the reset.
      if (gamePassed) {
         SoundManager.pauseBackgroundMusic();
         AudioManager.reset();
      }
      return false;
   }

   @Override
   public final boolean touchDragged(int screenX, int screenY, int pointer) { return false; }
   @Override
   public final boolean touchUp(int screenX, int screenY, int pointer, int button) { return false; }
   @Override
   public final void pause() {}
}
