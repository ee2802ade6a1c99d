// Stand-in for the image library's entry point: the one image loader, its memory cache of decoded
// images, and the app's request manager for each activity.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import garmevex.frmdist.bstsnd.GlideRequestManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class a {
    private static a instance;

    /** Decoded images by request key. */
    public final Map<Object, Bitmap> memoryCache = new HashMap<>();
    public final Retriever g = new Retriever();

    public static synchronized a a(Context context) {
        if (instance == null) instance = new a();
        return instance;
    }

    public final class Retriever {
        private final Map<Activity, GlideRequestManager> managers = new WeakHashMap<>();

        public GlideRequestManager c(Activity activity) {
            return managers.computeIfAbsent(activity, key -> new GlideRequestManager(a.this, key));
        }
    }
}
