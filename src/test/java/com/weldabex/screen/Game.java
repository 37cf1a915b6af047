package com.weldabex.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.graphics.Mesh;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.weldabex.app.MainGame;
import com.weldabex.host.GameSurface;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * Where the game's buttons are drawn on the 480x800 surface (screen pixels, y downwards), and the
 * ways to reach a screen by playing.
 */
final class Game {
	/**
	 * Screen pixels, with y pointing downwards, as GameSurface.tap takes them.
	 */
	static final float[] START = {248, 696}, HORN = {437, 47}, CANCEL = {345, 436};
	static final float[] PAGE = {240, 350}, OLD = {240, 650}, SHOP = {383, 68};
	static final float[] HINT = {90, 500}, SHARE = {330, 515};
	static final float[][] LETTERS = {{131, 588}, {327, 588}, {131, 700}, {327, 700}};
	static final float[] BOARD_SHARE = {124, 688}, NEXT = {350, 689};
	static final float[] RETRY = {133, 667}, WRONG_SHARE = {361, 667}, PASSED_START = {250, 655};
	static final float[][] PACKS = {{149, 381}, {347, 381}, {149, 577}, {347, 577}};

	/** Saved progress, as an earlier session of the game would have left it. */
	static void saved(String key, int value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("subject", 0).edit().putInt(key, value).commit();
	}

	static GameSurface startScreen() throws Exception {
		GameSurface game = GameSurface.start();
		assertTrue(game.until(MainGame.startScreen, 300));
		return game;
	}

	static GameSurface pages() throws Exception {
		GameSurface game = startScreen();
		// The start button appears only after the opening horn, which StartScreenTest measures at
		// 12 frames. Up to 30 frames are allowed here.
		for (int i = 0; i < 30 && !MainGame.startScreen.startButton.isVisible(); i++) game.frame();
		tap(game, START);
		assertTrue(game.until(MainGame.chapterScreen, 5));
		return game;
	}

	static GameSurface question() throws Exception {
		GameSurface game = pages();
		tap(game, PAGE);
		assertTrue(game.until(MainGame.questionScreen, 5));
		return game;
	}

	static void tap(GameSurface game, float[] at) {
		game.tap(at[0], at[1]);
	}

	/** Frames until the question's title is typed out and the choices answer. */
	static void typed(GameSurface game) {
		for (int i = 0; i < 100 && !MainGame.questionScreen.answerRevealed; i++) game.frame();
		assertTrue(MainGame.questionScreen.answerRevealed);
	}

	/** The index (A = 0) of the shown question's right letter, or of a wrong one. */
	static int letter(boolean right) {
		int index = "ABCD".indexOf(GameSurface.shownQuestion().getAnswer());
		// Adding 1 modulo 4 always picks a different letter, and D (3) wraps to A (0).
		return right ? index : (index + 1) % 4;
	}

	static void answer(GameSurface game, boolean right) {
		typed(game);
		tap(game, LETTERS[letter(right)]);
	}

	/** Frames until the answer board has slid in and its buttons answer. */
	static void boardShown(GameSurface game) {
		// Six frames are 0.6 seconds of game clock, enough for the board to slide in.
		game.frames(6);
	}

	/** The meshes that the game holds (a sprite batch has one), summed over the apps that made any. */
	static int meshes() {
		int sum = 0;
		// Keeps only digits and spaces, then adds up every number left. For example, counts of "2
		// 1" sum to 3.
		for (String count : Mesh.getManagedStatus().replaceAll("[^0-9 ]", "").trim().split(" +")) sum += Integer.parseInt(count);
		return sum;
	}

	/** The image last shared: the template, drawn on and halved, shows at its corner. */
	static UMImage shared(UMSocialService service, int template) {
		UMImage image = service.getShared();
		// The halving means the template is 512x1024.
		assertEquals(256, image.getWidth());
		assertEquals(512, image.getHeight());
		int pixel = image.getBitmap().getPixel(10, 10);
		// A tolerance of 8 per channel absorbs JPEG and scaling drift. The failure message shows
		// the pixel in hex.
		assertTrue(Integer.toHexString(pixel), off(pixel, template) < 8);
		return image;
	}

	/** The colour of a share template in the assets, as the shared image shows it at its corner. */
	static int template(String name) throws IOException {
		// Pixel 20,20 of the template lands at 10,10 after halving, which is the pixel shared()
		// samples.
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("data/img/share/" + name + ".jpg")).getPixel(20, 20);
	}

	/** The largest difference between the pixel and the colour over the three channels. */
	static int off(int pixel, int colour) {
		int most = 0;
		for (int shift = 0; shift < 24; shift += 8)
			most = Math.max(most, Math.abs((pixel >> shift & 255) - (colour >> shift & 255)));
		return most;
	}
}
