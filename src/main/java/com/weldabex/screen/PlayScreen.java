/*
 * Runs the animated start screen and its quit menu. show resets the animation counters, releases
 * the last visit's stages, batch and window font, and builds two stages that share one sprite
 * batch. It installs a multiplexer that hands input to this screen before either stage. Each
 * render slides a picture in from the right, then starts a short shake and swings the sign, and
 * reveals the start buttons once the shake ends. menuOpen picks which stage acts and draws, and
 * the listeners read and change menuOpen and the button fields. The static placeStar and
 * renderStar keep the star state that AnswerScreen also draws from.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * Start screen with a scrolling picture, a swinging sign, a start button and a sound toggle; it
 * also receives keys first so BACK can open or close the quit menu.
 */
public final class PlayScreen extends BaseScreen implements InputProcessor {
    /**
     * Read by show to pick the visible horn button and start music, and flipped by the sound
     * listeners; it is static, so it survives between visits.
     */
    public static boolean soundOn = true;
    Stage stage;
    Stage popupStage;
    
    ImageButton quitButton;
    ImageButton cancelButton;
    Window menuWindow;
    byte menuState;
    Texture bgTexture;
    Image background;
    Texture hornTexture;

    Texture picTexture;

    TextureRegion bgRegion;
    TextureRegion pictureRegion;
    TextureRegion oneRegion;
    
    TextureRegion nailRegion;
    TextureRegion nailRegionAlt;
    Sprite oneSprite;
    
    SpriteBatch batch;
    
    boolean menuOpen;
    
    ImageButton startButton;
    ImageButton startButtonPopup;

    float[] frames = {0.5f, 0.8f, 1.1f, 1.0f};

    static ImageButton hornOnButton;
    static ImageButton hornOffButton;
    Label titleLabel = null;
    static boolean swingingBack = false;
    
    /**
     * Makes sure the shake is triggered only once per show, the first frame the picture reaches
     * its stop.
     */
    static boolean shakeStarted;
    static TextureAtlas atlas;
    static TextureAtlas starAtlas;
    static TextureAtlas auxAtlas;
    static TextureAtlas quitAtlas;

    /**
     * The frame is selectedAnswer when an answer is chosen, or else the truncated starFrame. Every
     * call builds a new sprite of 207 by 197, with position and size multiplied by the scale
     * factors.
     */
    public static void placeStar(float xx, float yy) {
        starVisible = true;
        
        starRegion = starAtlas.findRegion("star", 
        		AnswerScreen.selectedAnswer!=-1?AnswerScreen.selectedAnswer:(int)starFrame);
        
        starSprite = new Sprite(starRegion);
        starSprite.setBounds(xx*MainGame.scaleX, yy*MainGame.scaleY, MainGame.scaleX*207f,MainGame.scaleY*197f);
	}

    static boolean starVisible;
    static float starTimer;
    static float starFrame;
    static byte frameLimit = 50;
    static TextureRegion starRegion;
    static Sprite starSprite;
    
    // Advances the star frame every frameLimit ticks and fades it in and out.
    public static void renderStar(SpriteBatch batch) {
        // starVisible starts false and is first set by placeStar, so the first draw follows a
        // sprite being built.
        starTimer++;
        
        // At tick 50 the frame advances, wrapping from 11 to 0 for twelve frames, and the sprite
        // is rebuilt and hidden. At tick 52 the timer restarts and the star shows again.
        if(starTimer==frameLimit) {
            starFrame++;
            if(starFrame>=12) {
                starFrame = 0f;
            }
            
            placeStar(265f,344f);
            starVisible = false;
        }
        
        if(starTimer==frameLimit+2){
            starTimer = 0f;
            starVisible = true;
        }
        if(starVisible) {
	        // Before tick 40 alpha rises by 25.5 a tick and caps at 255, a ten-tick fade in. From
	        // tick 40 it falls as (50 - tick) * 25.5, so tick 45 gives 127.5, that is 0.5 after
	        // the division.
	        double       alpha = starTimer>=frameLimit-10? ((frameLimit-starTimer)*25.5): ((starTimer*25.5)>=255?255:(starTimer*25.5));
	        alpha           /=  255.0;
	        starSprite.setColor(1f, 1f, 1f, (float)(alpha*1.0));
	        starSprite.draw(batch);
        }
    }

    /**
     * scrollTick counts frames since show, swingAngle is in degrees, shakeTimer counts shake
     * frames left, and shakeAmount is the shake offset in pixels.
     */
    static int scrollTick = 0;
    static int swingAngle = 0;
    static int shakeTimer = 0;
    static int shakeAmount = 5;
    
