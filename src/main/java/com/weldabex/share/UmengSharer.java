/*
 * Shares a question or answer bitmap made by ShareImageMaker through the social share service. The
 * constructor removes seven platforms and enables the two WX ones. shareQuestion and shareAnswer
 * pass the bitmap to shareBitmap, which shows a toast for null and otherwise opens the share
 * panel.
 */
package com.weldabex.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.weldabex.quiz.ShareImageMaker;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

public final class UmengSharer {

	/**
	 * Field initialisers cast Gdx.app to Activity, so an instance can only be built while Gdx.app
	 * is the Android activity.
	 */
	private Activity activity = ((Activity) Gdx.app);
	private UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	
	public UmengSharer() {
		socialService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS, SHARE_MEDIA.SINA, SHARE_MEDIA.EMAIL,
				SHARE_MEDIA.TENCENT);
		socialService.getConfig().supportWXPlatform(activity, "WECHAT_APP_ID", "http://www.share.example");
		socialService.getConfig().supportWXCirclePlatform(activity, "WECHAT_APP_ID", "http://www.share.example");
		socialService.getConfig().setSendBlock(false);
	}
	
	private void shareBitmap(Bitmap image) {
		// A null bitmap gets a long toast instead of the share panel.
		if (image == null) {
			Toast.makeText(activity, "无法分享", Toast.LENGTH_LONG).show();
		} else {
			UMImage shareImage = new UMImage(activity, image);
			// The bitmap becomes the service's share media before the panel opens, so the panel
			// shares this image.
			socialService.setShareMedia(shareImage);
			socialService.openShare(activity, false);
		}
	}

	public void shareQuestion() {
		shareBitmap(ShareImageMaker.createShareImage("question"));
	}
	
	public void shareAnswer() {
		shareBitmap(ShareImageMaker.createShareImage("answer"));
	}
	
}
