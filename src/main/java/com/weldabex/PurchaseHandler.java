/*
 * Handler passed into PurchaseListener; onInitFinish posts what 10000 with the init result text in
 * obj, which is the only code with a case here, and other codes fall through with no action.
 */
package com.weldabex;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * 购买消息处理器
 */
public final class PurchaseHandler extends Handler {
  private MainActivity activity;

  public PurchaseHandler(Activity activity) {this.activity = (MainActivity) activity;}

  @Override
  public final void handleMessage(Message message) {
    super.handleMessage(message);
    switch (message.what) {
      // 初始化回调
      case 10000:
        // 处理初始化回调
        Object text = message.obj;
        break;
    }
  }
}
