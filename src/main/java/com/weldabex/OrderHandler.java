/*
 * Runs the messages OrderDispatcher posts: what 0 carries a product id, which goes to the billing
 * order call with MainActivity's static context and listener, and any other code does nothing.
 */
package com.weldabex;

import android.os.Handler;
import android.os.Message;

/**
 * 支付事件处理
 */
final class OrderHandler extends Handler {

  final OrderDispatcher owner;

	OrderHandler(final OrderDispatcher owner) {this.owner = owner; }

	@Override
	public final void handleMessage(final Message message) {
	  switch (message.what) {
			case 0:
				OrderDispatcher.purchase.order(MainActivity.context, (String) message.obj, MainActivity.purchaseListener);
				break;
			default:
				break;
		}
	}
}
