// Stand-in for the Chartboost ad SDK, which no registry serves: it only logs what was asked.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {
    /**
     * The real Chartboost call shows an interstitial for this location.
     */
    public static void showInterstitial(String location) {
        Log.d("Chartboost", "interstitial asked for at " + location);
    }
}
