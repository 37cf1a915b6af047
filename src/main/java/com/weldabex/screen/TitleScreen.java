/*
 * Chapter-selection screen. It lays out pageCount scroll pages side by side on pageStage, lets the
 * user drag that stage's camera sideways, then eases the camera onto the page at rollIndex. A
 * fixed uiStage holds the new-question button, the old-question button and the star score label.
 * show builds both stages and wires the listeners and input, and it must run before render, which
 * uses pageStage, batch and bgImages. A tap on a page or a release on the old-question button
 * opens old or new questions depending on GameSession.correctCount; hide disposes the stages and
 * the batch.
 */
package com.weldabex.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.QuestionManager;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

public final class TitleScreen extends BaseScreen implements GestureListener {
	/**
	 * layoutPages recomputes these from MainGame.scaleX each time it runs.
	 */
	public static float pageWidth,pageHeight,pageGap,scrollSpeed;
	public static float thumbWidth,thumbHeight,thumbGap;
	public static int initialRoll=0;
	/**
	 * Correct answers per chapter page; correctCount/pagesPerRow is the index of the first page
	 * not yet finished.
	 */
	public static int pagesPerRow=10;
	/**
	 * Set before switching to the question screen: true replays the chapter chosen through
	 * QuestionManager.setCurrentChapter, false continues with new questions.
	 */
	public static boolean oldTitle;
	/**
	 * Sizes every page array in layoutPages and bounds rollIndex to 0..pageCount-1; it must not
	 * exceed the 12 entries of starRegions.
	 */
	byte pageCount=12;
	byte pendingRoll=-1;
	
	TextureAtlas numAtlas;
	TextureRegion[] bgRegions;
	TextureRegion[] numRegions;
	static TextureRegion[] starRegions;
	TextureRegion regionOne;
	TextureRegion lockRegion;
	TextureRegion regionTwo;
	byte rollIndex;
	/**
	 * Raw screen X where the current drag began, compared with touchX on release to decide a page
	 * turn.
	 */
	float touchStartX;
	/**
	 * Set after a page turn so the same release cannot turn again before the snap finishes.
	 */
	boolean moved;
	Image[] bgImages;
	Image[] numImages;
	Image[] starImages;
	Stage uiStage;
	Stage pageStage;
	Vector3 cameraOrigin;
	/**
	 * Holds the remaining camera distance to the target page centre while snapping.
	 */
	float scrollVelocity;
	float touchX,touchY;
	float dragStartX,dragStartY;
	float pageStartX;
	float startX;
	/**
	 * When false, the next idle frame computes the snap target; when true, the camera is easing
	 * toward it.
	 */
	boolean settled;
	boolean touching;
	ImageButton oldButton,newButton;
	SpriteBatch batch;
	TextureAtlas uiAtlas;
	TextureAtlas starAtlas;
	
	/**
	 * 布局卷轴页面
	 */
	private void layoutPages(){
		pageWidth=426.0f*MainGame.scaleX;
		pageHeight=380.0f*MainGame.scaleX;
		// The two scaled 449 terms cancel, so pageGap equals viewWidth; thumbGap below likewise
		// equals viewWidth.
		pageGap=(MainGame.viewWidth-449.0f*MainGame.scaleX)+449.0f*MainGame.scaleX;
		
		thumbWidth =364*MainGame.scaleX;
		thumbHeight=213*MainGame.scaleX;
		thumbGap=(MainGame.viewWidth-314*MainGame.scaleX)+314*MainGame.scaleX;
		//设置卷轴滚动速度
		scrollSpeed=MainGame.viewWidth/50*MainGame.scaleX*3.0f;
		// Borrows uiStage's sprite batch, so uiStage must already exist; this stage's camera is
		// the one render moves.
		pageStage=new Stage(MainGame.viewWidth, MainGame.viewHeight, true, uiStage.getSpriteBatch());
		bgRegions=new TextureRegion[pageCount];
		numRegions=new TextureRegion[pageCount];
		bgImages=new Image[pageCount];
		numImages=new Image[pageCount];
		starImages=new Image[pageCount];
		Image[] imageBtn=new Image[pageCount];
		pageStartX=(MainGame.viewWidth-pageWidth)/2;	
		startX=(MainGame.viewWidth-thumbWidth)/2;

		float lastX=pageStartX;
		for(int i=0;i<bgRegions.length;i++){
			// bg and NO regions use atlas indices 1..pageCount, while starRegions, filled in show,
			// is read from index 0.
			bgRegions[i]=starAtlas.findRegion("bg",i+1);
			numRegions[i]=numAtlas.findRegion("NO",i+1);
			bgImages[i]=new Image(bgRegions[i]);
			numImages[i]=new Image(numRegions[i]);
			starImages[i]=new Image(starRegions[i]);
			
			bgImages[i].setScale(MainGame.scaleX,MainGame.scaleY);
			bgImages[i].setPosition(lastX,229*MainGame.scaleY);
			
			numImages[i].setScale(MainGame.scaleX,MainGame.scaleY);
			numImages[i].setPosition(lastX+20*MainGame.scaleX, 412*MainGame.scaleY);

			starImages[i].setScale(MainGame.scaleX,MainGame.scaleY);
			starImages[i].setPosition(lastX+224*MainGame.scaleX,245*MainGame.scaleY );
			// Page 0 is never locked, so imageBtn[0] stays null and is skipped below.
			if(i==0){
				
			}else{
				//未解锁的页面显示锁图标
				imageBtn[i]=new Image(lockRegion);
				imageBtn[i].setScale(MainGame.scaleX,MainGame.scaleY);
				
				// A page is locked while fewer than i*pagesPerRow titles are gathered. For
				// example, with correctCount=25 and pagesPerRow=10, 25/10=2, so pages 1 and 2
				// are unlocked and page 3 onward is locked.
				if(GameSession.correctCount/pagesPerRow<i){
					imageBtn[i].setPosition(lastX+34*MainGame.scaleX,275*MainGame.scaleY);
				}else{
					imageBtn[i]=null;
				}
			}
			// Each page starts 2*viewWidth-pageWidth after the previous one: with viewWidth 480
			// and scaleX 1, pages start at 27, 561, 1095, so page centres fall at 240+534*i.
			lastX+=pageGap+MainGame.viewWidth-pageWidth;
			pageStage.addActor(bgImages[i]);
			pageStage.addActor(numImages[i]);
			pageStage.addActor(starImages[i]);
			if(imageBtn[i]!=null){
				pageStage.addActor(imageBtn[i]);
			}			
		}
		// Taken after layout, before any drag, as the fixed reference for drag positions in
		// render.
		cameraOrigin=new Vector3(pageStage.getCamera().position);		
	}

