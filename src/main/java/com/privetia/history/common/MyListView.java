/*
 * A ListView that measures to the full height of its rows, for nesting in a scrolling parent. It
 * also turns off its own focusability in every constructor.
 */
package com.privetia.history.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

	
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list itself cannot take focus; the same call is repeated in each constructor.
        setFocusable(false);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    	setFocusable(false);
    }
    
    public MyListView(Context context) {
        super(context);
    	setFocusable(false);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list take its full content height inside scrolling parents
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shifted value fits the size bits of a MeasureSpec and leaves the two mode bits free.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
