/*
 * Abstract receiver of a purchase result string, with a static table of four product ids.
 */
package com.weldabex.screen;

public abstract class PurchaseCallback {
    static String productIds[] = {
        "PAYCODE_PLACEHOLDER_1", "PAYCODE_PLACEHOLDER_2", "PAYCODE_PLACEHOLDER_3",
        "PAYCODE_PLACEHOLDER_4"
    };

    public abstract void onPurchaseResult(String result);
}
