/*
 * Shows an animated loading view while a libGDX AssetManager loads images, atlases, music and
 * sounds in the background. show() creates the batch and manager and queues the files; only
 * loadStep 0 queues the full set. Each render() draws a pulsing picture and calls update() to
 * advance loading. On the first frame with loading complete, render() hands the loaded assets and
 * newly built fonts to static fields and to fields on other screens, then sets loaded. On the next
 * complete frame it picks a target screen from loadStep and switches to it.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;

public final class AudioManager extends BaseScreen {
	/**
	 * Accumulated seconds since creation, from the per-frame delta time.
	 */
	public float time = 0.0F;
	boolean loaded = false;
	static Screen activeScreen;
	/**
	 * Chooses both what show() queues and which screen render() switches to; only 0 queues and
	 * hands out the full asset set.
	 */
	static int loadStep = 0;

    float offset = 0.0F;
    float elapsed;
    /**
     * Pulse size, kept between 0.5 and 0.8 by render() and reset to 0.5 on each show().
     */
    float scale = 0.5F;

    boolean growing = false;
	SpriteBatch batch;
	TextureAtlas loadAtlas;
	TextureRegion pictureRegion;
	TextureRegion testRegion;
	AssetManager assets;

	/**
	 * Resetting to 0 first makes the next show() of a loading screen of this class queue the full
	 * asset set again.
	 */
	public static void reset() {
	    loadStep = 0;
	    MainGame.switchScreen(MainGame.loadingScreen);
	}

	@Override
	public final void render() {
	    // This clear uses the color set on the previous frame, so the new black clear color takes
	    // effect from the next frame on.
	    Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	    Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);

	    time += Gdx.graphics.getDeltaTime();
	    this.offset += (this.growing ? 1 : -1) * this.scale;

	    if (MainGame.frameCount % 1 == 0) {
	      if (!this.growing) {
	        // Moves 0.025 per frame: from 0.5 it takes roughly twelve frames to reach 0.8 and flip
	        // to shrinking, then as many back down to 0.5.
	        this.scale += 0.025F;
	        if (this.scale >= 0.8F)
	          this.growing = true;
	      }
	      else {
	        this.scale -= 0.025F;
	        if (this.scale <= 0.5F) {
	          this.growing = false;
	        }
	      }
	    }

	    this.batch.begin();
	    int width = 362;
	    int height = 335;

	    // Offsets the scaled picture so its centre stays at (242, 464.5) in design units; at scale
	    // 0.5, posX = 61 + 0.5 * 362 / 2 = 151.5 and the drawn width is 181, ending at 332.5.
	    float posX = 61.0F + (1.0F - this.scale) * width / 2.0F;
	    float posY = 297.0F + (1.0F - this.scale) * height / 2.0F;
	    this.batch.draw(this.pictureRegion, posX * MainGame.scaleX, posY * MainGame.scaleY, 
	    		362.0F * this.scale * MainGame.scaleX, 335.0F * this.scale * MainGame.scaleY);

	    this.batch.draw(this.testRegion, 126.0F * MainGame.scaleX, 247.0F * MainGame.scaleY, 
	    		226.0F * MainGame.scaleX, 62.0F * MainGame.scaleY);
	    this.batch.end();

	    // update() loads part of the queue per call and returns true once every queued asset is
	    // done, so loading only progresses while this screen renders.
	    if (this.assets.update())
	      if (this.loaded) {
	        // A loadStep outside 0-4 leaves activeScreen as set on an earlier pass, which is null
	        // if none was.
	        switch (loadStep) {
	        case 0:
	          activeScreen = MainGame.startScreen;
	          break;
	        case 1:
	          activeScreen = MainGame.questionScreen;
	          break;
	        case 2:
	          activeScreen = MainGame.answerScreen;
	          break;
	        case 3:
	          activeScreen = MainGame.loseScreen;
	          break;
	        case 4:
	          activeScreen = MainGame.chapterScreen;
	        }

	        MainGame.switchScreen(activeScreen);
	      }
	      else {
	        // Runs once: loaded is set true at the end, and since nothing new is queued, update()
	        // returns true again next frame and the branch above does the switch.
	        switch (loadStep) {
	        case 0:
	          // get() only returns assets queued in show() under the same path and type, which is
	          // why these fetches sit in case 0, the only case that queues them.
	          MainGame.startScreen.bgTexture = (Texture)this.assets.get("data/img/start.png");
	          MainGame.startScreen.hornTexture = ((Texture)this.assets.get("data/img/grid.png"));
	          MainGame.startScreen.picTexture = ((Texture)this.assets.get("data/img/kuang.png"));
	          PlayScreen.atlas = ((TextureAtlas)this.assets.get("data/img/open/open.pack"));
	          PlayScreen.quitAtlas = ((TextureAtlas)this.assets.get("data/img/quit.pack"));
	          // The compound assignment truncates to int: with scaleX 0.75, 30 becomes 22 rather
	          // than 22.5.
	          MainGame.questionScreen.baseFontSize = 30;
	          MainGame.questionScreen.baseFontSize *= MainGame.scaleX;
	          // Font page textures are loaded directly rather than through the manager, with
	          // linear filtering so glyphs drawn at a non-1 scale are smoothed.
	          TextureRegion textureRegion = new TextureRegion(new Texture(Gdx.files.internal("data/img/font/default.png")));
	          textureRegion.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

	          GameSession.defaultFont = new BitmapFont(Gdx.files.internal("data/file/default.fnt"), textureRegion, false);
	          // The style holds the font object itself, so the setScale on the next line also
	          // applies to labels built from this style.
	          MainGame.questionScreen.labelStyle = new Label.LabelStyle(GameSession.defaultFont, Color.WHITE);
	          GameSession.defaultFont.setScale(1.0F * MainGame.scaleX);
	          MainGame.loadProgress();
	          MainGame.questionScreen.answerAtlas = ((TextureAtlas)this.assets.get("data/img/gc_answer.pack"));
	          MainGame.questionScreen.butterAtlas = ((TextureAtlas)this.assets.get("data/img/gc_butter1.pack"));
	          MainGame.questionScreen.pictureAtlas = ((TextureAtlas)this.assets.get("data/img/gc_picture.pack"));
	          MainGame.questionScreen.answerButtonAtlas = ((TextureAtlas)this.assets.get("data/img/answer.pack"));
	          MainGame.questionScreen.titleStarAtlas = ((TextureAtlas)this.assets.get("data/img/title_star.pack"));
	          AnswerScreen.wordAtlas = ((TextureAtlas)this.assets.get("data/img/win/win_input1.pack"));
	          MainGame.loseScreen.atlas = ((TextureAtlas)this.assets.get("data/img/wrong/wrong1.pack"));
	          MainGame.loseScreen.bgAtlas = ((TextureAtlas)this.assets.get("data/img/wrong/lose_timeup.pack"));
	          // Regions are looked up by name in the atlas just fetched, so wordAtlas must be
	          // assigned before these lines.
	          AnswerScreen.boardRegion = AnswerScreen.wordAtlas.findRegion("back");
	          AnswerScreen.blankRegion = AnswerScreen.wordAtlas.findRegion("picture");
	          // In libGDX, index -1 selects the "test" region that has no index, as opposed to
	          // index 2 on the next line.
	          AnswerScreen.hintRegion = AnswerScreen.wordAtlas.findRegion("test", -1);
	          AnswerScreen.titleRegion = AnswerScreen.wordAtlas.findRegion("test", 2);

	          // Runs after the atlases and fonts above have been assigned, so any use of them
	          // inside createStage() already sees them.
	          MainGame.answerScreen.createStage();
	          // Each of the three fonts built from katong.fnt is a separate BitmapFont, so each
	          // can keep its own scale and colour; GameSession sets different colours on them
	          // every frame.
	          TextureRegion textureRegion2 = new TextureRegion(new Texture(Gdx.files.internal("data/img/font/katong.png")));
	          textureRegion2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	          GameSession.questionFont = new BitmapFont(Gdx.files.internal("data/file/katong.fnt"), textureRegion2, false);

	          TextureRegion textureRegion3 = new TextureRegion(new Texture(Gdx.files.internal("data/img/font/katong.png")));
	          textureRegion3.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	          GameSession.choiceFont = new BitmapFont(Gdx.files.internal("data/file/katong.fnt"), textureRegion3, false);

	          TextureRegion textureRegion4 = new TextureRegion(new Texture(Gdx.files.internal("data/img/font/katong.png")));
	          textureRegion4.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	          AnswerScreen.titleFont = new BitmapFont(Gdx.files.internal("data/file/katong.fnt"), textureRegion4, false);

	          TextureRegion textureRegion5 = new TextureRegion(new Texture(Gdx.files.internal("data/img/font/change.png")));
	          textureRegion5.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	          GameSession.timerFont = new BitmapFont(Gdx.files.internal("data/file/change.fnt"), textureRegion5, false);
	          // Scales are relative to scaleX: with scaleX 0.75, choiceFont ends at 1.4 * 0.75 =
	          // 1.05 and questionFont at 0.9.
	          AnswerScreen.titleFont.setScale(1.0F * MainGame.scaleX);
	          GameSession.questionFont.setScale(1.2F * MainGame.scaleX);
	          GameSession.choiceFont.setScale(1.4F * MainGame.scaleX);
	          GameSession.timerFont.setScale(1.2F * MainGame.scaleX);
			MainGame.chapterScreen.starAtlas = ((TextureAtlas)this.assets.get("data/img/selectbigrank1.pack"));
	          MainGame.chapterScreen.numAtlas = ((TextureAtlas)this.assets.get("data/img/rank.pack"));
	          MainGame.chapterScreen.uiAtlas = ((TextureAtlas)this.assets.get("data/img/choicerank.pack"));
	          MenuScreen.atlas = ((TextureAtlas)this.assets.get("data/img/pass/passrank.pack"));
			LevelScreen.atlas = ((TextureAtlas)this.assets.get("data/img/buysomething/buysomething.pack"));
	          // GameSession plays sound index 2 for each typed title character, and the listeners
	          // play index 1 on button presses.
	          SoundManager.musics[0] = ((Music)this.assets.get("data/music/bg.ogg"));

	          SoundManager.sounds[0] = ((Sound)this.assets.get("data/music/MenuSelect.ogg"));
	          SoundManager.sounds[1] = ((Sound)this.assets.get("data/music/Select.ogg"));
	          SoundManager.sounds[2] = ((Sound)this.assets.get("data/music/dazi.ogg"));
	        case 1:
	        case 2:
	        case 3:
	        case 4:
	        }
			// These two atlases are queued on every show(), whatever loadStep is, so they are
			// fetched outside the switch.
			PlayScreen.starAtlas = ((TextureAtlas)this.assets.get("data/img/starchoice.pack"));
			PlayScreen.auxAtlas = ((TextureAtlas)this.assets.get("data/img/public.pack"));
	        this.loaded = true;
	      }
	}

	@Override
	public final void pause() {}

	@Override
	public final void show() {

	    // A new SpriteBatch, AssetManager and loading atlas are made on every show(); hide() disposes
	    // the batch and the atlas. The AssetManager is kept, as its assets are used after loading.
	    this.batch = new SpriteBatch();
	    this.assets = new AssetManager();
	    this.loadAtlas = new TextureAtlas(Gdx.files.internal("data/img/loading/load.pack"));

	    // Both regions come from the loading atlas that hide() disposes, so they are only valid
	    // while this screen is shown.
	    this.pictureRegion = this.loadAtlas.findRegion("picture", 1);
	    this.testRegion = this.loadAtlas.findRegion("test");
	    // Resetting the pulse and loaded makes each showing start its animation and two-stage
	    // completion from scratch.
	    this.elapsed = 0.0F;
	    this.scale = 0.5F;
	    this.growing = false;
	    this.loaded = false;

	    this.assets.load("data/img/public.pack", TextureAtlas.class);
	    this.assets.load("data/img/starchoice.pack", TextureAtlas.class);

	    // Steps 1 to 4 queue nothing beyond the two atlases above, so render() then only refreshes
	    // PlayScreen's two atlases before switching.
	    switch (loadStep) {
	    case 0:
	      this.assets.load("data/img/start.png", Texture.class);
	      this.assets.load("data/img/grid.png", Texture.class);
	      this.assets.load("data/img/kuang.png", Texture.class);
	      this.assets.load("data/img/star_0.png", Texture.class);
	      this.assets.load("data/img/open/open.pack", TextureAtlas.class);
	      this.assets.load("data/img/quit.pack", TextureAtlas.class);
	      this.assets.load("data/img/gc_answer.pack", TextureAtlas.class);
	      this.assets.load("data/img/gc_butter1.pack", TextureAtlas.class);
	      this.assets.load("data/img/gc_picture.pack", TextureAtlas.class);
	      this.assets.load("data/img/answer.pack", TextureAtlas.class);
	      this.assets.load("data/img/title_star.pack", TextureAtlas.class);
	      this.assets.load("data/img/win/win_input1.pack", TextureAtlas.class);
	      this.assets.load("data/img/wrong/wrong1.pack", TextureAtlas.class);
	      this.assets.load("data/img/wrong/lose_timeup.pack", TextureAtlas.class);
		 this.assets.load("data/img/choicerank.pack", TextureAtlas.class);
	      this.assets.load("data/img/selectbigrank1.pack", TextureAtlas.class);
	      this.assets.load("data/img/rank.pack", TextureAtlas.class);
	      this.assets.load("data/img/pass/passrank.pack", TextureAtlas.class);
	      this.assets.load("data/img/buysomething/buysomething.pack", TextureAtlas.class);
	      this.assets.load("data/music/bg.ogg", Music.class);
	      this.assets.load("data/music/MenuSelect.ogg", Sound.class);
	      this.assets.load("data/music/Select.ogg", Sound.class);
	      this.assets.load("data/music/dazi.ogg", Sound.class);
	    case 1:
	    case 2:
	    case 3:
	    case 4:
	    }
	}

	@Override
	public final void hide() {
		batch.dispose();
		loadAtlas.dispose();
	}
}
