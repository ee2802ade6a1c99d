/*
 * Supplies the size an image request scales into, and receives the bitmap once it is ready.
 */
package garmevex.frmdist.bstsnd;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

/** The ImageView an image request fills; its size is the laid-out one, else the fixed one of its layout. */
public abstract class ImageTarget {
    public final ImageView view;

    protected ImageTarget(ImageView view) {
        this.view = view;
    }

    public int width() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params counts as fixed size 0.
        return size(view.getWidth(), params == null ? 0 : params.width);
    }

    public int height() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return size(view.getHeight(), params == null ? 0 : params.height);
    }

    /** The laid-out size, else the layout's fixed one; 0 when neither is known. */
    private static int size(int laidOut, int fixed) {
        // Before layout, laidOut is 0: a fixed 200 gives 200, while MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) gives max(-1, 0) = 0, which makes GlideRequestBuilder skip the
        // transform.
        return laidOut > 0 ? laidOut : Math.max(fixed, 0);
    }

    public abstract void onResourceReady(Bitmap resource);
}
