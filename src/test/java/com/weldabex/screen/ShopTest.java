package com.weldabex.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.weldabex.MainActivity;
import com.weldabex.app.MainGame;
import com.weldabex.host.GameSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Test
	public void eachPackOrdersItsPayCodeAndOnlyPaidOrdersAddStars() throws Exception {
		GameSurface game = Game.pages();
		int meshes = Game.meshes();
		Game.tap(game, Game.SHOP);
		assertSame(MainGame.shopScreen, MainGame.currentScreen);

		// Stars per pack, in the order of PACKS.
		int[] packs = {30, 80, 140, 200};
		int stars = AnswerScreen.score;
		for (int i = 0; i < 4; i++) {
			// the earlier packs' codes are paid by now, this one's not yet
			Game.tap(game, Game.PACKS[i]);
			// Ordering an unpaid code adds nothing.
			assertEquals(stars, AnswerScreen.score);
			// Marks this pack's pay code as paid in Purchase.
			Purchase.getInstance().markPaid(PurchaseCallback.productIds[i]);
			Game.tap(game, Game.PACKS[i]);
			stars += packs[i];
			assertEquals(stars, AnswerScreen.score);
			// The new total is saved as soon as a purchase succeeds.
			assertEquals(stars, Gdx.app.getPreferences("subject").getInteger("starNum"));
		}
		// the SDK's other success code pays the pack chosen last
		MainActivity.purchaseListener.onBillingFinish(104, new HashMap<String, String>());
		assertEquals(stars + 200, AnswerScreen.score);

		// BACK returns to the pages, and the shop left behind holds nothing
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.until(MainGame.chapterScreen, 1));
		// Leaving the shop frees its meshes.
		assertEquals(meshes, Game.meshes());
	}
}
