/*
 * Displays the activity_installation layout and does nothing more: it starts no further screen,
 * sets no transition and makes no ad call.
 */
package craft.map.maket20;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import minecraft.pe.map.murder.mystery.mcpe.mine.R;

/**
 * The last screen of the chain, opened from Tittle5Activity.
 */
public class InstallationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation);
    }
}
