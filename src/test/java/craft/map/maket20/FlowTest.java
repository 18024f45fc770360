/*
 * Walks the app's screens under Robolectric: the launcher opens GDPRActivity, its buttons pass the
 * consent choice to Tittle1Activity, and each screen starts the next up to InstallationActivity.
 * Started intents and pending transitions are read from Robolectric's activity shadows.
 * Tittle3Activity gets its own cases because it first covers its content with a WebView promo page
 * and its back key walks that page's history before leaving.
 */
package craft.map.maket20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import minecraft.pe.map.murder.mystery.mcpe.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    static ViewGroup content(Activity activity) {
        // The first child of android.R.id.content is the root view of the layout the activity set.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static Intent clickAndNext(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so a second click on the same
        // activity yields that click's own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOpensTheConsentScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(activity instanceof GDPRActivity);
        for (int id : new int[] {R.id.gdpr_yes, R.id.gdpr_no, R.id.gdpr_about}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void consentButtonsOpenTheFirstScreenWithTheChoice() {
        GDPRActivity activity = Robolectric.setupActivity(GDPRActivity.class);
        Intent yes = clickAndNext(activity, R.id.gdpr_yes);
        assertEquals(Tittle1Activity.class.getName(), yes.getComponent().getClassName());
        assertTrue(yes.getBooleanExtra("consent", false));
        Intent no = clickAndNext(activity, R.id.gdpr_no);
        assertEquals(Tittle1Activity.class.getName(), no.getComponent().getClassName());
        // The default here is true, so getting false proves the "no" button put an explicit false
        // in the extra.
        assertEquals(false, no.getBooleanExtra("consent", true));
    }

    @Test
    public void aboutOpensThePrivacyPolicy() {
        Intent about = clickAndNext(Robolectric.setupActivity(GDPRActivity.class), R.id.gdpr_about);
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals(Uri.parse("https://www.startapp.com/policy/privacy-policy/"), about.getData());
    }

    @Test
    public void eachScreenOpensTheNextWithItsAnimations() {
        Class<?>[] chain = {Tittle1Activity.class, Tittle2Activity.class, Tittle3Activity.class,
                Tittle4Activity.class, Tittle5Activity.class, InstallationActivity.class};
        for (int i = 0; i < chain.length - 1; i++) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(chain[i].asSubclass(Activity.class)).setup();
            Activity activity = controller.get();
            View next;
            // On Tittle3Activity the next button stays hidden until the promo is closed, so
            // isShown would fail without the close click.
            if (activity instanceof Tittle3Activity) {
                activity.findViewById(R.id.close).performClick();
                next = activity.findViewById(R.id.btnNext);
            } else {
                // On the other screens the next button is the first child of the layout root.
                next = content(activity).getChildAt(0);
            }
            assertTrue(next.isShown());
            next.performClick();
            assertEquals(chain[i + 1].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.anim.activity_open_translate, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.activity_close_translate, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
            // Pausing replaces the pending transition, so the open and close translate animations
            // are set on the click and the scale animations once the screen pauses.
            controller.pause();
            assertEquals(R.anim.activity_open_scale, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.activity_close_scale, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
        // The loop stops before the last class, so InstallationActivity is checked only for its
        // text view.
        Activity last = Robolectric.setupActivity(InstallationActivity.class);
        assertTrue(content(last).getChildAt(0) instanceof TextView);
    }

    @Test
    public void promoPageHidesTheContentUntilClosed() {
        long start = SystemClock.uptimeMillis();
        Tittle3Activity activity = Robolectric.setupActivity(Tittle3Activity.class);
        WebView web = activity.findViewById(R.id.web);
        View close = activity.findViewById(R.id.close);
        int[] content = {R.id.tv1, R.id.cnhje, R.id.btnNext};
        assertEquals("http://promo-host.example/AssetData/Pictures/cross_v1%20%281%29.html",
                shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        // The content is INVISIBLE, not GONE, so it keeps its place in the layout while the promo
        // page covers it.
        for (int id : content) {
            assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
        }
        // Measured from before setup, so the clock stops at 7999 ms after start, one millisecond
        // before the close button is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 7999 - SystemClock.uptimeMillis()));
        assertEquals(View.INVISIBLE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(View.INVISIBLE, close.getVisibility());
        for (int id : content) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void promoBackWalksThePageHistoryFirst() {
        Tittle3Activity activity = Robolectric.setupActivity(Tittle3Activity.class);
        WebView web = activity.findViewById(R.id.web);
        // Two history entries give the WebView a page to go back to, so the first back press
        // should reach goBack.
        shadowOf(web).pushEntryToHistory("http://promo-host.example/a");
        shadowOf(web).pushEntryToHistory("http://promo-host.example/b");
        activity.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(false, activity.isFinishing());
        // No StartApp log yet also shows that Tittle3Activity's own setup made no ad call.
        assertTrue(AdsTest.adCalls().isEmpty());
        activity.onBackPressed();
        // The count staying at 1 shows the second press did not go to the WebView; it went to the
        // ad SDK and finished the screen.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(Arrays.asList("onBackPressed Tittle3Activity"), AdsTest.adCalls());
        assertTrue(activity.isFinishing());
    }
}
