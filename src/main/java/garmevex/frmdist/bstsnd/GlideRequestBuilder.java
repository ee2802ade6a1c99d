/*
 * Holds the model for one image request and fills an ImageTarget from it on the main thread,
 * synchronously. The caller calls load and then into. into works out the target size, builds the
 * cache key, then either reuses the cached bitmap or decodes and transforms a new one before
 * handing it to the target.
 */
package garmevex.frmdist.bstsnd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;
import java.util.List;

/**
 * An image request: decodes the model (a drawable resource id), scales it into the target with the
 * options' transform and sets it on the target. The same model, signature, transform and size give
 * the cached result.
 */
public class GlideRequestBuilder<T> extends RequestOptions {
    public final com.bumptech.glide.a glide;
    public final GlideRequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    public Object model;

    public GlideRequestBuilder(com.bumptech.glide.a glide, GlideRequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /**
     * Returns this so that a call to into can follow.
     */
    public GlideRequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageTarget target, RequestOptions options) {
        // Decoding and transforming run here on the caller's thread, so this check keeps them on
        // the main thread.
        MainThreadUtil.assertMainThread();
        int width = target.width();
        int height = target.height();
        // When either side is still 0 the transform is skipped and the full decoded bitmap is
        // used.
        Transformation transform = width > 0 && height > 0 ? options.transformation : null;
        // Arrays.asList compares element by element, so equal values hit the cache; the
        // transform's class is used rather than the instance, so two CenterCropTransform objects
        // share one entry.
        List<Object> key = Arrays.asList(model, options.signature, transform == null ? null : transform.getClass(), width, height);
        Bitmap result = glide.memoryCache.get(key);
        if (result == null) {
            // The model must be an Integer resource id; any other model type throws a
            // ClassCastException here.
            result = BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            if (transform != null) result = transform.transform(result, width, height);
            // Saved under the key, so the next request with the same model, signature, transform
            // class and size skips the decode.
            glide.memoryCache.put(key, result);
        }
        target.onResourceReady(result);
    }
}
