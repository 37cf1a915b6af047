/*
 * Posted to the UI thread by AndroidShareHandler.shareAnswer; it asks the handler's sharer to
 * share the answer.
 */
package com.weldabex.share;

final class AnswerRunnable implements Runnable {

	final AndroidShareHandler handler;
	
	AnswerRunnable(AndroidShareHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.getUmengSharer().shareAnswer();
	}

}
