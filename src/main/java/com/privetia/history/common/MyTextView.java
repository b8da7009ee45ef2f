/*
 * Widens the gaps between letters by putting a no-break space between each pair of characters and
 * shrinking or stretching each inserted space horizontally with a ScaleXSpan. setText keeps the
 * caller's text and rebuilds the displayed text from it, so getText hands back the unpadded text
 * rather than what is drawn. Every spacing change redraws from the stored text.
 */
package com.privetia.history.common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

	/**
	 * The scale factor is (spacing + 1) / 10, so the default 3 draws each inserted space at 0.4 of
	 * its normal width and 9 draws it at full width.
	 */
	private float spacing = Spacing.NORMAL ;

	private CharSequence originalText;

	public MyTextView(Context context) {
		super(context);
	}

	public MyTextView(Context context,AttributeSet attrs) {
		super(context, attrs);
		// Field initializers run only after super() returns, so any applySpacing reached inside
		// the TextView constructor sees spacing 0; calling it again here applies the initialized
		// value.
		applySpacing();
	}

	public MyTextView(Context context,AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		applySpacing();
	}

	public float getSpacing() {
		return this.spacing;
	}

	public void setSpacing(float spacing) {
		this.spacing = spacing;
		applySpacing();
	}

	@Override
	public void setText(CharSequence text,BufferType type) {
		originalText = text;
		applySpacing();
	}

	@Override
	public CharSequence getText() {
		return originalText;
	}

	// Puts a no-break space between characters and scales it to the spacing width
	private void applySpacing() {
		if (this.originalText == null)
			return;
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < originalText.length(); i++) {
			builder.append(originalText.charAt(i));
			if (i + 1 < originalText.length()) {
				builder.append("\u00A0");
			}
		}
		SpannableString finalText = new SpannableString(builder.toString());
		// Empty or one-character text gets no spans, since nothing was inserted.
		if (builder.toString().length() > 1) {
			// Stepping by 2 from index 1 hits exactly the inserted spaces, at 1 and 3 for "abc".
			for (int i = 1; i < builder.toString().length(); i += 2) {
				finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		super.setText(finalText, BufferType.SPANNABLE);
	}

	public class Spacing {
		public static final float NORMAL = 3f;
	}
}
