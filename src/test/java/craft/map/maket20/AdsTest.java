/*
 * Runs the screens under Robolectric and checks what they ask of the ad SDK by reading the lines
 * the stub SDK logs under the tag StartApp. Each case resets ShadowLog right before the action it
 * checks, so only that action's calls are compared. Timing checks advance the main looper by hand.
 */
package craft.map.maket20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import minecraft.pe.map.murder.mystery.mcpe.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** What the screens asked of the ad SDK stand-in, timestamps left out. */
    static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartApp")) {
            // setUserConsent logs a trailing " at <timestamp>", and removing it makes the lines
            // equal from run to run.
            calls.add(item.msg.replaceAll(" at \\d+$", ""));
        }
        return calls;
    }

    static List<String> firstScreenCalls(Intent intent) {
        ShadowLog.reset();
        Robolectric.buildActivity(Tittle1Activity.class, intent).setup();
        return adCalls();
    }

    /**
     * The order checked here is splash first, then the three consent types, then init, then
     * disableAutoInterstitial.
     */
    static List<String> expected(boolean accepted) {
        return Arrays.asList(
                "showSplash appName=Map Guide logo=" + R.mipmap.icon
                        + " theme=SKY minSplashTime=LONG orientation=PORTRAIT",
                "setUserConsent ACCESS_FINE_LOCATION accepted=" + accepted,
                "setUserConsent ACCESS_COARSE_LOCATION accepted=" + accepted,
                "setUserConsent EULA accepted=" + accepted,
                "init appId=000000000 returnAds=false",
                "disableAutoInterstitial");
    }

    @Test
    public void firstScreenRecordsTheConsentAndStartsTheSdk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tittle1Activity.class);
        assertEquals(expected(true), firstScreenCalls(new Intent(intent).putExtra("consent", true)));
        assertEquals(expected(false), firstScreenCalls(new Intent(intent).putExtra("consent", false)));
        // An intent without the extra must behave like an explicit false, which shows the screen
        // reads the extra with false as its default.
        assertEquals(expected(false), firstScreenCalls(intent));
    }

    @Test
    public void interstitialShowsAfterHalfASecond() {
        for (Class<? extends Activity> screen : Arrays.asList(Tittle2Activity.class, Tittle4Activity.class, Tittle5Activity.class)) {
            ShadowLog.reset();
            long start = SystemClock.uptimeMillis();
            Robolectric.buildActivity(screen).setup();
            // The wait is measured from before setup, so however much uptime setup used, the clock
            // ends 499 ms after start, one millisecond before the ad is due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 499 - SystemClock.uptimeMillis()));
            assertEquals(Arrays.asList(), adCalls());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            // After one more millisecond, exactly 500 ms after start, one showAd for this screen
            // has run.
            assertEquals(Arrays.asList("showAd " + screen.getSimpleName()), adCalls());
        }
    }

    @Test
    public void backGoesToTheSdkThenClosesTheScreen() {
        for (Class<? extends Activity> screen : Arrays.asList(
                Tittle1Activity.class, Tittle2Activity.class, Tittle4Activity.class, Tittle5Activity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The reset comes after setup, so calls made on create are not counted against the
            // back press.
            ShadowLog.reset();
            activity.onBackPressed();
            assertEquals(Arrays.asList("onBackPressed " + screen.getSimpleName()), adCalls());
            assertTrue(activity.isFinishing());
        }
    }
}
