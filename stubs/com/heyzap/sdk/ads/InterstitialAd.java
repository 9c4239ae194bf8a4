// Stand-in for the Heyzap ad SDK, which no registry serves: it only logs what was asked.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
    /**
     * Heyzap's real display shows an interstitial ad.
     */
    public static void display(Activity activity) {
        Log.d("Heyzap", "interstitial asked for by " + activity.getLocalClassName());
    }
}