	//不停检测输入的重复部分
	@Override
	public void render() {
		//擦除现存的渲染图像或底图
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		//滚动部分调用
		// A finger down outside the middle band is ignored; a release there still snaps the pages.
		if(Gdx.input.isTouched() && (Gdx.input.getY()<113*MainGame.scaleY  || Gdx.input.getY()>576*MainGame.scaleY)){
			
		}else{
			// On the first frame of a touch, dragStartX becomes the touch X plus the camera's
			// offset from the screen centre.
			if(Gdx.input.justTouched()&&touching==false){
				touching=true;					 
				dragStartX=Gdx.input.getX(0);
				dragStartY=Gdx.input.getY(0);
				touchStartX=dragStartX;
				dragStartX+=pageStage.getCamera().position.x-MainGame.viewWidth/2;
			}else if(Gdx.input.isTouched(0)&&touching==true){
				touchX=Gdx.input.getX(0);
				touchY=Gdx.input.getY(0);
				// The stage camera starts centred at viewWidth/2, so cameraOrigin.x cancels the
				// subtracted half-width. This leaves the camera at its touch-down x plus how far
				// the finger moved left; for example, a camera at 1200 and a drag from 300 to 200
				// gives 1300.
				float currentX=dragStartX-touchX+cameraOrigin.x;
				pageStage.getCamera().position.set(currentX,cameraOrigin.y,cameraOrigin.z);
				settled=false;
				scrollVelocity=0f;
				moved=false;		
			}else{
				// Runs on every frame without a usable touch, alternating between computing a snap
				// target and easing toward it.
				touching=false;
				if(!settled){
					//拖动距离足够时翻到上一页或下一页
					if(touchX!=0&&Math.abs(touchX-touchStartX)>MainGame.viewWidth*3/9&& moved == false){					
						if(touchX-touchStartX>0){
							if(rollIndex>0)
								rollIndex--;
						}
						else {
							if(rollIndex<pageCount-1)
								rollIndex++;
						}
						// Zeroing touchX makes the distance test fail until a new drag sets it, so
						// a later release without dragging cannot reuse an old distance.
						touchX=0;
						touchStartX=0;
						moved=true;
					}
					// Camera x minus the target page centre; for page 0 in the 480 example the
					// target is 240.
					scrollVelocity=pageStage.getCamera().position.x-(bgImages[rollIndex].getX()+pageWidth/2);				
					settled=true;					
				}else{
					// Each frame moves the camera by delta*remaining/10*scrollSpeed; at 60 fps
					// with scrollSpeed 28.8 that is 4.8% of the remaining distance per frame.
					float interpolation=Gdx.graphics.getDeltaTime()*scrollVelocity/10.0f;
					interpolation*=scrollSpeed;
					pageStage.getCamera().position.x-=interpolation;
					scrollVelocity-=interpolation;
					// Within 0.1 the rest is jumped and settled resets, so idle frames keep
					// recomputing a near-zero snap that holds the camera on the page.
					if(Math.abs(scrollVelocity)<0.1){
						pageStage.getCamera().position.x-=scrollVelocity;
						settled=false;
						moved =false;
					}	
				}
			}
		}
		//上一行为动态调整卷轴信息层处理
		//绘制背景
		batch.begin();
		// The background is drawn first with this screen's own batch; the stages then draw over
		// it.
		batch.draw(MainGame.startScreen.bgRegion, 0, 0, MainGame.viewWidth, MainGame.viewHeight);
		batch.end();
		//界面部分显示和手势检测
		uiStage.act();
		// uiStage is drawn before pageStage, so pages appear over the buttons where they overlap.
		uiStage.draw();
		pageStage.act();
		pageStage.draw();
	}

