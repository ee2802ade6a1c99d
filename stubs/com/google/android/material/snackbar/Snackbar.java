// Stand-in for Material's Snackbar: a bar with a message, added to the nearest FrameLayout above the
// anchor and removed when its duration ends.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** The bar view. */
    public final e c;
    /** How long the bar shows: LENGTH_LONG, LENGTH_SHORT or LENGTH_INDEFINITE. */
    public int e_3;
    private final ViewGroup parent;
    private final Runnable dismiss = this::dismiss;

    private Snackbar(ViewGroup parent, String text, int duration) {
        this.parent = parent;
        this.c = new e(parent.getContext(), text);
        this.e_3 = duration;
    }

    public static Snackbar make(View anchor, String text, int duration) {
        ViewParent view = anchor.getParent();
        // Starts at the anchor's parent and stops at the nearest FrameLayout. Material starts at
        // the anchor itself, stops at a CoordinatorLayout or the content view, and otherwise takes
        // the outermost FrameLayout it found.
        while (view != null && !(view instanceof FrameLayout)) {
            view = view.getParent();
        }
        if (view == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view");
        }
        return new Snackbar((ViewGroup) view, text, duration);
    }

    /**
     * No manager queues bars here, so two bars can show at once, whereas Material shows one at a
     * time.
     */
    public void show() {
        HANDLER.removeCallbacks(dismiss);
        if (c.getParent() == null) parent.addView(c);
        if (e_3 != LENGTH_INDEFINITE) {
            // Any duration other than SHORT or INDEFINITE gets 2750 ms here, whereas Material
            // takes a positive value as milliseconds.
            HANDLER.postDelayed(dismiss, e_3 == LENGTH_SHORT ? 1500L : 2750L);
        }
    }

    private void dismiss() {
        HANDLER.removeCallbacks(dismiss);
        parent.removeView(c);
    }

    /** The bar: a FrameLayout holding the message. */
    public static final class e extends FrameLayout {
        public final TextView text;

        e(Context context, String message) {
            super(context);
            setBackgroundColor(Color.DKGRAY);
            text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            addView(text);
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }
}
