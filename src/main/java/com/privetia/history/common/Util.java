package com.privetia.history.common;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

	/** WeChat refuses a share whose thumbnail is larger than this. */
	private static final int THUMB_LIMIT = 32 * 1024;

	/**
	 * The bitmap as PNG bytes, halved in size until it fits the thumbnail limit; the given bitmap
	 * is recycled when needRecycle is set.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		Bitmap b = bmp;
		byte[] result;
		while (true) {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			b.compress(Bitmap.CompressFormat.PNG, 100, output);
			result = output.toByteArray();
			if (result.length <= THUMB_LIMIT || b.getWidth() < 2 || b.getHeight() < 2) {
				break;
			}
			Bitmap smaller = Bitmap.createScaledBitmap(b, b.getWidth() / 2, b.getHeight() / 2, true);
			if (b != bmp) {
				b.recycle();
			}
			b = smaller;
		}
		if (b != bmp) {
			b.recycle();
		}
		if (needRecycle) {
			bmp.recycle();
		}
		return result;
	}
}
