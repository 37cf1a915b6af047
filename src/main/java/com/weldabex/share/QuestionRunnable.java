/*
 * Posted to the UI thread by AndroidShareHandler.shareQuestion; it asks the handler's sharer to
 * share the question.
 */
package com.weldabex.share;

final class QuestionRunnable implements Runnable {

	final AndroidShareHandler handler;
	
	QuestionRunnable(AndroidShareHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		handler.getUmengSharer().shareQuestion();
	}

}
