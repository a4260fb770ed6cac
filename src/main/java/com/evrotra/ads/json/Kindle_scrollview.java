/*
 * A GridView that measures itself at the full height of all its rows instead of the height its
 * parent offers. It suits a grid placed inside another scrolling view, which then does the
 * scrolling. scrollEnabled starts true and nothing here changes it, so onMeasure takes the
 * full-height branch.
 */
package com.evrotra.ads.json;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class Kindle_scrollview extends GridView {
    boolean scrollEnabled = true;

    public Kindle_scrollview(Context context) {
        super(context);
    }

    public Kindle_scrollview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Kindle_scrollview(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public boolean isScrollEnabled() {
        return this.scrollEnabled;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is Integer.MAX_VALUE >> 2 because MeasureSpec keeps the mode in the top two
        // bits, and the size must fit below them.
        if (isScrollEnabled()) {
            // Measure with the largest possible height so every row is laid out
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            // Writes the measured height into the layout params so later layout passes keep the
            // expanded height. getLayoutParams is non-null only once the view has a parent.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = getMeasuredHeight();
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
