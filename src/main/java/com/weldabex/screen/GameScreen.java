/*
 * Draws the lose board: the start screen's background, a frame chosen by whether time ran out, and
 * a stage holding retry, share and shop buttons plus the shared score label. show() rebuilds the
 * stage, batch, buttons and listeners on every visit and routes input to the stage. The listeners
 * each receive this screen and read its buttons for hit-testing, and hide() drops questionScreen's
 * label reference.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.UiUtils;

public final class GameScreen extends BaseScreen {
    TextureAtlas atlas;
    TextureAtlas bgAtlas;
    TextureRegion frameRegion;
    ImageButton shopButton;
    ImageButton startButton;
    ImageButton backButton;
    Stage stage;
    private BitmapFont font;
   /**
    * Set when the countdown runs out; chooses the time-up frame that show() draws. A wrong answer
    * clears it.
    */
   static boolean timedOut;
   /**
    * Set by the retry button once its points are spent, just before the question screen opens.
    */
   static boolean retrying;
   /**
    * Starts at 1 in the static initializer below.
    */
   static int mode;
   SpriteBatch batch;

   static {
      mode = 1;
      retrying = false;
      timedOut = false;
   }

   @Override
   public final void render() {
      try {
         // glClear uses the colour set by the previous glClearColor call, so the white set here
         // applies from the next frame on.
         Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
         Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
         batch.begin();
         batch.draw(MainGame.startScreen.bgRegion, 0.0f, 0.0f, MainGame.viewWidth, MainGame.viewHeight);
         // Design coordinates are multiplied by scaleX and scaleY, e.g. x 17 with scaleX 1.5
         // becomes 25.5.
         batch.draw(frameRegion, 17 * MainGame.scaleX, 224 * MainGame.scaleY, 452 * MainGame.scaleX, 435 * MainGame.scaleY);
         batch.end();
         // The stage is acted and drawn after the batch ends, so the buttons and score label
         // appear above the frame.
         stage.act();
         stage.draw();
      } catch (Exception e) {
         // An exception in a frame is printed and that frame is dropped instead of propagating.
         System.out.println("loserunErr---------------------------" + e);
         e.printStackTrace();
      }
   }

   @Override
   public final void show() {
      try {
         // The last visit's stage and batch are released here; dispose() releases the current ones.
         if (stage != null) {
            stage.dispose();
            batch.dispose();
         }
         stage = new Stage();
         batch = new SpriteBatch();
         // The shop button is built from PlayScreen's aux atlas, so that atlas, like this screen's
         // atlas and bgAtlas, must be loaded before show().
         shopButton = UiUtils.createImageButton(PlayScreen.auxAtlas, "butter", 7, 8, 302.0f, 696.0f, 162.0f, 72.0f);
         // After a wrong answer the first "wrong" region is shown; after a time-up the "b" region
         // from bgAtlas is used.
         if (!timedOut) {
            frameRegion = atlas.findRegion("wrong",1);
         } else {
            frameRegion = bgAtlas.findRegion("b");
         }
         startButton = UiUtils.createImageButton(atlas, "butter", 1, 2, 41.0f, 81.0f, 185.0f, 104.0f);
         backButton = UiUtils.createImageButton(atlas, "butter", 3, 4, 269.0f, 81.0f, 185.0f, 104.0f);
         startButton.addListener(new StartButtonListener2(this));
         backButton.addListener(new BackButtonListener(this));
         // questionScreen.scoreLabel is shared between boards. It is recreated here with the
         // current AnswerScreen.score and cleared again in hide().
         MainGame.questionScreen.scoreLabel = GameSession.createScoreLabel();
         MainGame.questionScreen.scoreLabel.setText("" + AnswerScreen.score);
         MainGame.questionScreen.layoutScoreLabel(MainGame.questionScreen.scoreLabel);
         MainGame.questionScreen.scoreLabel.addListener(new BuyTextListener(this));
         shopButton.addListener(new ShopButtonListener(this));
         stage.addActor(shopButton);
         stage.addActor(startButton);
         stage.addActor(backButton);
         stage.addActor(MainGame.questionScreen.scoreLabel);
         // Only the stage receives input, so touches reach the four listeners and nothing else.
         Gdx.input.setInputProcessor(stage);
      } catch (Exception e) {
         System.out.println("loseinitErr---------------------------" + e);
         e.printStackTrace();
      }
   }

   @Override
   public final void hide() {
      // Stage and batch stay allocated after hiding; the next show() disposes them before creating
      // new ones.
      MainGame.questionScreen.scoreLabel = null;
   }

   @Override
   public final void pause() {
      Gdx.input.isKeyPressed(Keys.BACK);
   }

   @Override
   public final void dispose() {
      batch.dispose();
      stage.dispose();
      // font is never assigned in this class.
      if (font != null) font.dispose();
   }
}
