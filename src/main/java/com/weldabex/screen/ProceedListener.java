/*
 * Listener for the old-question button. On release over the button, it compares the shown page
 * index with correctCount/pagesPerRow and then switches to the question screen. Finished pages
 * replay a chapter: oldTitle is set true and QuestionManager.setCurrentChapter is called. The
 * boundary page continues with new questions.
 */
package com.weldabex.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.weldabex.app.MainGame;
import com.weldabex.quiz.QuestionManager;
import com.weldabex.quiz.SoundManager;
import com.weldabex.quiz.UiUtils;

/**
 * 老题目按钮的触摸监听
 */
final class ProceedListener extends InputListener {
	
	final TitleScreen screen;
	
	ProceedListener(TitleScreen screen) {
		this.screen = screen;
	}
	@Override
	public boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Returning true claims the touch, which scene2d needs before it delivers touchUp to this
		// listener.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (UiUtils.isButtonTouchedOnScreen(screen.oldButton, MainGame.chapterScreen)) {  //是否触摸到老题目图片
			SoundManager.playSound(1);
			int rank=GameSession.correctCount;
			System.out.println("rollIndex=="+screen.rollIndex+"   =="+rank+"  ="+TitleScreen.pagesPerRow);
			if (screen.rollIndex<rank/TitleScreen.pagesPerRow){		//已完成的页面进入老的题目
				TitleScreen.oldTitle=true;
				System.out.println("老题目");
				QuestionManager.setCurrentChapter(screen.rollIndex);	
				MainGame.switchScreen(MainGame.questionScreen);//进入题目界面，绘制问题和答案等
				
			}else if (screen.rollIndex==rank/TitleScreen.pagesPerRow){
				if (rank<120){				//若所有题目还没开始取完，则可以进入新的题目
					System.out.println("继续新题目");
					TitleScreen.oldTitle=false;
					MainGame.switchScreen(MainGame.questionScreen);//进入题目界面，绘制问题和答案等
				}else{
					TitleScreen.oldTitle=true;
					System.out.println("老题目");
					QuestionManager.setCurrentChapter(screen.rollIndex);
					MainGame.switchScreen(MainGame.questionScreen);//进入题目界面，绘制问题和答案等
				}
				
			}
		}
	}
}