    @Override
    public void render() {
    	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        batch.begin();
        // while shaking, everything is drawn shifted alternately left and right
        batch.draw(bgRegion, 
        		(shakeTimer>0?(shakeTimer%2==0?-shakeAmount:shakeAmount):0f), 
        		0f, MainGame.viewWidth, MainGame.viewHeight);
        
        batch.draw(nailRegion, 
        		(shakeTimer>0?(shakeTimer%2==0?-shakeAmount:shakeAmount):0f) + 239.0f*MainGame.scaleX, 
        		728.0f*MainGame.scaleY, nailRegion.getRegionWidth()*MainGame.scaleX, nailRegion.getRegionHeight()*MainGame.scaleY);

        // The x steps left 100 pixels a frame and stops at 53, which is not scaled. With a view
        // width of 480, ticks 0 to 4 give 480, 380, 280, 180 and 80, and tick 5 gives 53.
        batch.draw(pictureRegion, 
        		(shakeTimer>0?(shakeTimer%2==0?-shakeAmount:shakeAmount):0f) + (MainGame.viewWidth - (scrollTick*100)>53f?MainGame.viewWidth - (scrollTick*100):53f), 
        		171.0f*MainGame.scaleY, pictureRegion.getRegionWidth()*MainGame.scaleX, pictureRegion.getRegionHeight()*MainGame.scaleY);
        
        oneSprite.draw(batch);
        // The bounds take effect on the next frame's draw, moving the sprite from the position
        // show gave it.
        oneSprite.setBounds(
        		(shakeTimer>0?(shakeTimer%2==0?-shakeAmount:shakeAmount):0f) + 50f*MainGame.scaleX,
        		450.0f*MainGame.scaleY, 405.00f*MainGame.scaleX, 294f*MainGame.scaleY);

        batch.draw(nailRegionAlt, 
        		(shakeTimer>0?(shakeTimer%2==0?-shakeAmount:shakeAmount):0f) + 234.0f*MainGame.scaleX, 
        		713.0f*MainGame.scaleY, nailRegionAlt.getRegionWidth()*MainGame.scaleX, nailRegionAlt.getRegionHeight()*MainGame.scaleY);

        // This is the same test as the clamp above, so the shake and swing begin on the frame the
        // picture stops.
        if(MainGame.viewWidth - (scrollTick*100)<=53f){
        	if(!shakeStarted){
        		shakeStarted = true;
        		shakeTimer = 3;
        	}
        	oneSprite.setOrigin(205f*MainGame.scaleX, 262f*MainGame.scaleY);
        	oneSprite.setRotation((int)swingAngle);
        	
        	// The angle steps by 2 between 8 and -8. rotation is set before the step, so the drawn
        	// angle trails the counter by one frame.
        	if(!swingingBack){
	    		if((swingAngle+=2)>=8)
	    			swingingBack = true;
	    	}else{
	    		if((swingAngle-=2)<=-8)
	    			swingingBack = false;
	    	}
        }
        
        // shakeTimer reaches 0 three frames after the shake starts; both start buttons then become
        // visible together.
        if(!startButton.isVisible() && shakeStarted && shakeTimer==0){
        	startButton.setVisible(true);
        	startButtonPopup.setVisible(true);
        }
        
        batch.end();

        // Only one stage acts and draws each frame, so with the menu open the main stage's buttons
        // are neither updated nor shown.
        if(menuOpen){
	        popupStage.act();
	        popupStage.draw();
        }else{
        	stage.act();
        	stage.draw();
        }
        
        // Each shake frame also shrinks the offset: starting at 5 with 3 frames gives offsets of
        // 5, 4 and 3. show() resets shakeAmount to 5.
        if(shakeTimer>0)
        	shakeAmount-=1;
        
        shakeTimer-=1;
        if(shakeTimer<=0)
        	shakeTimer=0;
        
        scrollTick++;
    }


