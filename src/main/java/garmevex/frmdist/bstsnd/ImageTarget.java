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
        return view.getWidth() > 0 ? view.getWidth() : params != null ? Math.max(params.width, 0) : 0;
    }

    public int height() {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return view.getHeight() > 0 ? view.getHeight() : params != null ? Math.max(params.height, 0) : 0;
    }

    public abstract void onResourceReady(Bitmap resource);
}
