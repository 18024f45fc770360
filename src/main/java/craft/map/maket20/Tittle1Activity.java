/*
 * First screen after the consent choice. It reads the consent flag, then either blocks the user
 * with an exit-only dialog when no network is reachable, or shows a StartApp splash ad and records
 * the consent under three consent names. In both branches the SDK is then initialised and
 * automatic interstitials are turned off. The continue button leads to Tittle2Activity. Back
 * presses let the SDK show its back ad first, and onPause swaps in the scale transitions.
 */
package craft.map.maket20;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import minecraft.pe.map.murder.mystery.mcpe.mine.R;

public class Tittle1Activity extends AppCompatActivity {

    boolean consent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_tittle1);

        // A launch without the extra, e.g. one that bypasses GDPRActivity, is treated as a
        // refusal.
        consent = getIntent().getBooleanExtra("consent",false);

        if (!isNetworkAvailable(this)) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // Non-cancelable, so back presses and outside taps can't dismiss it. The only way out
            // is the exit button, which finishes this activity.
            builder.setTitle(R.string.alertTittle)
                    .setMessage(R.string.alertMessage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.alertExit, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            finish();
                        }

                    });

            builder.create().show();

        }else {

            // Display a startapp splash ad at the beginning of the app
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig()
                            .setMinSplashTime(SplashConfig.MinSplashTime.LONG)
                            .setTheme(SplashConfig.Theme.SKY)
                            .setAppName(getResources().getString(R.string.app_name))
                            .setLogo(R.mipmap.icon)
                            .setOrientation(SplashConfig.Orientation.PORTRAIT));

            //Save Consent to StartApp SDK to let SDK know if users agreed or declined
            StartAppSDK.setUserConsent(this,
                    "ACCESS_FINE_LOCATION",
                    System.currentTimeMillis(),
                    consent);

            // Each setUserConsent call stamps its own current time, while the same consent value
            // goes to both location types and the EULA.
            StartAppSDK.setUserConsent(this,
                    "ACCESS_COARSE_LOCATION",
                    System.currentTimeMillis(),
                    consent);

            StartAppSDK.setUserConsent(this,
                    "EULA",
                    System.currentTimeMillis(),
                    consent);

        }

        // This runs after either branch, so the SDK is initialised even while the offline dialog
        // is showing.
        StartAppSDK.init(this, getString(R.string.startapp_key), false);
        // Stops the SDK from showing interstitials on its own. The later screens call
        // StartAppAd.showAd explicitly instead.
        StartAppAd.disableAutoInterstitial();

    }

    //Continue button activity
    public void onClick(View view) {


        startActivity(new Intent(this, Tittle2Activity.class));
        // Slide animations for this forward step. The call must follow startActivity to apply to
        // that transition.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_translate);

    }

    // Display a startapp back ad when user press back button
    @Override
    public void onBackPressed() {
        // The SDK sees the back press first so it can show its back ad; the default handling then
        // finishes this activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Sets the scale animations for whatever transition is pending when this activity pauses,
        // such as leaving it with back.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_scale);
    }

    /**
     * Returns false when the ConnectivityManager is missing or there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm != null ? cm.getActiveNetworkInfo() : null;

        // A network that is still connecting counts as available, so a link being set up passes
        // the check.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
