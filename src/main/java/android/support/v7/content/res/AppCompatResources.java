/*
 * Resolves drawables and color state lists for a Context, and hands drawables straight to
 * AppCompatDrawableManager. Below API 23, getColorStateList first asks getCachedColorStateList,
 * which drops an entry whose saved Configuration no longer equals the Context's current one. On a
 * miss, inflateColorStateList asks isColorInt whether the id is a plain color and otherwise parses
 * its XML with the Context's theme. A parsed list is stored through addColorStateListToCache, and
 * both cache methods hold cacheLock.
 */
package android.support.v7.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/**
 * Resolves color state lists with a per-Context cache. Each entry keeps the Configuration it was
 * built under, so a configuration change makes it stale.
 */
public final class AppCompatResources {
    private static final Object cacheLock = new Object();
    /**
     * Weak keys let a Context be collected while it is still cached. Access is guarded by cacheLock.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> caches = new WeakHashMap<>(0);
    /**
     * Holds one TypedValue per thread, which isColorInt() reuses so a lookup allocates nothing.
     */
    private static final ThreadLocal<TypedValue> typedValues = new ThreadLocal<>();

    /**
     * One cached list together with the configuration it was inflated under; it is served only
     * while that configuration still equals the Context's.
     */
    private static class ColorStateListCacheEntry {
        final ColorStateList value;
        final Configuration configuration;

        ColorStateListCacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.value = colorStateList;
            this.configuration = configuration;
        }
    }

    /**
     * No version check or caching happens here; every call goes to the AppCompatDrawableManager
     * singleton.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        // From API 23 the platform resolves these itself, so the cache is never used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }
        ColorStateList csl = getCachedColorStateList(context, resId);
        if (csl != null) {
            return csl;
        }
        // A missing id makes isColorInt throw Resources.NotFoundException outside any try, so the
        // error leaves this method instead of reaching the ContextCompat fallback.
        csl = inflateColorStateList(context, resId);
        // Null means a plain color value or an inflation failure. It is not cached, so the same id
        // is read again on every call.
        if (csl == null) {
            return ContextCompat.getColorStateList(context, resId);
        }
        addColorStateListToCache(context, resId, csl);
        return csl;
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        ColorStateList colorStateList = null;
        // For a plain color such as android.R.color.white the XML step is skipped and null is
        // returned, which sends getColorStateList to ContextCompat.
        if (!isColorInt(context, resId)) {
            Resources r = context.getResources();
            XmlResourceParser parser = r.getXml(resId);
            try {
                colorStateList = AppCompatColorStateListInflater.createFromXml(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        return colorStateList;
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        ColorStateList colorStateList = null;
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> cache = caches.get(context);
            // Returns null when this Context has no map, the map is empty, the id is absent or the
            // entry is stale.
            if (cache != null && cache.size() > 0) {
                ColorStateListCacheEntry entry = cache.get(resId);
                if (entry != null) {
                    // A stale entry is removed, so a later call inflates and caches it again.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        colorStateList = entry.value;
                    } else {
                        cache.remove(resId);
                    }
                }
            }
        }
        return colorStateList;
    }

    private static void addColorStateListToCache(Context context, int resId, ColorStateList colorStateList) {
        // The map is keyed by the Context instance, so an Activity and its Application keep
        // separate entries for the same id. SparseArray.append replaces an entry with the same id
        // and falls back to an ordinary insert when the id is not the largest, so ids may arrive
        // in any order.
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = caches.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                caches.put(context, entries);
            }
            // Entries are stored with a copy of the configuration current at insert time, since the
            // Resources' own object changes in place.
            entries.append(resId, new ColorStateListCacheEntry(colorStateList, new Configuration(context.getResources().getConfiguration())));
        }
    }

    // Plain color values (the color int types) are not inflated as XML
    private static boolean isColorInt(Context context, int resId) {
        Resources r = context.getResources();
        // The returned object is shared by every call on this thread and overwritten by each
        // getValue, so its type is read right away.
        TypedValue value = getTypedValue();
        // true resolves references, so a color that points at another color is still seen as a
        // plain color.
        r.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    private static TypedValue getTypedValue() {
        // Created on first use per thread and then kept for the life of that thread.
        TypedValue tv = typedValues.get();
        if (tv != null) {
            return tv;
        }
        tv = new TypedValue();
        typedValues.set(tv);
        return tv;
    }
}
