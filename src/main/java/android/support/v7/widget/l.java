package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Loads drawables. One instance is shared.
 */
public final class l {
    private static l a;

    public static synchronized l a() {
        if (a == null) {
            a = new l();
        }
        return a;
    }

    public Drawable a(Context context, int resId) {
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
