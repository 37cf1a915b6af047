package com.umeng.socialize.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMImage;

import java.util.Set;

/**
 * Stand-in for the share SDK's service (the SDK is not served by any registry; nothing goes over
 * the network). It keeps the image handed to it, and openShare reports what would be shared on
 * which platforms instead of opening a panel.
 */
public final class UMSocialService {

	private final SocializeConfig config = new SocializeConfig();
	private UMImage media;
	private UMImage shared;
	private Set<SHARE_MEDIA> sharedTo;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareMedia(UMImage media) {
		this.media = media;
	}

	public void openShare(Activity activity, boolean forceShowPanel) {
		shared = media;
		sharedTo = config.getPlatforms();
		Log.i("UMSocialService", "share " + media.getWidth() + "x" + media.getHeight() + " image to " + sharedTo);
	}

	/** The image of the last openShare, or null. */
	public UMImage getShared() {
		return shared;
	}

	/** The platforms the last openShare offered. */
	public Set<SHARE_MEDIA> getSharedTo() {
		return sharedTo;
	}
}
