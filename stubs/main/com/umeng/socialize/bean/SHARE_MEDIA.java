package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK's platform list (the SDK is not served by any registry): the seven
 * platforms the game removes and the two WeChat ones it adds back.
 */
public enum SHARE_MEDIA {
	RENREN, DOUBAN, QZONE, SMS, SINA, EMAIL, TENCENT, WEIXIN, WEIXIN_CIRCLE
}
