/*
 * An ImageView whose height follows its drawable's aspect ratio at the width it is given, so the
 * image fills that width without distortion.
 */
package com.privetia.history.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class MyScaleImageView extends ImageView {

	public MyScaleImageView(Context context) {
		super(context);
	}

	public MyScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();

		if (d != null) {
			// keep the drawable's aspect ratio at the given width
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			// Rounded up: width 300 with a 400 by 200 drawable gives 150. Without a drawable,
			// normal measuring applies.
			int height = (int) Math.ceil((float) width
					* d.getIntrinsicHeight() / d.getIntrinsicWidth());
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

}
