/*
 * Receives billing SDK callbacks and reports each result as a log line or printed text. A
 * successful order, code 102 or 104, credits points through LevelScreen.applySelectedLevel, so the
 * level index stored by the tapped shop button decides the amount. Init results are forwarded to
 * PurchaseHandler as what 10000, while query and unsubscribe results are only printed. The apply
 * and download hooks do nothing.
 */
package com.weldabex;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.weldabex.screen.LevelScreen;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 购买监听器
 */
public final class PurchaseListener implements OnPurchaseListener {
  private final String tag = "IAPListener";
  private MainActivity activity;
  private PurchaseHandler handler;

  public PurchaseListener(Context context, PurchaseHandler handler) {
    activity = (MainActivity) context;
    this.handler = handler;
  }

  @Override
  public final void onAfterApply() {}

  @Override
  public final void onAfterDownload() {}

  @Override
  public final void onBeforeApply() {}

  @Override
  public final void onBeforeDownload() {}

  @Override
  public final void onBillingFinish(int code, HashMap arg1) {
    // 处理订购结果
    Log.d(tag, "billing finish, status code = " + code);
    String result = "订购结果：订购成功";
    // 102 and 104 count as a successful order; only then are the chosen level's points added.
    Message msg = handler.obtainMessage(10001);
    if (code == 102 || code == 104) {
      // selectedLevel was set by the level button before the order, so it decides the points.
      LevelScreen.applySelectedLevel();
    } else {
      // Any other code prints the SDK's reason text and adds no points, so the score stays as it
      // was.
      result = "订购结果：" + Purchase.getReason(code);
    }
    System.out.println(result);
  }

  /**
   * @param code 初始化回调
   *             处理初始化回调
   */
  @Override
  public final void onInitFinish(int code) {
    Log.d(tag, "Init finish, status code = " + code);
    Message msg = handler.obtainMessage(10000);
    msg.obj = "初始化结果：" + Purchase.getReason(code);
    handler.sendMessage(msg);
  }

  /**
   * @param code
   * @param arg1
   * 处理查询回调
   */
  @Override
  public final void onQueryFinish(int code, HashMap arg1) {
    Log.d(tag, "license finish, status code = " + code);
    Message msg = handler.obtainMessage(10002);
    String result = "查询成功,该商品已购买";
    // Only code 101 builds the purchased message; LeftDay, OrderId and Paycode are each appended
    // only when present and not blank, so a map with none of them prints just the base text.
    if (code == 101) {
      String strLeftDay = (String) arg1.get("LeftDay");
      if (strLeftDay != null && strLeftDay.trim().length() != 0) {
        result = result + ",剩余时间 ： " + strLeftDay;
      }
      String strOrderId = (String) arg1.get("OrderId");
      if (strOrderId != null && strOrderId.trim().length() != 0) {
        result = result + ",OrderID ： " + strOrderId;
      }
      String Paycode = (String) arg1.get("Paycode");
      if (Paycode != null && Paycode.trim().length() != 0)
        result = result + ",Paycode:" + Paycode;
    } else {
      result = "查询结果：" + Purchase.getReason(code);
    }
    System.out.println(result);
  }

  /**
   * @param code
   * 退订回调
   */
  @Override
  public final void onUnsubscribeFinish(int code) {
    // Unsubscribe results change no score or screen state; they are only printed.
    String result = "退订结果：" + Purchase.getReason(code);
    System.out.println(result);
  }

}