    @Override
    public void show () {
    	// Static animation state is reset here so each visit replays the slide and shake.
    	scrollTick = 0;
    	swingingBack = false;
    	shakeTimer = 0;
    	swingAngle = 0;
    	shakeStarted = false;
    	shakeAmount = 5;
        // The stages, batch and window font of the last visit are released here.
        if (stage != null) {
            stage.dispose();
            popupStage.dispose();
            batch.dispose();
            menuWindow.getStyle().titleFont.dispose();
        }
        MainGame.questionScreen.labelStyle = new LabelStyle(GameSession.defaultFont, Color.WHITE);
        
        stage = new Stage(MainGame.viewWidth, MainGame.viewHeight, false);
        // popupStage draws with the main stage's sprite batch.
        popupStage = new Stage(MainGame.viewWidth, MainGame.viewHeight, false, stage.getSpriteBatch());
        
        batch = new SpriteBatch();
        
        // background is added to popupStage after startButtonPopup, so it draws over that button,
        // and the menu window, added later, draws over both.
        background = new Image(picTexture);
        background.setSize(MainGame.viewWidth, MainGame.viewHeight);
        
        bgRegion = new TextureRegion(bgTexture, 0,0, 480,800);
        pictureRegion = atlas.findRegion("picture");
        oneRegion = atlas.findRegion("one");
        nailRegion = atlas.findRegion("nail", 2);
        nailRegionAlt = atlas.findRegion("nail", -1);
        
        oneSprite = new Sprite(oneRegion);
        oneSprite.setBounds(52f*MainGame.scaleX, 475f*MainGame.scaleY,
        		405f*MainGame.scaleX, 294f*MainGame.scaleY);
        
        // startButton and startButtonPopup are the same button. Both stay hidden until render
        // reveals them.
        startButton = UiUtils.createImageButton(atlas, "butter", 2, 1, 115f, 41f, 267f, 126f);
        hornOnButton = UiUtils.createImageButton(atlas, "horn", 1, 1, 398f, 713f, 78f, 80f);
        hornOffButton = UiUtils.createImageButton(atlas, "horn", -1, -1, 398f, 713f, 78f, 80f);
        
        
        startButtonPopup = UiUtils.createImageButton(atlas, "butter", 2, 1, 115f, 41f, 267f, 126f);
        startButton.setVisible(false);
        startButtonPopup.setVisible(false);
        

        stage.addActor(startButton);
        stage.addActor(hornOnButton);
        stage.addActor(hornOffButton);

        popupStage.addActor(startButtonPopup);
        popupStage.addActor(background);

        if(soundOn){
        	SoundManager.playBackgroundMusic();
        	hornOnButton.setVisible(true);
        	hornOffButton.setVisible(false);
        }else{
        	hornOnButton.setVisible(false);
        	hornOffButton.setVisible(true);
        }
        
        startButton.addListener(new StartButtonListener(this));
        // show does not reset menuOpen, so the horn buttons get their listeners only if the menu
        // was closed when the screen was shown.
        if(!menuOpen){
        	hornOnButton.addListener(new SoundOffListener(this));
        	hornOffButton.addListener(new SoundOnListener(this));
        }
        
        quitButton = UiUtils.createImageButton(quitAtlas, "butter", 1, 2, 302f, 13f, 201f, 122f);
        cancelButton = UiUtils.createImageButton(quitAtlas, "butter", 3, 4, 302f, 13f, 233f, 122f);
        
        TextureRegionDrawable popupMenuDrawable = new TextureRegionDrawable(quitAtlas.findRegion("quit", 1));
        
        // A new BitmapFont is created each time the screen is shown, and released on the next.
        menuWindow = new Window("", new WindowStyle(new BitmapFont(), Color.RED, popupMenuDrawable));

        // The close and quit listeners test touches using this same scaled window position.
        menuWindow.setSize(454f*MainGame.scaleX, 332f*MainGame.scaleY);
        menuWindow.setPosition(19f*MainGame.scaleX, 264f*MainGame.scaleY);
        menuWindow.setMovable(true);
        
        quitButton.setPosition(27f*MainGame.scaleX, 42f*MainGame.scaleY);
        cancelButton.setPosition(210f*MainGame.scaleX, 39f*MainGame.scaleY);
        
        menuWindow.addActor(quitButton);
        menuWindow.addActor(cancelButton);
        
        quitButton.addListener(new QuitListener(this));
        cancelButton.addListener(new CloseMenuListener(this));
        
        // This screen comes first so keyDown sees BACK. Its handlers return false, so the stages
        // still receive every event.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(this);
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(popupStage);
        Gdx.input.setInputProcessor(multiplexer);
    }



    @Override
    public void dispose() {
    	MainGame.questionScreen.baseFontSize = 30;
    	// Example: with scaleX 1.5 the question font size becomes 45.
    	MainGame.questionScreen.baseFontSize=(int)(MainGame.questionScreen.baseFontSize*MainGame.scaleX);
        stage.dispose();
        popupStage.dispose();
        
        starSprite = null;
        starTimer = 0f;
    }

    @Override
    public void pause () {
    }

	@Override
	public boolean keyDown(int keycode) {
		// The test is on the BACK key being held, not on keycode. Each press toggles the window in
		// or out of popupStage.
		if (Gdx.input.isKeyPressed(Keys.BACK)){
			if(!menuOpen){
				// menuState is reset on open.
				menuState = 0;
				popupStage.addActor(menuWindow);
				menuOpen = true;
			}else{
				menuWindow.remove();
				menuOpen = false;
			}
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
