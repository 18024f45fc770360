package craft.map.maket20;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppAd;

import minecraft.pe.map.murder.mystery.mcpe.mine.R;

public class Tittle5Activity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tittle5);

        // Display interstitial in 500ms
        // The ad shows 500 ms after creation. The Runnable is never removed, so it still runs if
        // the screen is left first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Display startapp interstitial here
                StartAppAd.showAd(Tittle5Activity.this);

            }
        }, 500);

    }

    public void onClick(View view) {
        // This is the last screen in the chain. It opens InstallationActivity.
        startActivity(new Intent(this, InstallationActivity.class));
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_translate);
    }

    // Display a startapp back ad when user press back button
    @Override
    public void onBackPressed() {
        // The ad SDK sees the back press before normal back handling.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_scale);
    }

}
