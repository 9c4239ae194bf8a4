// Stand-in for the PlayPhone store SDK, which no registry serves: it only logs what was asked.
package com.playphone.psgn;

import android.app.Activity;
import android.util.Log;

public class PSGN {
    public static void incrementActivity(Activity activity) {
        Log.d("PSGN", "activity resumed: " + activity.getLocalClassName());
    }

    public static void decrementActivity(Activity activity) {
        Log.d("PSGN", "activity paused: " + activity.getLocalClassName());
    }
}
