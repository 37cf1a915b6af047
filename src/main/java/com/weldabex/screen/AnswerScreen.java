/*
 * Shows the answer board for the question just played. render draws the start screen's background,
 * then a board, title, word image and wrapped answer text sliding down from above, with the star
 * sprite following the board. Only once the slide settles does it update and draw the stage that
 * holds the confirm and next buttons. show rebuilds batch and stage through createStage, restarts
 * the slide, builds both buttons and may award points; loadWord prepares the text that render
 * prints. Static fields such as score, answeredRight and selectedAnswer are shared with the
 * listeners and with PlayScreen's star helpers.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.QuestionManager;
import com.weldabex.quiz.UiUtils;

public final class AnswerScreen extends BaseScreen {
	SpriteBatch batch;
	Stage stage;
	static TextureAtlas wordAtlas;
	static ImageButton confirmButton;
	static ImageButton nextButton;

    String hintText;

	public static int score = 50;
	int answerLength = 35;
    int hintLength = 10;
    
    static boolean answeredRight = false;
    /**
     * -1 means no answer is chosen. Otherwise PlayScreen.placeStar uses this value as the star
     * frame index, and the next button resets it to -1.
     */
    static int selectedAnswer = -1;
    static int wordIndex = 0;
    
    static TextureRegion wordRegion;
    static TextureRegion boardRegion;
    static TextureRegion titleRegion;
    static TextureRegion hintRegion;
    static TextureRegion blankRegion;
    
    static BitmapFont titleFont;
    static int hintPoints = -10;
    static int retryPoints = -6;
    
    static int rightAnswerPoints = 3;
    
    /**
     * Adds the points to the score, negative for a cost, only if the result stays at zero or
     * above, and saves progress; otherwise it changes nothing and returns false.
     */
    public static boolean addScore(int points) {
        
        // Example: with score 5, addScore(hintPoints) gives 5 + -10 = -5, so the score stays 5 and
        // nothing is saved.
        if(AnswerScreen.score+points>=0) {
        	AnswerScreen.score += points;
        	MainGame.saveProgress();
        	return true;
        }
        return false;
    }

	@Override
	public final void show() {
		createStage();
		
		bobIndex = 0;
		MainGame.frameCount = 0;
		offsetY = baseY = MainGame.viewHeight;
	    // Added to baseY these trace the slide. With a view height of 800 they give offsets 600,
	    // 300, 0, 100 and 0: the board drops, reaches rest, bounces up an eighth and settles.
	    bobOffsets = new float[]{
     			-2f*MainGame.viewHeight/8f, 	-5f*MainGame.viewHeight/8f, 	-1f*MainGame.viewHeight, -7f*MainGame.viewHeight/8f, -1f*MainGame.viewHeight
     	};
		
		wordRegion = wordAtlas.findRegion("word", wordIndex);

		confirmButton = UiUtils.createImageButton(wordAtlas, "butter", 1, 2, 31f, 71f, 187f, 81f);
		nextButton = UiUtils.createImageButton(wordAtlas, "butter", 3, 4, 258f, 71f, 184f, 80f);

		confirmButton.addListener(new ConfirmListener());
		nextButton.addListener(new NextLevelListener());
		
		PlayScreen.placeStar(284f,587f + MainGame.answerScreen.offsetY);

		stage.addActor(confirmButton);
		stage.addActor(nextButton);
		Gdx.input.setInputProcessor(stage);
		// Awards rightAnswerPoints on every show that passes this test. That is a right answer
		// when the old title mode is off, or, in that mode, QuestionManager reporting the current
		// position.
		if ((answeredRight && !TitleScreen.oldTitle) || (TitleScreen.oldTitle && QuestionManager
				.isAtCurrentPosition())) {
				addScore(AnswerScreen.rightAnswerPoints);
		}
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
	}

	@Override
	public void pause() {
		Gdx.input.isKeyPressed(Keys.BACK);
	}

	float      offsetY;
	float      baseY;
	float[]    bobOffsets;
    byte       bobIndex;

	@Override
	public final void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
		batch.begin();
		batch.draw(MainGame.startScreen.bgRegion, 0f,0f,
				MainGame.viewWidth, MainGame.viewHeight);

		batch.draw(boardRegion,
				23f*MainGame.scaleX, 189f*MainGame.scaleY + offsetY,
				455f*MainGame.scaleX, 539f*MainGame.scaleY);
		batch.draw(titleRegion,
				169f*MainGame.scaleX, 585f*MainGame.scaleY + offsetY,
				147f*MainGame.scaleX, 85f*MainGame.scaleY);
		if (answeredRight)
			batch.draw(hintRegion,
					131f*MainGame.scaleX, 208f*MainGame.scaleY + offsetY,
					238f*MainGame.scaleX, 63f*MainGame.scaleY);
		
		batch.draw(wordRegion,
				268f*MainGame.scaleX, 581f*MainGame.scaleY + offsetY,
				72f*MainGame.scaleX, 55f*MainGame.scaleY);
		
		answerLength = 360/hintLength;
		titleFont.setColor(new Color(50/255f,0.40444446f,105/255f,1));
		titleFont.drawMultiLine(batch, hintText, 85f*MainGame.scaleX, 585f*MainGame.scaleY + offsetY);
        
        // slide the board in along the precomputed offsets, stopping at the last one
        offsetY = baseY + bobOffsets[bobIndex];
	        
	        // offsetY changes after this frame's draws, so each frame shows the previous step and
	        // the first frame draws at baseY. Clamping the index holds offsetY at the last entry
	        // once the slide ends.
	        bobIndex ++;
	        if(bobIndex >= bobOffsets.length)
	        	bobIndex = (byte) (bobOffsets.length-1);
        
        PlayScreen.starSprite.draw(batch);
        PlayScreen.starSprite.setY(587f*MainGame.scaleY + offsetY);
		
		batch.end();
		// With five offsets, the index reaches the last entry on the fourth render after show, and
		// the buttons start acting and drawing from then on.
		if(bobIndex >= bobOffsets.length-1){
		stage.act();
		stage.draw();
		}

	}

	public final void createStage() {
		// Each call replaces the last batch and stage, so those are released first.
		if (batch != null) {
			batch.dispose();
			stage.dispose();
		}
		batch = new SpriteBatch();
		stage = new Stage();
	}

	/**
	 * Wraps the question screen's current answer by hintLength into hintText. On any exception the
	 * message is printed and hintText keeps its previous value.
	 */
	public final void loadWord() {
        try {
            UiUtils.removeRepeatedChars(MainGame.questionScreen.question.getAnswer());
            hintText = UiUtils.insertLineBreaks(MainGame.questionScreen.question.getAnswer(), hintLength);
        }catch (Exception ex) {
            System.out.println("initanswererr==============="+ex);
        }
    }
}
