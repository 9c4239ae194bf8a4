// Stand-in for Firebase Remote Config, which no registry serves: a small working replacement.
// Defaults come from the app's XML resource. Its server is not rebuilt: a fetch reads the
// properties file named by the system property "remoteconfig.server" (unset, the server holds no
// values), and a file that cannot be read fails the fetch, as a dropped connection would.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String SERVER_PROPERTY = "remoteconfig.server";
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<Object, Object> active = new HashMap<>();
    private Properties fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** One instance for each running application, as the real one keeps one for each app. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** Reads an XML resource of entry elements, each holding a key and a value. */
    public void setDefaults(int resourceId) {
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Unreadable defaults resource " + resourceId, e);
        } finally {
            parser.close();
        }
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        // Nothing here reads developer mode, so fetches are never throttled; the real one
        // throttles frequent fetches unless developer mode is on.
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return () -> settings;
    }

    /** Asks the server every time: this stand-in keeps no cache, whatever the expiration. */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Properties values = new Properties();
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            try (Reader in = new FileReader(server)) {
                values.load(in);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values the active ones; false when nothing new was fetched. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        Object value = active.get(key);
        return value != null ? (String) value : defaults.getOrDefault(key, "");
    }
}
