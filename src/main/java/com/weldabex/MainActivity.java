/*
 * Starts the libGDX game on Android with GL ES 2.0 switched off, then sets up the billing SDK. It
 * stores the activity, context, listener and Purchase instance in static fields and installs an
 * OrderDispatcher as the shop's order sender. It registers the app info before calling init. Order
 * taps in LevelScreen go through OrderDispatcher, and billing results come back to
 * PurchaseListener.
 */
package com.weldabex;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.weldabex.app.MainGame;
import com.weldabex.screen.LevelScreen;
import com.weldabex.share.AndroidShareHandler;

import mm.purchasesdk.Purchase;

/**
 * 主活动，用于启动主游戏类
 */
public class MainActivity extends AndroidApplication {

  private Vibrator vibrator;
  private ShakeDetector shakeDetector = null;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
    // 不使用OpenGL ES 2.0
    cfg.useGL20 = false;
    // 启动游戏
    initialize(new MainGame(new AndroidShareHandler()), cfg);
    // 获取震动服务
    vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);

    // These statics are set here in onCreate, before any shop tap can run, because OrderHandler
    // reads context and purchaseListener when it places an order.
    instance = this;
    context = this;
    LevelScreen.sender = new OrderDispatcher();

    PurchaseHandler mHandler = new PurchaseHandler(this);
    purchaseListener = new PurchaseListener(this, mHandler);
    purchase = Purchase.getInstance();
    try {
      purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Each SDK call has its own try block, so a failure in setAppInfo is printed and init still
    // runs.
    try {
      purchase.init(context, purchaseListener);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static MainActivity instance;
  public static Context context;
  public static PurchaseListener purchaseListener;
  public static Purchase purchase;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (shakeDetector != null) shakeDetector.unregister();
  }

}
