// Stand-in for the ripple background view: a RelativeLayout that draws rings growing from its centre
// while the animation runs.
package com.skyfishjy.library;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleBackground extends RelativeLayout {
    private static final int RING_COUNT = 3;

    /** The rings' animation. */
    public final AnimatorSet m = new AnimatorSet();
    /** True while the rings run. */
    public boolean l;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;

    /**
     * Ignores the library's rb_ layout attributes (colour, duration, ring count and others). The
     * colour, the 3000 ms cycle and three rings are fixed here.
     */
    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0, 150, 136));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            phase = (Float) animation.getAnimatedValue();
            invalidate();
        });
        m.play(animator);
    }

    /** Starts the rings when they are not running. */
    public void a() {
        if (!l) {
            m.start();
            l = true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (l) {
            float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
            for (int i = 0; i < RING_COUNT; i++) {
                float progress = (phase + (float) i / RING_COUNT) % 1f;
                paint.setAlpha((int) (255 * (1f - progress)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
