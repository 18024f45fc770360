/*
 * Cross-promotion screen. It first shows only a transparent WebView loading a promo page, hides
 * the title, text and next button, and reveals a close button after 8 seconds. Tapping close runs
 * closeAds, which swaps visibility so the normal content and next button appear. Next opens
 * Tittle4Activity. Back steps through the WebView history first and only then falls through to the
 * StartApp back ad and normal back handling.
 */
package craft.map.maket20;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import minecraft.pe.map.murder.mystery.mcpe.mine.R;

public class Tittle3Activity extends AppCompatActivity {

    WebView adWebView;
    ImageButton closeButton;
    TextView titleText;
    TextView secondaryText;
    Button nextButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_tittle3);

        titleText = findViewById(R.id.tv1);
        secondaryText = findViewById(R.id.cnhje);
        nextButton = findViewById(R.id.btnNext);
        closeButton = findViewById(R.id.close);
        // These lookups must run after setContentView, or they return null and the visibility
        // calls below fail.
        adWebView = findViewById(R.id.web);


        // Set a close button with a delay of 8-seconds
        closeButton.setVisibility(View.INVISIBLE);

        titleText.setVisibility(View.INVISIBLE);
        secondaryText.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        adWebView.setVisibility(View.VISIBLE);

        // A transparent background lets the layout show through wherever the loaded page draws
        // none.
        adWebView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        adWebView.loadUrl("http://promo-host.example/AssetData/Pictures/cross_v1%20%281%29.html");
        // Set a close button with a delay of 8-seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                closeButton.setVisibility(View.VISIBLE);
            }
        }, 8000);



    }

    public void onClick(View view) {
        startActivity(new Intent(this, Tittle4Activity.class));
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_translate);
    }

    // Display a startapp back ad when user press back button
    @Override
    public void onBackPressed() {

        // While the page has history, back only steps the WebView. E.g. after one followed link,
        // the first back returns to the promo page and the second leaves the screen.
        if(adWebView.canGoBack()){
            adWebView.goBack();
        }else{
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }

    }

    /**
     * Exact inverse of the visibility setup in onCreate. Only visibility changes, so the page
     * stays loaded in the hidden WebView.
     */
    public void closeAds(View view) {
        adWebView.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);

        titleText.setVisibility(View.VISIBLE);
        secondaryText.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Same scale pair as the other screens, applied to the transition pending when this
        // activity pauses.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_scale);
    }

}
