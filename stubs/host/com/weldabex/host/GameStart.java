package com.weldabex.host;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start on this machine: Robolectric is the Android host, GameSurface the GL surface.
 * System properties: taps="frame,x,y frame,x,y ..." (screen pixels of the 480x800 surface, y
 * downwards; a tap goes down at that frame and up one frame later; "frame,back" presses and
 * releases the BACK key at that frame) and frames (how many frames to run; 0 runs 200, or 60 past
 * the last tap or key). Each screen the game shows is printed.
 */
public final class GameStart {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Run.class);
		for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Runs inside Robolectric's Android sandbox. */
	@RunWith(RobolectricTestRunner.class)
	public static final class Run {

		@Test
		public void play() throws Exception {
			String[] taps = System.getProperty("taps", "").trim().split("\\s+");
			int frames = Integer.getInteger("frames", 0);
			int last = 0;
			for (String tap : taps) if (!tap.isEmpty()) last = Math.max(last, Integer.parseInt(tap.split(",")[0]));
			if (frames == 0) frames = taps[0].isEmpty() ? 200 : last + 60;

			GameSurface surface = GameSurface.start();
			while (surface.frameNumber() < frames) {
				boolean tapped = false;
				for (String tap : taps) {
					if (tap.isEmpty()) continue;
					String[] at = tap.split(",");
					if (Integer.parseInt(at[0]) == surface.frameNumber()) {
						if (at[1].equals("back")) {
							System.out.println("frame " + surface.frameNumber() + ": back");
							surface.key(KeyEvent.KEYCODE_BACK);
						} else {
							System.out.println("frame " + surface.frameNumber() + ": tap " + at[1] + "," + at[2]);
							surface.tap(Float.parseFloat(at[1]), Float.parseFloat(at[2]));
						}
						tapped = true;
					}
				}
				if (!tapped) surface.frame();
			}
		}
	}
}
