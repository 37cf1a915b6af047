package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing SDK's callback interface (the SDK is not served by any
 * registry). Only the callbacks that the game implements.
 */
public interface OnPurchaseListener {

  void onAfterApply();

  void onAfterDownload();

  void onBeforeApply();

  void onBeforeDownload();

  void onBillingFinish(int code, HashMap arg1);

  void onInitFinish(int code);

  void onQueryFinish(int code, HashMap arg1);

  void onUnsubscribeFinish(int code);
}
