/*
 * Shop screen with four level buttons and a back button over a shared background. Each level
 * button stores its index in the static selectedLevel and asks sender, the OrderDispatcher that
 * MainActivity installs, to order the matching product. When billing reports success,
 * PurchaseListener calls applySelectedLevel, which turns that index into points. The batch, stage
 * and buttons are rebuilt in each show and disposed in hide.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.UiUtils;

/**
 * 关卡界面
 */
public final class LevelScreen extends BaseScreen {

  /**
   * atlas is static and never assigned in this class, yet show reads it, so it must be loaded
   * before the shop is first shown.
   */
  public static TextureAtlas atlas;
  public static PurchaseCallback sender;
  /**
   * 当前所选关卡
   */
  static byte selectedLevel;
  SpriteBatch batch;
  TextureRegion background;
  ImageButton level2Button;
  Stage stage;
  ImageButton level3Button;
  ImageButton level4Button;
  ImageButton level1Button;

  ImageButton startButton;

  /**
   * Level index 0-3 adds 30, 80, 140 or 200 points; any other value adds nothing.
   */
  public static void applySelectedLevel() {
    switch (selectedLevel) {
      case 0:
        AnswerScreen.addScore(30);
        break;
      case 1:
        AnswerScreen.addScore(80);
        break;
      case 2:
        AnswerScreen.addScore(140);
        break;
      case 3:
        AnswerScreen.addScore(200);
        break;
    }
  }

  @Override
  public final void render() {
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
    batch.begin();
    // The full-screen backdrop comes from startScreen, which MainGame builds first; the panel is
    // then drawn at design position (18, 131), size 459 by 522, scaled on each axis.
    batch.draw(MainGame.startScreen.bgRegion, 0, 0, MainGame.viewWidth, MainGame.viewHeight);
    batch.draw(background, 18f * MainGame.scaleX, 131f * MainGame.scaleY, 459f * MainGame.scaleX, 522f * MainGame.scaleY);
    batch.end();
    // The stage is drawn before act, so any action updates appear one frame later.
    stage.draw();
    stage.act();
  }

  @Override
  public final void show() {
    batch = new SpriteBatch();
    stage = new Stage();

    background = atlas.findRegion("back");

    startButton = UiUtils.createImageButton(atlas, "butter", 9, 10, 24f, 571f, 83f, 82f);
    level1Button = UiUtils.createImageButton(atlas, "butter", 1, 2, 85f, 382f, 129f, 73f);
    level2Button = UiUtils.createImageButton(atlas, "butter", 3, 4, 283f, 382f, 129f, 73f);
    level3Button = UiUtils.createImageButton(atlas, "butter", 5, 6, 85f, 186f, 129f, 73f);
    level4Button = UiUtils.createImageButton(atlas, "butter", 7, 8, 283f, 186f, 129f, 73f);

    startButton.addListener(new StartClickListener(this));
    level1Button.addListener(new Level1ClickListener(this));
    level2Button.addListener(new Level2ClickListener(this));
    level3Button.addListener(new Level3ClickListener(this));
    level4Button.addListener(new Level4ClickListener(this));

    stage.addActor(startButton);
    stage.addActor(level1Button);
    stage.addActor(level2Button);
    stage.addActor(level3Button);
    stage.addActor(level4Button);

    // Input is routed to this stage last, after every actor and listener is in place, and this is
    // what lets the button listeners fire.
    Gdx.input.setInputProcessor(stage);
  }

  @Override
  public final void hide() {
    // Because the stage and batch are disposed here, show must and does create new ones on every
    // visit.
    batch.dispose();
    stage.dispose();
  }

  @Override
  public final void pause() {
    // backScreen is the screen saved by the button that opened the shop.
    if (Gdx.input.isKeyPressed(Keys.BACK)) MainGame.switchScreen(MainGame.backScreen);
  }

}
