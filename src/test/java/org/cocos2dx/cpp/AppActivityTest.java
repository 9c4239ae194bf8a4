/*
 * Robolectric tests that drive AppActivity through the static calls the game makes, then read
 * results from shadows: the latest dialog, the queue of started intents, the connectivity manager
 * and the log. launch builds the activity through to resumed, then advances the main looper 4 s so
 * the delayed SDK setup and Remote Config fetch run. Before that, launch can point the Remote
 * Config stub at a temporary properties file of server values. The ad SDK stubs only log, so ad
 * calls are counted by log tag.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.armored.dialog.ExitDialog;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.RateUsDialog;
import com.armored.dialog.RewardedVideoDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import criminalcase.crimecase.murdermystry.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Expected both at the end of the share text and, decoded, as Facebook's u parameter.
     */
    private static final String GAME_LINK = "http://play.google.com/store/apps/details?id=criminalcase.crimecase.murdermystry";
    /**
     * The first more-games link from the defaults. game1_link opens it, and one test serves it as
     * the second link.
     */
    private static final String DEFAULT_LINK1 = "https://play.google.com/store/apps/details?id=criminal.hidden.object";
    /**
     * A link outside the defaults, whose row the dialog names "Puzzle For Kids".
     */
    private static final String OTHER_LINK = "https://play.google.com/store/apps/details?id=com.kidsgames.kitchenpuzzles";

    /**
     * Set by launch; nextStarted and setOffline read it, so tests that use them call launch first.
     */
    private AppActivity activity;

    @After
    public void clearServer() {
        // A system property would outlive the test, so this clears it. The next test's fetch then
        // finds no server and keeps the defaults.
        System.clearProperty(FirebaseRemoteConfig.SERVER_PROPERTY);
    }

    /** Starts AppActivity as the launcher would; serverValues, when given, is what Remote Config serves. */
    private AppActivity launch(String serverValues) throws IOException {
        // Null leaves the property as it is. Unset, the server has no values; set earlier in the
        // test, it stays, which failedFetchKeepsTheLinksThatWereThere relies on.
        if (serverValues != null) {
            File server = File.createTempFile("remoteconfig", ".properties");
            // The file only needs to last for the process; the property is cleared after each
            // test.
            server.deleteOnExit();
            Files.writeString(server.toPath(), serverValues);
            System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, server.getPath());
        }
        // setup runs create, start, resume and the rest, up to a visible activity.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The SDK setup is posted for 4 s after onCreate, so idling 4 s runs it before any test
        // step.
        idle(Duration.ofSeconds(4));
        return activity;
    }

    private static void idle(Duration duration) {
        // The main looper is paused under Robolectric, so idleFor moves its clock ahead and runs
        // every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, so a test that closed one must not expect it
        // here.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static Dialog shownDialog(Class<? extends Dialog> type, boolean cancelable) {
        Dialog dialog = shownDialog();
        // isInstance is false for null, so this also fails when no dialog is showing.
        assertTrue(type.isInstance(dialog));
        assertEquals(cancelable, shadowOf(dialog).isCancelable());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Each call takes the oldest started intent off the queue, so tests read intents in the
        // order they were started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void setOffline() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, hasConnection sees null and reports offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void startShowsGameViewAndBannerAndSetsUpTheSdkAfterFourSeconds() {
        // This is built without launch, so the 4-second setup has not run yet and the name is
        // still null below.
        AppActivity started = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The content view's first child is the frame from Cocos2dxActivity: the GL view at index
        // 0, the banner overlay at index 1.
        ViewGroup frame = (ViewGroup) ((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        RelativeLayout overlay = (RelativeLayout) frame.getChildAt(1);
        assertSame(overlay, AppActivity.adView.getParent());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) AppActivity.adView.getLayoutParams();
        // The banner is pinned to the bottom of the overlay.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertNull(ArmoredSDK.getGameName());

        idle(Duration.ofSeconds(4));
        // The name and the Google rate link come in with the delayed setup.
        assertEquals("Criminal Scene", ArmoredSDK.getGameName());
        assertEquals("market://details?id=criminalcase.crimecase.murdermystry", ArmoredSDK.getRateLink());
        // The remote_config_defaults links reached the more-games dialog once the fetch completed.
        AppActivity.moreGames();
        Dialog more = shownDialog();
        assertEquals("Criminal Escape :Hidden Object", text(more, R.id.dlg_more_name1));
        assertEquals("Murder Case : Crime Mission", text(more, R.id.dlg_more_name2));
    }

    @Test
    public void scaleLevelLeavesRoomForTheBannerOnlyWhenOnline() throws IOException {
        launch(null);
        // A banner a tenth of the screen high should leave a scale of 0.9: 1 minus 0.1.
        AppActivity.adView.layout(0, 0, 320, AppActivity.getScreenHeight() / 10);
        assertEquals(0.9f, AppActivity.getScaleLevel(), 0.01f);
        setOffline();
        // Offline, no room is kept for the banner, so the scale is exactly 1.
        assertEquals(1.0f, AppActivity.getScaleLevel(), 0f);
    }

    @Test
    public void dataConnectionCheckShowsAnInternetDialogOnlyWhenOffline() throws IOException {
        launch(null);
        AppActivity.isDataConnection();
        // While online, the check shows nothing.
        assertNull(shownDialog());

        setOffline();
        AppActivity.isDataConnection();
        // The no-connection dialog cannot be cancelled by back, so OK is the only way out.
        Dialog dialog = shownDialog(InternetDialog.class, false);
        // Its null no-text hid the second button.
        assertEquals(View.GONE, dialog.findViewById(R.id.dlg_no).getVisibility());
        dialog.findViewById(R.id.dlg_yes).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rewardedVideoDialogRunsTheVideoWhenAccepted() throws IOException {
        launch(null);
        AppActivity.callRewardedVideo();
        Dialog dialog = shownDialog(RewardedVideoDialog.class, false);
        dialog.findViewById(R.id.dlg_yes).performClick();
        // Only the closing is checked here; the video call goes to an ad SDK whose result is not
        // observed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateUsOpensTheGoogleRateLink() throws IOException {
        launch(null);
        AppActivity.rateUs();
        // Unlike the others, this dialog can be cancelled.
        Dialog dialog = shownDialog(RateUsDialog.class, true);
        dialog.findViewById(R.id.dlg_yes).performClick();
        // With no store chosen otherwise, the Google market link is opened.
        assertEquals("market://details?id=criminalcase.crimecase.murdermystry", nextStarted().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitDialogNamesTheGameAndEndsTheActivityOnlyOnYes() throws IOException {
        launch(null);
        AppActivity.extiDialog();
        Dialog dialog = shownDialog(ExitDialog.class, false);
        assertTrue(text(dialog, R.id.dlg_message).contains("Criminal Scene"));
        dialog.findViewById(R.id.dlg_no).performClick();
        assertFalse(dialog.isShowing());
        // No closes the dialog without finishing the activity.
        assertFalse(activity.isFinishing());

        AppActivity.extiDialog();
        // A second call builds a new dialog, which is now the latest one.
        shownDialog().findViewById(R.id.dlg_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreGamesRowOpensItsLink() throws IOException {
        // The server swaps the order: OTHER_LINK comes first and the default link second, so row 1
        // shows the puzzle game.
        launch("MORE_GOOGLEPLAY1=" + OTHER_LINK + "\nMORE_GOOGLEPLAY2=" + DEFAULT_LINK1 + "\n");
        AppActivity.moreGames();
        Dialog dialog = shownDialog();
        assertEquals("Puzzle For Kids", text(dialog, R.id.dlg_more_name1));
        assertEquals("Criminal Escape :Hidden Object", text(dialog, R.id.dlg_more_name2));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dlg_more_ll2).getVisibility());
        dialog.findViewById(R.id.dlg_more_ll1).performClick();
        // Clicking a row opens its link and closes the dialog.
        assertEquals(OTHER_LINK, nextStarted().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreGamesHidesAnEmptySecondRowAndNeedsTheFirstLink() throws IOException {
        // An empty served value is still a value. It hides the default, so row 2 has no link and
        // is hidden.
        launch("MORE_GOOGLEPLAY2=\n");
        AppActivity.moreGames();
        Dialog dialog = shownDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dlg_more_ll1).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dlg_more_ll2).getVisibility());
        // Dismissing makes sure the next shownDialog cannot see this one.
        dialog.dismiss();

        // A second launch in the same test builds a fresh activity; with the first link emptied,
        // moreGames shows nothing at all.
        launch("MORE_GOOGLEPLAY1=\n");
        AppActivity.moreGames();
        assertNull(shownDialog());
    }

    @Test
    public void failedFetchKeepsTheLinksThatWereThere() throws IOException {
        // The first launch activates OTHER_LINK on the Remote Config stub.
        launch("MORE_GOOGLEPLAY1=" + OTHER_LINK + "\n");
        // Pointing at a missing file makes the next fetch fail. launch(null) leaves the property
        // alone, and the stub keeps one instance per application, so the values activated before
        // stay active.
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, "/nonexistent/remoteconfig.properties");
        launch(null);
        AppActivity.moreGames();
        assertEquals("Puzzle For Kids", text(shownDialog(), R.id.dlg_more_name1));
    }

    @Test
    public void gameLinksOpenTheirStorePages() throws IOException {
        launch(null);
        AppActivity.game1_link();
        // The four game links are read back in the order they were started.
        assertEquals(DEFAULT_LINK1, nextStarted().getDataString());
        AppActivity.game2_link();
        assertEquals("https://play.google.com/store/apps/details?id=com.icepopsiclemaker.icecandymaker", nextStarted().getDataString());
        AppActivity.game3_link();
        assertEquals("https://play.google.com/store/apps/details?id=criminalcase.murdermystery.crimecase", nextStarted().getDataString());
        AppActivity.game4_link();
        assertEquals("https://play.google.com/store/apps/details?id=halloween.killer.zombiesmasher", nextStarted().getDataString());
    }

    @Test
    public void sharesCarryTheGameTextAndLink() throws IOException {
        launch(null);
        AppActivity.shareApp();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + GAME_LINK));

        AppActivity.shareFb();
        Intent fb = nextStarted();
        assertEquals("www.facebook.com", fb.getData().getHost());
        // getQueryParameter decodes the parameter, so the encoded link comes back equal to
        // GAME_LINK.
        assertEquals(GAME_LINK, fb.getData().getQueryParameter("u"));

        AppActivity.shareTwitter();
        Intent twitter = nextStarted();
        assertEquals("twitter.com", twitter.getData().getHost());
        assertTrue(twitter.getData().getQueryParameter("text").startsWith("Hey, Buddy I'm Play Criminal SceneGame"));
    }

    @Test
    public void adCallsReachTheirSdks() throws IOException {
        launch(null);
        // Clearing drops the logs written during launch, so the counts below cover only these
        // calls.
        ShadowLog.clear();
        AppActivity.showAd();
        AppActivity.showFullAd();
        AppActivity.displayInterstitial();
        AppActivity.AppLovin_FullAd();
        AppActivity.displayVideoAds();
        AppActivity.showChartboost_FULLAD();
        AppActivity.HeyZap_FullAd();
        // The ad calls are posted to the main looper, so they run only when it idles.
        idle(Duration.ofSeconds(1));
        // Exactly one call reached each logging stub, with no repeats from the shared entry
        // points.
        assertEquals(1, ShadowLog.getLogsForTag("Chartboost").size());
        assertEquals(1, ShadowLog.getLogsForTag("Heyzap").size());
        // showAd made the banner overlay visible.
        assertEquals(View.VISIBLE, ((View) AppActivity.adView.getParent()).getVisibility());
    }
}
