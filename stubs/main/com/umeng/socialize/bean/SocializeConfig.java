package com.umeng.socialize.bean;

import android.content.Context;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the share SDK's panel settings (the SDK is not served by any registry). It keeps
 * the platforms that the share panel would offer; WeChat is offered only once it is supported
 * with an app id.
 */
public final class SocializeConfig {

	private final Set<SHARE_MEDIA> platforms = EnumSet.range(SHARE_MEDIA.RENREN, SHARE_MEDIA.TENCENT);

	public void removePlatform(SHARE_MEDIA... media) {
		platforms.removeAll(Arrays.asList(media));
	}

	public void supportWXPlatform(Context context, String appId, String contentUrl) {
		platforms.add(SHARE_MEDIA.WEIXIN);
	}

	public void supportWXCirclePlatform(Context context, String appId, String contentUrl) {
		platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
	}

	/** Nothing is sent, so there is nothing to block on. */
	public void setSendBlock(boolean sendBlock) {
	}

	public Set<SHARE_MEDIA> getPlatforms() {
		return EnumSet.copyOf(platforms);
	}
}
