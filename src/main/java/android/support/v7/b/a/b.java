package android.support.v7.b.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.a.a_2;
import android.support.v7.widget.l;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Resolves color state lists with a per-Context cache. Each entry keeps the Configuration it was
 * built under, so a configuration change makes it stale.
 */
public final class b {
    private static final Object c = new Object();
    /**
     * Weak keys let a Context be collected while it is still cached. Access is guarded by c.
     */
    private static final WeakHashMap<Context, SparseArray<a>> b = new WeakHashMap(0);
    /**
     * Holds one TypedValue per thread, which e() reuses so a lookup allocates nothing.
     */
    private static final ThreadLocal<TypedValue> a_3 = new ThreadLocal();

    private static class a {
        final ColorStateList a;
        final Configuration b;

        a(ColorStateList colorStateList, Configuration configuration) {
            this.a = colorStateList;
            this.b = configuration;
        }
    }

    public static Drawable b(Context context, int resId) {
        return l.a().a(context, resId);
    }

    public static ColorStateList a(Context context, int resId) {
        // From API 23 the platform resolves these itself, so the cache is never used there.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        }
        ColorStateList csl = d(context, resId);
        if (csl != null) {
            return csl;
        }
        csl = c(context, resId);
        // Null means a plain color value or an inflation failure. It is not cached, so the same id
        // is read again on every call.
        if (csl == null) {
            return a_2.b(context, resId);
        }
        a(context, resId, csl);
        return csl;
    }

    private static ColorStateList c(Context context, int resId) {
        ColorStateList colorStateList = null;
        if (!e(context, resId)) {
            Resources r = context.getResources();
            XmlResourceParser parser = r.getXml(resId);
            try {
                colorStateList = android.support.v7.b.a.a.a(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        return colorStateList;
    }

    private static ColorStateList d(Context context, int resId) {
        ColorStateList colorStateList = null;
        synchronized (c) {
            SparseArray cache = (SparseArray) b.get(context);
            if (cache != null && cache.size() > 0) {
                a entry = (a) cache.get(resId);
                if (entry != null) {
                    // A stale entry is removed, so a later call inflates and caches it again.
                    if (entry.b.equals(context.getResources().getConfiguration())) {
                        colorStateList = entry.a;
                    } else {
                        cache.remove(resId);
                    }
                }
            }
        }
        return colorStateList;
    }

    private static void a(Context context, int resId, ColorStateList colorStateList) {
        synchronized (c) {
            SparseArray entries = (SparseArray) b.get(context);
            if (entries == null) {
                entries = new SparseArray();
                b.put(context, entries);
            }
            // Entries are stored with a copy of the configuration current at insert time, since the
            // Resources' own object changes in place.
            entries.append(resId, new a(colorStateList, new Configuration(context.getResources().getConfiguration())));
        }
    }

    // Plain color values (types 28-31) are not inflated as XML
    private static boolean e(Context context, int resId) {
        Resources r = context.getResources();
        TypedValue value = a();
        // true resolves references, so a color that points at another color is still seen as a
        // plain color.
        r.getValue(resId, value, true);
        return value.type >= 28 && value.type <= 31;
    }

    private static TypedValue a() {
        TypedValue tv = (TypedValue) a_3.get();
        if (tv != null) {
            return tv;
        }
        tv = new TypedValue();
        a_3.set(tv);
        return tv;
    }
}
