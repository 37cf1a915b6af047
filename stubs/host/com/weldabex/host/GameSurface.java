package com.weldabex.host;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.weldabex.MainActivity;
import com.weldabex.app.MainGame;
import com.weldabex.model.ProductDetail;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's GL surface, which Robolectric does not drive: it hands libGDX a GL
 * that draws nothing (every call returns its type's default, "" for strings), sizes the surface
 * 480x800, runs the renderer's frames, a tenth of a second of the host clock each (the game counts
 * ten frames a second), and delivers taps and keys to the game's view as a phone's
 * touch screen and keys would. It also stands in for the sound device, registering the game's
 * music with Robolectric's MediaPlayer. Each screen the game switches to is printed.
 */
public final class GameSurface {

	public static final int WIDTH = 480;
	public static final int HEIGHT = 800;

	public final MainActivity activity;
	private final AndroidGraphics graphics;
	private final GL10 gl;
	private final View view;
	private int frame;
	private Screen shown;

	private GameSurface(MainActivity activity) throws Exception {
		this.activity = activity;
		graphics = (AndroidGraphics) activity.getGraphics();
		view = graphics.getView();
		// Every GL call gets its type's default, so queries such as glGetIntegerv write nothing
		// into the buffers passed to them, and glGetError always reports 0.
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> defaultOf(method.getReturnType()));
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, gl);
		// this runs MainGame.create()
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		report();
	}

	/** Android creates MainActivity; the surface is then created and sized, which creates the game. */
	public static GameSurface start() throws Exception {
		prepare();
		return on(Robolectric.buildActivity(MainActivity.class).setup().get());
	}

	/** To be called before MainActivity is loaded. */
	public static void prepare() {
		// libGDX's natives don't exist on Arm: the shadows in this folder do their work
		GdxNativesLoader.disableNativesLoading = true;
		// an hour, longer than any run: looping music that came to its end would flood the main looper
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
	}

	/** The surface of an activity that Android has created. */
	public static GameSurface on(MainActivity activity) throws Exception {
		return new GameSurface(activity);
	}

	/** One frame of the renderer, then a frame's time passes, running what the UI thread has queued. */
	public void frame() {
		graphics.onDrawFrame(gl);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		frame++;
		report();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) frame();
	}

	/**
	 * Runs frames until the screen is shown, at most max of them, then one more so that it has been
	 * drawn, as a player sees a screen before touching it; true if it was shown.
	 */
	public boolean until(Screen screen, int max) {
		for (int i = 0; i < max && MainGame.currentScreen != screen; i++) frame();
		boolean shown = MainGame.currentScreen == screen;
		if (shown) frame();
		return shown;
	}

	/** A finger down and up at screen pixel (x, y), y downwards, with a frame after each. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A key pressed and released, with a frame after each. */
	public void key(int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	public int frameNumber() {
		return frame;
	}

	private void report() {
		if (MainGame.currentScreen != shown) {
			shown = MainGame.currentScreen;
			System.out.println("frame " + frame + ": " + describe(shown));
		}
	}

	private static String describe(Screen screen) {
		String name = screen == null ? "none" : screen.getClass().getSimpleName();
		if (screen == MainGame.logoScreen) return "logo (" + name + ")";
		if (screen == MainGame.loadingScreen) return "loading (" + name + ")";
		if (screen == MainGame.startScreen) return "start screen (" + name + ")";
		if (screen == MainGame.chapterScreen) return "chapter pages (" + name + ")";
		if (screen == MainGame.questionScreen) return "question screen (" + name + "): " + question();
		if (screen == MainGame.answerScreen) return "answer board (" + name + ")";
		if (screen == MainGame.loseScreen) return "wrong / time-up board (" + name + ")";
		if (screen == MainGame.passScreen) return "chapter passed (" + name + ")";
		if (screen == MainGame.shopScreen) return "star shop (" + name + ")";
		return name;
	}

	/** The question the question screen shows. */
	public static ProductDetail shownQuestion() {
		return MainGame.questionScreen.question;
	}

	private static String question() {
		ProductDetail question = shownQuestion();
		return question == null ? "no question" : question.getTitle();
	}

	private static Object defaultOf(Class<?> type) {
		if (type == String.class) return "";
		if (!type.isPrimitive() || type == void.class) return null;
		if (type == boolean.class) return false;
		if (type == float.class) return 0f;
		if (type == double.class) return 0d;
		if (type == long.class) return 0L;
		if (type == char.class) return (char) 0;
		if (type == byte.class) return (byte) 0;
		if (type == short.class) return (short) 0;
		return 0;
	}
}
