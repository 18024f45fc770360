// Stand-in for the ad SDK's setup: it shows no ads and sends nothing, and logs each call under "StartApp".
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartApp", "init appId=" + appId + " returnAds=" + returnAds);
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean accepted) {
        Log.i("StartApp", "setUserConsent " + type + " accepted=" + accepted + " at " + timestamp);
    }
}
