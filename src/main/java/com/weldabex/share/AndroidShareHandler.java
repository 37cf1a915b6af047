/*
 * Android implementation of ShareHandler. decrypt turns Base64 text into a UTF-8 string with a
 * Blowfish cipher. The share calls post QuestionRunnable or AnswerRunnable to the UI thread of the
 * Gdx.app activity, and both runnables share through one lazily created UmengSharer.
 */
package com.weldabex.share;

import android.app.Activity;
import android.util.Base64;

import com.badlogic.gdx.Gdx;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidShareHandler implements ShareHandler {

	private UmengSharer umengSharer;

	@Override
	public String decrypt(String s) {
		try {
			SecretKeySpec spec = new SecretKeySpec("BLOWFISH_KEY_PLACEHOLDER".getBytes(), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, spec);
			// The text is Base64-decoded before decryption; any failure surfaces as the
			// RuntimeException below.
			byte[] ciphertext = cipher.doFinal(Base64.decode(s.getBytes("UTF-8"), Base64.DEFAULT));
			return new String(ciphertext, "UTF-8");
		} catch (Exception e) {
			throw new RuntimeException("decrypt exception!", e);
		}
	}
	
	@Override
	public void shareQuestion() {
		((Activity) Gdx.app).runOnUiThread(new QuestionRunnable(this));
	}
	
	@Override
	public void shareAnswer() {
		((Activity) Gdx.app).runOnUiThread(new AnswerRunnable(this));
	}
	
	public UmengSharer getUmengSharer() {
		// Created on first call and reused afterwards.
		if (umengSharer == null) {
			umengSharer = new UmengSharer();
		}
		return umengSharer;
	}
	
}
