package android.support.v4.a;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Hands color state lists to the platform.
 */
public final class a_2 {

    public static ColorStateList b(Context context, int resId) {
        return context.getResources().getColorStateList(resId);
    }
}
