/*
 * Applies a stored big picture and an optional large icon to a platform
 * Notification.BigPictureStyle created on the builder in the given params, choosing the platform
 * call by SDK level. populate holds all the logic; the nested helpers each forward one call to the
 * platform style, so the newer-API methods sit in their own classes. getStyleClassName reports the
 * matching androidx compat style by its fixed class name.
 */
package garmevex.frmdist.bstsnd;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends BasePictureStyle {
    public IconCompat bigPicture;
    public IconCompat largeIcon;
    public boolean showLargeIcon;

    @Override
    public final void populate(NotificationBuilderParams notificationBuilderParams) {
        int i = Build.VERSION.SDK_INT;
        // The style is attached to the params' builder with a null big content title, so any title
        // is cleared each time populate runs.
        Notification.BigPictureStyle bigContentTitle = new Notification.BigPictureStyle(notificationBuilderParams.builder).setBigContentTitle(null);
        IconCompat iconCompat = this.bigPicture;
        Context context = notificationBuilderParams.context;
        if (iconCompat != null) {
            // On API 31 and up the picture is passed as an Icon; below that it is set only when
            // e() returns 1, otherwise the style gets no big picture.
            if (i >= 31) {
                Api31Helper.setBigPicture(bigContentTitle, this.bigPicture.toIcon(context));
            } else if (iconCompat.e() == 1) {
                bigContentTitle = bigContentTitle.bigPicture(this.bigPicture.c());
            }
        }
        // The large icon is applied only when showLargeIcon is set; a null icon, or below API 23
        // one whose e() is not 1, is passed on as a null bitmap.
        if (this.showLargeIcon) {
            IconCompat iconCompat2 = this.largeIcon;
            if (iconCompat2 != null) {
                if (i >= 23) {
                    Api23Helper.setLargeIcon(bigContentTitle, iconCompat2.toIcon(context));
                } else if (iconCompat2.e() == 1) {
                    LegacyHelper.setLargeIconBitmap(bigContentTitle, this.largeIcon.c());
                } else {
                    LegacyHelper.setLargeIconBitmap(bigContentTitle, null);
                }
            } else {
                LegacyHelper.setLargeIconBitmap(bigContentTitle, null);
            }
        }
        // On API 31 and up the picture is never shown while collapsed, and the content description
        // is set to null.
        if (i >= 31) {
            Api31Helper.setShowBigPictureWhenCollapsed(bigContentTitle, false);
            Api31Helper.setContentDescription(bigContentTitle, null);
        }
    }

    @Override
    public final String getStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    /**
     * populate calls Api23Helper only on API 23 and up and Api31Helper only on API 31 and up;
     * LegacyHelper takes a Bitmap instead of an Icon.
     */
    public static final class Api23Helper {
        public static void setLargeIcon(Notification.BigPictureStyle builder, Icon icon) {
            builder.bigLargeIcon(icon);
        }
    }

    public static final class Api31Helper {
        public static void setBigPicture(Notification.BigPictureStyle builder, Icon icon) {
            builder.bigPicture(icon);
        }

        public static void setContentDescription(Notification.BigPictureStyle builder, CharSequence contentDescription) {
            builder.setContentDescription(contentDescription);
        }

        public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle builder, boolean showBigPictureWhenCollapsed) {
            builder.showBigPictureWhenCollapsed(showBigPictureWhenCollapsed);
        }
    }

    public static final class LegacyHelper {
        public static void setLargeIconBitmap(Notification.BigPictureStyle builder, Bitmap png) {
            builder.bigLargeIcon(png);
        }
    }
}
