/*
 * Runs one quiz question round. show() picks a question from QuestionManager, reads atlases that
 * AudioManager assigned on MainGame.questionScreen, and builds a stage of buttons and a score
 * label whose listeners call back into this instance. render() types the question title one
 * character per frame with a sound, then reveals the four options and starts a frame countdown
 * that opens the lose screen when it reaches zero. Fonts are statics filled in during loading, and
 * correctCount and bonusCount are statics updated by SubmitAnswerListener, so the loading screen
 * must have run before show().
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.weldabex.model.ProductDetail;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.QuestionManager;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

public final class GameSession extends BaseScreen {
    /**
     * Incremented by SubmitAnswerListener, bounded there in old-title mode by bonusCount, and
     * shown at the top of the question screen.
     */
    public static int correctCount = 0;
    public static int bonusCount = 0;
    /**
     * The number of questions in the bank; answering the last one passes the game.
     */
    public static int questionTotal = 120;
    public static int touchButton = 0;
    static int maxMistakes = 3;
    static BitmapFont questionFont;
    static BitmapFont choiceFont;
    static BitmapFont timerFont;
    static BitmapFont defaultFont;
    /**
     * Parsed in show() from the question's pic field and copied into AnswerScreen.selectedAnswer
     * by SubmitAnswerListener.
     */
    static int answerNumber;
    Stage stage;
    SpriteBatch batch;
    TextureAtlas butterAtlas;
    TextureAtlas answerAtlas;
    TextureAtlas pictureAtlas;
    TextureAtlas answerButtonAtlas;
    TextureAtlas titleStarAtlas;
    TextureRegion answerRegion1;
    TextureRegion answerRegion2;
    TextureRegion pictureRegion;
    TextureRegion testRegion;
    Image testImage;
    Label.LabelStyle labelStyle;
    Label scoreLabel;
    float labelOffset;
    ImageButton startButton;
    ImageButton submitButton;
    ImageButton menuButton;
    ImageButton answerAButton;
    ImageButton answerBButton;
    ImageButton answerCButton;
    ImageButton answerDButton;
    public ProductDetail question;
    /**
     * Frames left in the round; render() shows it as countdown / 600 and (countdown % 600) / 10,
     * so 600 reads "1  :  00", 599 reads "0  :  59" and 95 reads "0  :  09".
     */
    int countdown = 600;
    /**
     * Passed to insertLineBreaks; show() recomputes it as 390 * scaleX / lineHeight, which gives 9
     * at scaleX 1 (390 / 40 = 9.75, truncated).
     */
    int lineWidth = 9;
    int lineHeight = 40;
    int lineSpacing = 45;
    int baseFontSize = 30;
    /**
     * Number of title characters shown so far; render() keeps it between 0 and the title length.
     */
    int typedCount;
    /**
     * -1 means no option chosen yet; selectAnswer() sets 0 to 3.
     */
    int selectedIndex = -1;
    StringBuffer selectedText = null;
    float scaleFactor = 1.0F;
    boolean answerRevealed = false;

    public static Label createScoreLabel()
    {
		// Relies on labelStyle having been set on MainGame.questionScreen by the loading screen.
		return new Label(""+AnswerScreen.score, MainGame.questionScreen.labelStyle);
    }

	@Override
	public final void render()
	{
		Gdx.input.isButtonPressed(touchButton);
		Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		this.batch.begin();
		this.batch.draw(MainGame.startScreen.bgRegion, 0.0F, 0.0F, MainGame.viewWidth, MainGame.viewHeight);
		this.batch.draw(this.answerRegion1, 27.0F * MainGame.scaleX, 331.0F * MainGame.scaleY, 
				this.answerRegion1.getRegionWidth() * MainGame.scaleX, this.answerRegion1.getRegionHeight() * MainGame.scaleY);
		this.batch.draw(this.answerRegion2, 26.0F * MainGame.scaleX, 20.0F * MainGame.scaleY, 
				this.answerRegion2.getRegionWidth() * MainGame.scaleX, this.answerRegion2.getRegionHeight() * MainGame.scaleY);

		questionFont.setColor(new Color(0.15F, 0.36F, 0.41F, 1.0F));

		// Only the first typedCount characters are drawn, which produces the typing effect.
		questionFont.drawMultiLine(this.batch, 
				UiUtils.insertLineBreaks(this.question.getTitle().substring(0, this.typedCount), this.lineWidth), 
				55.0F * MainGame.scaleX, MainGame.scaleY * 650.0F);

		// Adds one character and plays a sound per frame; the frame that completes the title sets
		// answerRevealed, which also lets the countdown start at the end of this same render().
		if (this.typedCount < this.question.getTitle().length())
		{
			this.typedCount += 1;
			SoundManager.playSound(2);

			if (this.typedCount == this.question.getTitle().length())
				this.answerRevealed = true;
		}

		if (this.countdown >= 0)
		{
			defaultFont.drawMultiLine(this.batch, 
					UiUtils.insertLineBreaks((this.countdown / 600) + "  :  " + (
			(this.countdown % 600 / 10 < 10) ? "0" : "") + 
			this.countdown % 600 / 10, this.lineWidth), 
					MainGame.scaleX * 195.0F, MainGame.scaleY * 388.0F + this.lineHeight * 3 / 4 + 5.0F);
		}
		else
		{
			defaultFont.drawMultiLine(this.batch, 
					UiUtils.insertLineBreaks("0  :  00", this.lineWidth), MainGame.scaleX * 195.0F, MainGame.scaleY * 388.0F + this.lineHeight * 3 / 4 + 5.0F);
		}

		defaultFont.draw(this.batch, "答对:" + correctCount, 40.0F * MainGame.scaleX, 750.0F * MainGame.scaleY);

		choiceFont.setColor(new Color(0.15F, 0.1F, 0.1F, 1.0F));
		timerFont.setColor(Color.WHITE);
		// Option positions in design units: column is i % 2 (+188) and row is i / 2 (-97), with
		// small nudges, so A is at (63, 220), B (251, 220), C (67, 123) and D (243, 123).
		for (int i = 0; i < this.question.getOptions().length; i++) {
			
			// Indexes 3 and up are all labelled "D.", so more than four options would repeat that
			// letter.
			StringBuffer choiceText = new StringBuffer(i == 0 ? "A.  " : i == 1 ? "B.  " : i == 2 ? "C.  " : "D.  ");

			if (this.selectedIndex == i) {
				// selectedText is pointed at this frame's buffer before the option text is
				// appended, so once answerRevealed is true it holds the full "letter + option"
				// text too.
				this.selectedText = choiceText;
			}
			if (this.answerRevealed) {
				choiceText.append(this.question.getOptions()[i]);
			}
			// The chosen option is drawn white in timerFont, moved 25 units left and 15 up; for B
			// that is (226, 235).
			if ((this.selectedIndex < 0) || (this.selectedIndex != i))
				choiceFont.drawMultiLine(this.batch, 
						UiUtils.insertLineBreaks(choiceText.toString(), this.lineWidth), 
						MainGame.scaleX * (63 + i % 2 * 188 + (i == 2 ? 4 : 0) + (i == 3 ? -8 : 0)), 
						MainGame.scaleY * (220 - (i / 2 != 0 ? 97 : 0)));
			else
			{
				int xOffset = (63 + this.selectedIndex % 2 * 188 + (this.selectedIndex == 2 ? 4 : 0));
				float x = xOffset + (this.selectedIndex == 3 ? -8 : 0);

				float y = 220 - (this.selectedIndex / 2 != 0 ? 97 : 0);

				timerFont.drawMultiLine(this.batch, 
						UiUtils.insertLineBreaks(this.selectedText.toString(), this.lineWidth), 
				MainGame.scaleX * (x - 25.0F), MainGame.scaleY * (y + 15.0F));
			}
		}

		PlayScreen.renderStar(this.batch);
		this.batch.end();
		// The stage is drawn after batch.end(), so its buttons, image and score label appear over
		// everything in the batch.
		this.stage.act();
		this.stage.draw();
		// The countdown only runs after the title has been fully typed. When it reaches 0, the
		// round is marked as timed out and the lose board opens.
		if (this.answerRevealed)
			if (this.countdown > 0) {
				this.countdown -= 1; //延迟器
			}
			else
			{
				// Set before switching, so the flag is already true when the lose screen takes
				// over; show() clears it on the next round.
				GameScreen.timedOut = true;
				MainGame.switchScreen(MainGame.loseScreen);
			}
	}

	@Override
	public final void pause()
	{
		// Switches away only when BACK is held at the moment the app is paused.
		if (Gdx.input.isKeyPressed(Keys.BACK))
			MainGame.switchScreen(MainGame.chapterScreen);
	}

	@Override
	public final void show()
	{
		GameScreen.timedOut = false;
		// Stage and batch are rebuilt on every show() and disposed in hide().
		this.stage = new Stage();
		this.batch = new SpriteBatch();

		// A fresh round is set up only when neither flag is set. Otherwise the current question is
		// kept, shown fully typed, and its countdown reset only if GameScreen.retrying was set.
		if ((!MainGame.resumeQuestion) && (!GameScreen.retrying)) {
			this.answerRevealed = false;
			this.typedCount = 0;
			this.countdown = 600;
			this.lineHeight = 40;
			// Truncated to int: with scaleX 0.75, lineHeight becomes 30 and lineSpacing 33 (from
			// 33.75).
			this.lineHeight = ((int)(this.lineHeight * MainGame.scaleX));
			this.lineSpacing = 45;
			this.lineSpacing = ((int)(this.lineSpacing * MainGame.scaleX));
			this.lineWidth = (int)(390.0F * MainGame.scaleX / this.lineHeight);

			PlayScreen.placeStar(265.0F, 344.0F);

			// These atlases are only assigned by the loading screen on MainGame.questionScreen, so
			// the regions exist only on that instance.
			this.answerRegion1 = answerAtlas.findRegion("answer", 1);
			this.answerRegion2 = answerAtlas.findRegion("answer", 2);
			this.pictureRegion = pictureAtlas.findRegion("picture", 1);
			this.testRegion = this.titleStarAtlas.findRegion("test");
			this.testImage = new Image(this.testRegion);

			this.testImage.setPosition(127.0F * MainGame.scaleX, MainGame.scaleY * 298.0F);
			this.testImage.setScale(MainGame.scaleX, MainGame.scaleY);

			System.out.println("gamescreenisOldTitle==" + TitleScreen.oldTitle);
			// Old-title mode takes the chapter question, otherwise the current question.
			if (TitleScreen.oldTitle)
			{
				this.question = QuestionManager.getChapterQuestion();
			}
			else
			{
				this.question = QuestionManager.getCurrentQuestion();
			}

			if (this.question != null)
			{
				String s1 = UiUtils.removeRepeatedChars(this.question.getTitle());
				StringBuilder builder = new StringBuilder(s1);
				String[] tags = this.question.getOptions();
				int length = tags.length;
				
				for (int j = 0; j < length; j++) 
				{
					builder.append(j == 0 ? "A" : j == 1 ? "B" : j == 2 ? "C" : "D");
					builder.append(tags[j]);
				}


				UiUtils.removeRepeatedChars(builder.append("0123456789:.()?").toString());

				// Throws NumberFormatException if pic is not an integer string.
				answerNumber = Integer.parseInt(this.question.getPic());
			}

		} else {
			// The flag is consumed here, so the next show() starts a fresh round unless it is set
			// again; the title shows at once and the countdown keeps its old value unless
			// retrying.
			MainGame.resumeQuestion = false;
			this.answerRevealed = true;
			this.typedCount = this.question.getTitle().length();
			if (GameScreen.retrying)
				this.countdown = 600;
			GameScreen.retrying = false;
		}

		// A new label is needed each time because the stage holding the old one was disposed in
		// hide().
		MainGame.questionScreen.scoreLabel = createScoreLabel();
		// Writes to this.scoreLabel, which is only non-null when this object is
		// MainGame.questionScreen, since the label was just assigned there.
		this.scoreLabel.setText(""+AnswerScreen.score);

		layoutScoreLabel(this.scoreLabel);
		MainGame.answerScreen.loadWord();
		this.startButton = UiUtils.createImageButton(PlayScreen.auxAtlas, "butter", 7, 8, 302.0F, 696.0F, 162.0F, 72.0F);
		this.submitButton = UiUtils.createImageButton(this.butterAtlas, "butter", 1, 2, 54.0F, 275.0F, 155.0F, 68.0F);
		this.menuButton = UiUtils.createImageButton(this.butterAtlas, "butter", 3, 4, 256.0F, 272.0F, 153.0F, 71.0F);
		this.answerAButton = UiUtils.createImageButton(this.answerButtonAtlas, "answer", 1, 1, 34.0F, 156.0F, 195.0F, 111.0F);
		this.answerBButton = UiUtils.createImageButton(this.answerButtonAtlas, "answer", 1, 1, 230.0F, 156.0F, 195.0F, 111.0F);
		this.answerCButton = UiUtils.createImageButton(this.answerButtonAtlas, "answer", 1, 1, 34.0F, 44.0F, 195.0F, 111.0F);
		this.answerDButton = UiUtils.createImageButton(this.answerButtonAtlas, "answer", 1, 1, 230.0F, 44.0F, 195.0F, 111.0F);

		// Every listener keeps this instance and reads its buttons, label or question when
		// touched.
		this.scoreLabel.addListener(new ShopLinkListener(this));

		this.startButton.addListener(new StartButtonListener(this));

		this.submitButton.addListener(new SubmitAnswerListener(this));

		this.menuButton.addListener(new ResumeButtonListener(this));

		this.answerAButton.addListener(new AnswerAListener(this));

		this.answerBButton.addListener(new AnswerBListener(this));

		this.answerCButton.addListener(new AnswerCListener(this));

		this.answerDButton.addListener(new AnswerDListener(this));

		this.stage.addActor(this.startButton);
		this.stage.addActor(this.answerAButton);
		this.stage.addActor(this.answerBButton);
		this.stage.addActor(this.answerCButton);
		this.stage.addActor(this.answerDButton);
		this.stage.addActor(this.submitButton);
		this.stage.addActor(this.menuButton);
		this.stage.addActor(this.testImage);
		this.stage.addActor(this.scoreLabel);

		// Only the stage is added, so all touch input goes to its actors.
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(this.stage);
		Gdx.input.setInputProcessor(multiplexer);
	}

	@Override
	public final void hide() {
	    // Clears the static reference to the label that was disposed with the stage; show()
	    // creates the next one.
	    MainGame.questionScreen.scoreLabel = null;

	    this.answerAButton = (this.answerBButton = this.answerCButton = this.answerDButton = this.startButton = this.menuButton = this.submitButton = null);

	    this.batch.dispose();
	    this.stage.dispose();
	}

	@Override
	public final void dispose() {
	}

	/**
	 * Ignored until the title is fully typed. index must be a valid index into the question's
	 * options.
	 */
	public final void selectAnswer(int index)
	{
		if (this.answerRevealed)
		{
			this.selectedIndex = index;
			// Builds the same "letter + option" text that render() draws in timerFont for the
			// chosen option.
			this.selectedText = new StringBuffer(this.selectedIndex == 0 ? "A.  " : this.selectedIndex == 1 ? "B.  " : this.selectedIndex == 2 ? "C.  " : "D.  ");
			this.selectedText.append(this.question.getOptions()[this.selectedIndex]);
		}
	}

	/**
	 * Worked at baseFontSize 30: score 50 sits at (408, 720) with no offset, 150 at (403, 720)
	 * with offset 6, and 1500 at (403, 718.5) at scale 0.8; at 99 or less setFontScale is not
	 * called.
	 */
	public final void layoutScoreLabel(Label label)
	{
		// The checks run in order, so scores above 999 end with scale 0.8. Scores of 99 or less
		// have no offset.
		this.labelOffset = 0.0F;
		if (AnswerScreen.score > 99) {
			label.setFontScale(1.0F);
			this.labelOffset = (this.baseFontSize * 0.19999999F);
		}

		if (AnswerScreen.score > 999) {
			label.setFontScale(0.8F);
			this.labelOffset = (this.baseFontSize * 0.3F);
		}
		label.setColor(Color.WHITE);

		label.setPosition((403 + (AnswerScreen.score < 100 ? 5 : 0)) * MainGame.scaleX, 
				MainGame.scaleY * (723 - (AnswerScreen.score < 100 ? 3 : 0)) - this.labelOffset / 2.0F);
	} 
}
