/*
 * Covers the offline dialog of Tittle1Activity and the color and drawable lookups of
 * AppCompatResources under Robolectric. The lookup cases compare against the platform's own
 * ColorStateList. Below API 23 they also check instance identity, which shows when a cached list
 * is reused and when a configuration change forces a new one.
 */
package craft.map.maket20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;

import java.util.Arrays;

import minecraft.pe.map.murder.mystery.mcpe.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A state set without state_enabled, so getColorForState returns the disabled color.
     */
    private final int[] disabled = {-android.R.attr.state_enabled};

    static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void offlineFirstScreenShowsADialogThatOnlyExits() {
        // No active network makes Tittle1Activity take its offline path.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Tittle1Activity activity = Robolectric.buildActivity(Tittle1Activity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.alertTittle), text(dialog, android.support.v7.appcompat.R.id.alertTitle));
        assertEquals(app.getString(R.string.alertMessage), text(dialog, android.R.id.message));
        // Offline, only init and disableAutoInterstitial run: no splash and no consent calls are
        // made.
        assertEquals(Arrays.asList("init appId=000000000 returnAds=false", "disableAutoInterstitial"), AdsTest.adCalls());
        dialog.onBackPressed();
        // The dialog is still showing after back, so the exit button is the only way out.
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.alertExit), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs anything the click posted to the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resolvesColorStateListsAndDrawables() {
        ColorStateList expected = app.getColorStateList(android.R.color.primary_text_dark);
        // On the SDK Robolectric runs here this goes through the platform path, so only equal
        // colors can be checked, not identity.
        ColorStateList colors = AppCompatResources.getColorStateList(app, android.R.color.primary_text_dark);
        assertEquals(expected.getDefaultColor(), colors.getDefaultColor());
        assertEquals(expected.getColorForState(disabled, 0), colors.getColorForState(disabled, 0));
        assertNotNull(AppCompatResources.getDrawable(app, android.R.drawable.ic_menu_close_clear_cancel));
    }

    @Test
    public void belowApi23ColorStateListsAreInflatedAndCachedPerConfiguration() {
        ColorStateList expected = app.getColorStateList(android.R.color.primary_text_dark);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 22 to reach the cache path, and the finally block restores it so
        // later code in the same sandbox sees the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            ColorStateList first = AppCompatResources.getColorStateList(app, android.R.color.primary_text_dark);
            assertEquals(expected.getDefaultColor(), first.getDefaultColor());
            assertEquals(expected.getColorForState(disabled, 0), first.getColorForState(disabled, 0));
            // The same instance on a second call proves the list came from the cache.
            assertSame(first, AppCompatResources.getColorStateList(app, android.R.color.primary_text_dark));
            RuntimeEnvironment.setQualifiers("+land");
            ColorStateList afterChange = AppCompatResources.getColorStateList(app, android.R.color.primary_text_dark);
            // The +land qualifier changes the configuration, so the cached entry is stale and a
            // new list is inflated and then cached in turn.
            assertNotSame(first, afterChange);
            assertSame(afterChange, AppCompatResources.getColorStateList(app, android.R.color.primary_text_dark));
            // white is a plain color, so it skips inflation and is resolved by ContextCompat.
            assertEquals(Color.WHITE, AppCompatResources.getColorStateList(app, android.R.color.white).getDefaultColor());
            // An empty AppCompatResources log shows that none of these lookups fell back after a
            // parse error.
            assertTrue(ShadowLog.getLogsForTag("AppCompatResources").isEmpty());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