	@Override
	public void show() {
		GameSession.bonusCount=0;
		batch=new SpriteBatch();
		// There are 12 fixed entries read with atlas indices 0..11, one per page.
		starRegions=new TextureRegion[12];
		for(int i=0;i<starRegions.length;i++){
			starRegions[i]=PlayScreen.starAtlas.findRegion("star",i);
		}
		regionOne=uiAtlas.findRegion("1");//共用资源
		regionTwo=uiAtlas.findRegion("2");
		// Created before layoutPages runs, because pageStage borrows this stage's batch.
		uiStage=new Stage(MainGame.viewWidth, MainGame.viewHeight, false);//静止舞台
		lockRegion=numAtlas.findRegion("suo");
		//初始化老题目和新题目图片并且添加监听
		newButton=UiUtils.createImageButton(PlayScreen.auxAtlas, "butter", 7, 8, 302, 696, 162, 72); 
		oldButton=UiUtils.createImageButton(uiAtlas, "butter", 1, 2,148, 58,184, 185);
		//显示无尽页面的所有星星数量的label
		MainGame.questionScreen.scoreLabel=GameSession.createScoreLabel();
		MainGame.questionScreen.scoreLabel.setText(""+AnswerScreen.score);//当前星星分数
		MainGame.questionScreen.layoutScoreLabel(MainGame.questionScreen.scoreLabel);
		uiStage.addActor(newButton);
		uiStage.addActor(oldButton);
		uiStage.addActor(MainGame.questionScreen.scoreLabel);
		MainGame.questionScreen.scoreLabel.addListener(new BuyListener(this));
		newButton.addListener(new PlayTouchListener(this));
		oldButton.addListener(new ProceedListener(this));
		// InputMultiplexer passes an event to the GestureDetector only when uiStage leaves it
		// unhandled, so touches claimed by the button and label listeners never reach tap.
		InputMultiplexer multiplexer = new InputMultiplexer();  
        multiplexer.addProcessor(uiStage);                        
        multiplexer.addProcessor(new GestureDetector(this));
        Gdx.input.setInputProcessor(multiplexer);
		layoutPages();
		rollIndex=0;
		pageStage.getCamera().position.x-=scrollVelocity;
		// With settled false, the first idle frame computes the snap onto page 0.
		settled=false;
		moved=false;
	}
	
	
	@Override
	public void hide() {
	
		// show builds a new label, so this reference is dropped here along with the disposed
		// stages.
		MainGame.questionScreen.scoreLabel=null;
		batch.dispose();
		pageStage.dispose();
		uiStage.dispose();
	}

	@Override
	public boolean touchDown(float arg0, float arg1, int arg2, int arg3) {
		return true;
	}

	@Override
	public boolean tap(float arg0, float arg1, int arg2, int arg3) {
		SoundManager.playSound(0);
		// After the sound, a tap goes on only when getY() is at least 269*scaleY and at most
		// 445*scaleX and getX() is at least 19*scaleX.
		if (Gdx.input.getY()<269*MainGame.scaleY||
		   Gdx.input.getY()<101*MainGame.scaleY||
		   Gdx.input.getX()<19*MainGame.scaleX||Gdx.input.getY()>445*MainGame.scaleX){
			
		}else{
			System.out.println("titleGatherNum=="+GameSession.correctCount+"  rollIndex=="+rollIndex);
//			rollIndex：序号空间，指向具体章节
			if(rollIndex<GameSession.correctCount/pagesPerRow){		
				oldTitle=true;
				System.out.println("老题目");
				QuestionManager.setCurrentChapter(rollIndex);
				MainGame.switchScreen(MainGame.questionScreen);//进入题目界面，绘制问题和答案等
				
			}else if (rollIndex==GameSession.correctCount/pagesPerRow){
				if (GameSession.correctCount<120){
					System.out.println("继续新题目");
					oldTitle=false;
					MainGame.switchScreen(MainGame.questionScreen);//进入题目界面，绘制问题和答案等
				}else{
					oldTitle=true;
					System.out.println("老题目");
					QuestionManager.setCurrentChapter(rollIndex);
					MainGame.switchScreen(MainGame.questionScreen);//进入题目界面，绘制问题和答案等
				}
			}
			System.out.println("selectrankisOldTitle===="+oldTitle);
		}
		// Returning false leaves the tap unhandled by the detector.
		return false;
	}

	@Override
	public boolean longPress(float arg0, float arg1) {
		return false;
	}

	@Override
	public boolean fling(float arg0, float arg1, int arg2) {
		SoundManager.playSound(1);
		return false;
	}

	@Override
	public boolean pan(float arg0, float arg1, float arg2, float arg3) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 arg0, Vector2 arg1, Vector2 arg2, Vector2 arg3) {
		return false;
	}

	@Override
	public void onBack() {
		// Goes to the start screen only while the BACK key is held at the time onBack runs.
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			MainGame.switchScreen(MainGame.startScreen);
		}
		
	}


}
