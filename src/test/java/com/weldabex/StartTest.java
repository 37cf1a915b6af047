/*
 * Starts MainActivity under Robolectric and checks what its creation leaves behind before the game
 * runs: a message queued for the purchase listener's handler, the order sender and share handler
 * put into their static slots, and then, once the activity is started and visible, the game
 * created on its logo screen and moving on to the start screen. GameSurface.prepare() must run
 * before MainActivity is loaded, so it comes first.
 */
package com.weldabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.weldabex.app.MainGame;
import com.weldabex.host.GameSurface;
import com.weldabex.screen.LevelScreen;
import com.weldabex.share.AndroidShareHandler;
import com.weldabex.share.ShareRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void mainActivityRegistersBillingAndCreatesTheGame() throws Exception {
    GameSurface.prepare();
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();

    // The message is read straight off the main looper's queue before the looper idles, so it is
    // still pending; idling then delivers it, and afterwards the handler holds no message with
    // what code 10000.
    PurchaseHandler handler = ReflectionHelpers.getField(MainActivity.purchaseListener, "handler");
    Message queued = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
    assertSame(handler, queued.getTarget());
    assertEquals(10000, queued.what);
    assertEquals("初始化结果：初始化成功", queued.obj);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(handler.hasMessages(10000));

    assertTrue(LevelScreen.sender instanceof OrderDispatcher);
    assertTrue(ShareRegistry.getHandler() instanceof AndroidShareHandler);

    // GameSurface.on sizes the surface, which creates the game: the shop screen exists at once,
    // the logo shows first, and the start screen follows within 300 frames, thirty seconds of host
    // clock at a tenth of a second per frame.
    GameSurface game = GameSurface.on(controller.start().resume().visible().get());
    assertNotNull(MainGame.shopScreen);
    assertSame(MainGame.logoScreen, MainGame.currentScreen);
    assertTrue(game.until(MainGame.startScreen, 300));
  }
}
