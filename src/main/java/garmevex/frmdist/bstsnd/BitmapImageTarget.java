/*
 * Hands the finished request bitmap straight to the ImageView with setImageBitmap, without
 * wrapping it in a drawable.
 */
package garmevex.frmdist.bstsnd;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Sets the result on the ImageView as a bitmap. */
public final class BitmapImageTarget extends ImageTarget {
    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
