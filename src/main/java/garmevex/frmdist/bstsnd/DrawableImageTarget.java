/*
 * Hands the finished bitmap to the ImageView wrapped as a drawable.
 */
package garmevex.frmdist.bstsnd;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/** Sets the result on the ImageView as a drawable. */
public final class DrawableImageTarget extends ImageTarget {
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        // Built with the view's Resources, so the drawable uses the view's display density.
        view.setImageDrawable(new BitmapDrawable(view.getResources(), resource));
    }
}
