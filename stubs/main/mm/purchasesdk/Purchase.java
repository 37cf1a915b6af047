package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the carrier billing SDK (not served by any registry; no billing service is
 * reached). It answers unpaid: an order succeeds only for a pay code that a test marked paid
 * itself through {@link #markPaid(String)}; nothing else in the program calls that.
 */
public final class Purchase {

  /** init went through. */
  public static final int INIT_OK = 100;
  /** the order was paid. */
  public static final int ORDER_OK = 102;
  /** the order was not paid. */
  public static final int ORDER_NOT_PAID = 401;
  /** init was not called before the order. */
  public static final int NOT_INITIALIZED = 402;

  private static final Purchase instance = new Purchase();

  private final Set<String> paid = new HashSet<String>();
  private String appId;
  private String appKey;
  private boolean initialized;

  private Purchase() {}

  public static Purchase getInstance() {
    return instance;
  }

  public static String getReason(int code) {
    switch (code) {
      case INIT_OK:
        return "初始化成功";
      case ORDER_OK:
        return "订购成功";
      case ORDER_NOT_PAID:
        return "订购未付费";
      case NOT_INITIALIZED:
        return "未初始化";
      default:
        return "未知错误 " + code;
    }
  }

  public void setAppInfo(String appId, String appKey) {
    this.appId = appId;
    this.appKey = appKey;
  }

  public void init(Context context, OnPurchaseListener listener) {
    initialized = appId != null && appKey != null;
    listener.onInitFinish(initialized ? INIT_OK : NOT_INITIALIZED);
  }

  public void order(Context context, String paycode, OnPurchaseListener listener) {
    HashMap<String, String> result = new HashMap<String, String>();
    result.put("Paycode", paycode);
    int code = !initialized ? NOT_INITIALIZED : paid.contains(paycode) ? ORDER_OK : ORDER_NOT_PAID;
    listener.onBillingFinish(code, result);
  }

  /** For a test's own call only: the next orders of this pay code are paid. */
  public void markPaid(String paycode) {
    paid.add(paycode);
  }
}
