// Part of the Firebase Remote Config stand-in (see FirebaseRemoteConfig): what getInfo() tells.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    /**
     * The real interface also reports the last fetch time and fetch status.
     */
    FirebaseRemoteConfigSettings getConfigSettings();
}
