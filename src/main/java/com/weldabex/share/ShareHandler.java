/*
 * Contract for decrypting text and sharing a question or answer, implemented by
 * AndroidShareHandler.
 */
package com.weldabex.share;

public interface ShareHandler {

	public String decrypt(String s);
	
	public void shareQuestion();
	
	public void shareAnswer();
}
