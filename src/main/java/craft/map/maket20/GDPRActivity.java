/*
 * Consent screen that routes three buttons by view id. Yes and no both open Tittle1Activity and
 * differ only in the boolean "consent" extra. About opens the privacy policy page in whatever app
 * handles a view intent.
 */
package craft.map.maket20;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import minecraft.pe.map.murder.mystery.mcpe.mine.R;

public class GDPRActivity extends AppCompatActivity {


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdpr);
    }

    public void onClick(View view) {

            switch (view.getId()) {
                case R.id.gdpr_yes:
                    Intent intent = new Intent(this, Tittle1Activity.class);
                    // Tittle1Activity reads this extra with a default of false, so leaving it out
                    // would count as declining.
                    intent.putExtra("consent", true);
                    startActivity(intent);
                    break;

                // Ids other than the three handled here fall through the switch and do nothing.
                case R.id.gdpr_no:
                    Intent intent2 = new Intent(this, Tittle1Activity.class);
                    intent2.putExtra("consent", false);
                    startActivity(intent2);
                    break;

                case R.id.gdpr_about:
                    // The policy page opens in another app while this screen stays on the back
                    // stack, so back returns here.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.startapp.com/policy/privacy-policy/")));
                    break;

            }
        }
    }
