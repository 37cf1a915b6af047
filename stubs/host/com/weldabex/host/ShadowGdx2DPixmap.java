/*
 * Decodes images with javax.imageio and hands out direct buffers. Unlike libGDX's native code,
 * load always gives RGBA8888 rather than the image's own channel layout, and nativeData[0] is a
 * counter rather than a memory address.
 */
package com.weldabex.host;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

/**
 * Stand-in for the image decoding of libGDX's native library, which does not exist on a machine
 * without gdx natives (Arm): PNG and JPEG bytes are decoded with javax.imageio into RGBA8888
 * pixels.
 */
@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {

	private static long nextId = 1;
	private static String failure = "";

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
		BufferedImage image;
		try {
			image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		} catch (IOException e) {
			image = null;
		}
		if (image == null) {
			failure = "not a PNG or JPEG image";
			return null;
		}
		int width = image.getWidth(), height = image.getHeight();
		ByteBuffer pixels = pixels(nativeData, width, height, Gdx2DPixmap.GDX2D_FORMAT_RGBA8888);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++) {
				int argb = image.getRGB(x, y);
				pixels.putInt((argb << 8) | (argb >>> 24));
			}
		pixels.clear();
		return pixels;
	}

	@Implementation
	protected static ByteBuffer newPixmap(long[] nativeData, int width, int height, int format) {
		return pixels(nativeData, width, height, format);
	}

	@Implementation
	protected static void free(long pixmap) {
	}

	@Implementation
	protected static String getFailureReason() {
		return failure;
	}

	private static synchronized ByteBuffer pixels(long[] nativeData, int width, int height, int format) {
		nativeData[0] = nextId++;
		nativeData[1] = width;
		nativeData[2] = height;
		nativeData[3] = format;
		// bytes per pixel: alpha 1, luminance-alpha 2, RGB888 3, RGBA8888 4, RGB565 and RGBA4444 2
		int bytes = format == Gdx2DPixmap.GDX2D_FORMAT_RGBA8888 ? 4 : format == Gdx2DPixmap.GDX2D_FORMAT_RGB888 ? 3
			: format == Gdx2DPixmap.GDX2D_FORMAT_ALPHA ? 1 : 2;
		return ByteBuffer.allocateDirect(width * height * bytes).order(ByteOrder.BIG_ENDIAN);
	}
}
