/*
 * Turns a stock SeekBar on its side. Measuring and sizing swap width and height, the canvas is
 * rotated before the base class draws, and touch handling is replaced by a direct mapping from the
 * touch's distance above the bottom padding to progress.
 */
package garmevex.frmdist.bstsnd.ui.customViews.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and touched upright: the lowest value at the bottom.
 */
public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring with the specs swapped lays the base bar out along the view's height; swapping
        // the results back gives the upright size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // After the -90° rotation, the horizontal track would lie above the view; shifting by
        // -height brings it back inside, with its start at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The track height is at least 1, so the division below never divides by zero.
                int height = Math.max(getHeight() - getPaddingTop() - getPaddingBottom(), 1);
                float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                // Example: height 200, no padding, max 100, touch at y=50 gives fromBottom 150,
                // 150/200 = 0.75, progress 75. Touches beyond either end clamp to 0 or to max.
                int progress = Math.round(getMax() * Math.max(0f, Math.min(1f, fromBottom / height)));
                setProgress(progress, true);
                return true;
            default:
                return false;
        }
    }
}
