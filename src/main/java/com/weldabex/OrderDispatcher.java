/*
 * Turns a shop button's order request into a what-0 message on its OrderHandler, so the billing
 * order call runs in handleMessage on the thread that built the dispatcher, which is the main
 * thread in MainActivity.onCreate.
 */
package com.weldabex;

import android.os.Handler;

import com.weldabex.screen.PurchaseCallback;

import mm.purchasesdk.Purchase;

/**
 * 支付事件处理
 */
public final class OrderDispatcher extends PurchaseCallback {
  /**
   * 支付实例
   */
  static Purchase purchase = Purchase.getInstance();
  /**
   * 订购消息处理器
   */
  private final Handler handler = new OrderHandler(this);

  @Override
  public final void onPurchaseResult(final String productId) {
    handler.sendMessage(handler.obtainMessage(0, productId));
  }

}
