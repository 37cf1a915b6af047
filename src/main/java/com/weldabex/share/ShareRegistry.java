/*
 * Static holder for the active ShareHandler; getHandler returns null until setHandler has been
 * called.
 */
package com.weldabex.share;

public final class ShareRegistry {

	private static ShareHandler handler;
	
	public static ShareHandler getHandler() {
		return handler;
	}
	
	public static void setHandler(ShareHandler handler) {
		ShareRegistry.handler = handler;
	}
}
