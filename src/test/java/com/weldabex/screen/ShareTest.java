/*
 * Shares from three places, the question screen, the answer board and the wrong board, and checks
 * each image through the Umeng service: 256x512, its corner in the colour of the expected
 * template, sent to the two WeChat targets. Each share makes a new image object, and the
 * question's title is drawn onto the question template.
 */
package com.weldabex.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.weldabex.host.GameSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * RGB colours of the two templates; Game.off compares only the low 24 bits, so no alpha is
	 * given.
	 */
	private static final int QUESTION_TEMPLATE = 0xE3F2FD, ANSWER0_TEMPLATE = 0xFFF9C4;

	@Test
	public void questionAndAnswerImagesGoToTheWeChatTargets() throws Exception {
		UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
		GameSurface game = Game.question();
		Game.typed(game);
		Game.tap(game, Game.SHARE);
		UMImage question = Game.shared(service, QUESTION_TEMPLATE);
		// the title is drawn at 53,130 of the template, so at half that on the shared image
		assertTrue(drawnOn(question, 26, 65, 120, 90, QUESTION_TEMPLATE));
		assertEquals(EnumSet.of(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE), service.getSharedTo());

		// the first question's pic is 0
		Game.answer(game, true);
		Game.boardShown(game);
		Game.tap(game, Game.BOARD_SHARE);
		UMImage answer = Game.shared(service, ANSWER0_TEMPLATE);
		assertNotSame(question, answer);

		Game.boardShown(game);
		Game.tap(game, Game.NEXT);
		Game.answer(game, false);
		game.frame();
		Game.tap(game, Game.WRONG_SHARE);
		// The wrong board shares on the question template again, as the question screen did, yet
		// as a new image.
		assertNotSame(answer, Game.shared(service, QUESTION_TEMPLATE));
	}

	/** Whether a pixel in the area stands out from the template's colour. */
	private static boolean drawnOn(UMImage image, int left, int top, int right, int bottom, int template) {
		// Scans the area column by column and stops at the first pixel off by more than 64 on any
		// channel, far above the 8 allowed at the corner, so small differences from the template
		// do not count as drawing.
		for (int x = left; x < right; x++)
			for (int y = top; y < bottom; y++)
				if (Game.off(image.getBitmap().getPixel(x, y), template) > 64) return true;
		return false;
	}
}
