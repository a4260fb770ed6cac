/*
 * A GridView that, on each touch event it handles, asks its parents not to intercept the gesture.
 * A scrolling container around it therefore does not take over the drag, and the grid scrolls its
 * own content.
 */
package com.evrotra.ads.json;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class Kindle_backscrollview extends GridView {
    boolean scrollEnabled = true;

    public Kindle_backscrollview(Context context) {
        super(context);
    }

    public Kindle_backscrollview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Kindle_backscrollview(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // The request is made before the grid handles the event, so the parent sees it for this
        // event and the later ones of the gesture.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
