/*
 * Keeps the game's global state in statics: scale factors against a 480x800 design size, one
 * shared instance of each screen, a camera sized to the real display, and the score counters saved
 * to preferences. create builds every screen once, startScreen first, then shows the logo screen.
 * Later changes go through switchScreen, which stores the outgoing screen in previousScreen.
 * render updates the camera, draws the active screen, then sleeps 100 ms and counts the frame.
 */
package com.weldabex.app;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.weldabex.screen.AchievementScreen;
import com.weldabex.screen.AnswerScreen;
import com.weldabex.screen.AudioManager;
import com.weldabex.screen.GameScreen;
import com.weldabex.screen.GameSession;
import com.weldabex.screen.LevelScreen;
import com.weldabex.screen.LogoScreen;
import com.weldabex.screen.MenuScreen;
import com.weldabex.screen.PauseScreen;
import com.weldabex.screen.PlayScreen;
import com.weldabex.screen.TitleScreen;
import com.weldabex.share.ShareHandler;
import com.weldabex.share.ShareRegistry;

/**
 * 主游戏类
 */
public final class MainGame extends Game {
  public static float designWidth  = 480;
  public static float designHeight = 800;

  public static float viewWidth;
  public static float viewHeight;

  public static float scaleX;
  public static float scaleY;
  public static AudioManager loadingScreen;
  public static int frameCount;
  public static Screen backScreen;
  public static Screen currentScreen;
  public static Screen previousScreen;
  public static Screen homeScreen;
  public static boolean        resumeQuestion;
  public static LogoScreen     logoScreen;
  public static AnswerScreen answerScreen;
  public static PlayScreen     startScreen;
  public static TitleScreen       chapterScreen;
  public static GameScreen         loseScreen;
  public static GameSession questionScreen;
  public static PauseScreen    pauseScreen;
  public static MenuScreen     passScreen;
  public static LevelScreen shopScreen;
  public static AchievementScreen        achievementScreen;
  public static Screen                   pausedScreen;
  public static OrthographicCamera camera;
  static MainGame instance;

  public MainGame() {}

  public MainGame(final ShareHandler handler) {ShareRegistry.setHandler(handler);}

  @Override
  public final void create() {
    // Scale factors map design coordinates to pixels; on a 720x1280 display, scaleX = 720 / 480 =
    // 1.5 and scaleY = 1280 / 800 = 1.6.
    scaleX = Gdx.graphics.getWidth()  / designWidth;
    scaleY = Gdx.graphics.getHeight() / designHeight * 1f;

    viewWidth = Gdx.graphics.getWidth();
    viewHeight = Gdx.graphics.getHeight();
    // instance must be set before the switchScreen call at the end of create, because switchScreen
    // calls setScreen on it.
    instance = this;
    // BACK reaches the screens' back checks instead of closing the activity.
    Gdx.input.setCatchBackKey(true);
    camera = new OrthographicCamera(MainGame.viewWidth, MainGame.viewHeight);

    // startScreen is created first because screens draw its bgRegion.
    startScreen = new PlayScreen();
    loadingScreen = new AudioManager();

    chapterScreen = new TitleScreen();
    questionScreen = new GameSession();
    logoScreen = new LogoScreen();
    achievementScreen = new AchievementScreen();
    shopScreen = new LevelScreen();

    answerScreen = new AnswerScreen();
    loseScreen = new GameScreen();
    pauseScreen = new PauseScreen();
    passScreen = new MenuScreen();
    currentScreen = logoScreen;
    previousScreen = logoScreen;
    // homeScreen, backScreen and pausedScreen are not set here and stay null until assigned
    // elsewhere.
    switchScreen(currentScreen);
  }

  @Override
  public final void dispose() {
    frameCount = 0;
  }

  @Override
  public final void pause() {}

  @Override
  public final void render() {
    camera.update();
    super.render();
    try {
      // The sleep holds the loop to about 10 frames per second at most, plus draw time; an
      // interrupt skips the increment, so frameCount counts only frames whose sleep completed.
      Thread.sleep(100);
      frameCount++;
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void resume() {}

  /**
   * Stores AnswerScreen.score and GameSession.correctCount in the subject preferences; flush
   * writes them out so they survive a restart.
   */
  public final static void saveProgress() {
    Preferences prefs = Gdx.app.getPreferences("subject");
    prefs.putInteger("starNum", AnswerScreen.score);
    prefs.putInteger("titlenum", GameSession.correctCount);
    prefs.flush();
  }

  /**
   * Both fields are assigned before setScreen, so code run from the new screen's show already sees
   * currentScreen as that screen; passing the current screen again sets previousScreen to itself.
   */
  public final static void switchScreen(final Screen screen) {
    previousScreen = currentScreen;
    currentScreen = screen;
    instance.setScreen(currentScreen);
  }
  /**
   * Each key is read only if present, so on first launch the static counters keep their current
   * values instead of dropping to 0.
   */
  public final static void loadProgress() {
    Preferences prefs = Gdx.app.getPreferences("subject");
    if(prefs.contains("starNum")){
      AnswerScreen.score = prefs.getInteger("starNum");
    }
    if(prefs.contains("titlenum")){
      GameSession.correctCount = prefs.getInteger("titlenum");
    }
  }
}
