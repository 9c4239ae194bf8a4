/*
 * Hosts the cocos2d-x game in an Android activity and exposes static entry points that show ads,
 * dialogs, share actions and store pages. onCreate stores the instance in _appActiviy and starts a
 * Remote Config fetch that later fills MORE_GAME_LINK1 and MORE_GAME_LINK2. It also lays a banner
 * overlay on top of mFrameLayout and schedules ArmoredSDK setup 4000 ms later on the main thread.
 * Most static methods read _appActiviy or mArmoredSDK, so they depend on onCreate having run, and
 * any view work is posted with runOnUiThread. The nested MoreAppsDialog reads the fetched links to
 * choose which rows to show and which title and icon each row gets, then opens the chosen link
 * when a row is tapped.
 */
package org.cocos2dx.cpp;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.armored.dialog.ExitDialog;
import com.armored.dialog.InternetDialog;
import com.armored.dialog.RateUsDialog;
import com.armored.dialog.RewardedVideoDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.heyzap.sdk.ads.InterstitialAd;
import com.playphone.psgn.PSGN;

import criminalcase.crimecase.murdermystry.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * State is held in static fields so the static methods can reach the current activity and its SDK
 * objects without an instance; each onCreate overwrites them with the newest instance.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set at the start of onCreate and read by every static helper and by MoreAppsDialog; it is
     * null until the first onCreate, so a static call made earlier fails on dereference.
     */
    private static AppActivity _appActiviy;
    /**
     * Constructed in onCreate, but its initializeSdk and init calls only run 4000 ms later, so the
     * one-line delegates below can reach it before that setup has happened.
     */
    private static ArmoredSDK mArmoredSDK;
    /**
     * Overlay layer built in onCreate, added over the game view in mFrameLayout, holding the
     * banner; the delayed setup hands it to initAdViews.
     */
    private static RelativeLayout relativeLayout;
    /**
     * Shared Remote Config instance; getString returns fetched values only after activateFetched,
     * and falls back to the XML defaults set in onCreate.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Game name passed to initSocial together with GAMELINK and FB_SHARELINK.
     */
    private static final String ON_EXIT_GAMENAME = "Criminal Scene";

    /**
     * Remote Config parameter names, not links. setMoreGameLinksFirebase reads the links stored
     * under these keys.
     */
    private static String MORE_GOOGLEPLAY1 = "MORE_GOOGLEPLAY1";
    private static String MORE_GOOGLEPLAY2 = "MORE_GOOGLEPLAY2";

    /**
     * Empty until setMoreGameLinksFirebase runs after a successful fetch; while empty, moreGames
     * shows nothing and MoreAppsDialog hides the first row.
     */
    private static String MORE_GAME_LINK1 = "";
    /**
     * Same rule as MORE_GAME_LINK1, except an empty value only hides the second row and does not
     * stop moreGames.
     */
    private static String MORE_GAME_LINK2 = "";

    /**
     * Share text handed to initSocial; it embeds the same store page as GAMELINK.
     */
    private static final String FB_SHARELINK = "Hey, Buddy I'm Play Criminal SceneGame Its Awesome You Can Download It From "
            + "\nhttp://play.google.com/store/apps/details?id=criminalcase.crimecase.murdermystry";
    private static final String GAMELINK = "http://play.google.com/store/apps/details?id=criminalcase.crimecase.murdermystry";

    // Store wise Rateus links//
    private static String RATE_US_GAME_URI_STORE_GOOGLE ="market://details?id=criminalcase.crimecase.murdermystry";
    /**
     * PlayPhone rate-us URI, passed to initStore with the other store entries; it uses the psgn
     * scheme rather than http.
     */
    private static String RATE_US_GAME_URI_STORE_PLAYPHONE = "psgn://getgames.info/?jump_to=gamedetails&id=40113";
    private static String RATE_US_GAME_URI_STORE_AMAZONE = "https://www.amazon.com/Wedding-salon-Princess-Makeover-princess/dp/B01D8RLPUA/ref=sr_1_6?s=mobile-apps&ie=UTF8&qid=1488190027&sr=1-6";


    // Store wise more games links//
    private static String MORE_GAME_LINK_STORE_PLAYPHONE = "psgn://getgames.info/?jump_to=gamesbydeveloper&id=15938";
    private static String MORE_GAME_LINK_STORE_AMAZONE = "https://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Studio&node=2350149011";

    /**
     * Store selector compared in setUpStore, onResume and onPause, and passed to initStore as its
     * first argument; it is set to STORE_GOOGLE here.
     */
    private static String STORE = "STORE_GOOGLE";


    /**
     * Fixed store pages opened by game1_link through game4_link in turn; unlike MORE_GAME_LINK1
     * and MORE_GAME_LINK2 they are never fetched remotely.
     */
    private static String GAME_1_LINK = "https://play.google.com/store/apps/details?id=criminal.hidden.object";
    private static String GAME_2_LINK = "https://play.google.com/store/apps/details?id=com.icepopsiclemaker.icecandymaker";
    private static String GAME_3_LINK = "https://play.google.com/store/apps/details?id=criminalcase.murdermystery.crimecase";
    private static String GAME_4_LINK = "https://play.google.com/store/apps/details?id=halloween.killer.zombiesmasher";

    //Ads Variables
    private String RATE_US_GAME_URI = "";
    /**
     * Banner created in onCreate; getBannerHeight replaces it with a fresh, unattached view if
     * reading its height throws.
     */
    public static AppLovinAdView adView;
    /**
     * Instance field read when the delayed setup runnable passes it to initStore as the Google
     * more-games entry.
     */
    private String MORE_GAME_LINK_STORE_GOOGLE  ="";



    static {
        // Loads the native game library when the class initialises, so the native methods below
        // can be bound before any call reaches them.
        System.loadLibrary("cocos2dcpp");
    }

    /**
     * Native method resolved from the cocos2dcpp library; showRewardedVideo calls it right after
     * requesting the full-screen ad.
     */
    public native static void callCppMethod();

    /**
     * Native method resolved from the same loaded cocos2dcpp library.
     */
    public native static void TimerStart();

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Builds the surface here so the EGL configuration can be chosen before the view is handed
        // back to the base activity.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB 5-6-5 colour with no alpha channel, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /**
     * Display.getSize exists from API 13, hence the TargetApi annotation; the Point starts at 0,0
     * and is filled in place.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private Point getDisplaySizeGE11(Display display) {
        Point size = new Point(0, 0);
        display.getSize(size);

        return size;
    }

    // Fraction of the screen height left over once the banner is shown
    public static float getScaleLevel() {
        float scale_level;

        // With no connection the banner height is not read at all and the result is 1.0, so the
        // full height is used.
        if (ArmoredSDK.hasConnection(_appActiviy)) {
            float banner_height = getBannerHeight();

            float screen_height = getScreenHeight();

            // Example: a 150 px banner on a 1920 px screen gives 7.8125 percent, so scale_level is
            // 0.921875. The int height is widened to float first, so this is not integer division,
            // and a banner not yet laid out has height 0 and yields 1.0.
            float percentage = (banner_height / screen_height) * 100;

            scale_level = (100 - percentage) / 100;
        } else {
            scale_level = 1.0f;
        }

        return scale_level;
    }

    /**
     * Posted to the UI thread because the interstitial library's display call shows views; the
     * call itself gets no result back.
     */
    public static void HeyZap_FullAd() {
        _appActiviy.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                InterstitialAd.display(_appActiviy);
            }
        });
    }


    /**
     * Copies the Google rate-us URI into RATE_US_GAME_URI only when STORE is STORE_GOOGLE; any
     * other value leaves the field empty.
     */
    public void setUpStore(){
        if (STORE == "STORE_GOOGLE") {
            RATE_US_GAME_URI = RATE_US_GAME_URI_STORE_GOOGLE;

        }

    }

    /**
     * Shows RewardedVideoDialog on the UI thread with a transparent window background, so only the
     * layout's own drawing shows; setCancelable(false) stops back presses and outside taps from
     * closing it.
     */
    public static void callRewardedVideo() {

        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                final RewardedVideoDialog mRewardedVideoDialog = new RewardedVideoDialog(_appActiviy);
                mRewardedVideoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                mRewardedVideoDialog.setCancelable(false);
                mRewardedVideoDialog.show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set first so the static helpers and the delayed runnable can reach this instance.
        _appActiviy = this;

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are loaded before any fetch, so getString has the XML values to fall back on
        // for keys the active config lacks.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        // Developer mode is off here, so getMoreGameLinksFirebase picks the one-hour cache expiry
        // rather than zero.
        mFirebaseRemoteConfig.setConfigSettings(configSettings);


        // Only starts the asynchronous fetch; the links change later, in its completion callback,
        // not by the time onCreate returns.
        getMoreGameLinksFirebase();

        mArmoredSDK = new ArmoredSDK(_appActiviy);

        // Created on the main thread, so the posted runnable runs on the main looper.
        final Handler handler = new Handler();

        // Deferring by 4000 ms means onCreate has finished and the overlay exists when initAdViews
        // receives it; calls into mArmoredSDK within those 4 seconds find it constructed but not
        // set up.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mArmoredSDK.initializeSdk();
                // This reads the static relativeLayout field, which holds the banner overlay
                // built further down in onCreate.
                mArmoredSDK.initAdViews(relativeLayout, mFrameLayout);
                // Hands over the game link, the game name used on exit, and the share message.
                mArmoredSDK.initSocial(GAMELINK, ON_EXIT_GAMENAME, FB_SHARELINK);
                // Argument order matters: selector, Google rate-us and more-games entries,
                // PlayPhone more-games and rate-us, then the third store's more-games and rate-us
                // entries.
                mArmoredSDK.initStore(STORE, RATE_US_GAME_URI_STORE_GOOGLE, MORE_GAME_LINK_STORE_GOOGLE, MORE_GAME_LINK_STORE_PLAYPHONE,
                        RATE_US_GAME_URI_STORE_PLAYPHONE, MORE_GAME_LINK_STORE_AMAZONE, RATE_US_GAME_URI_STORE_AMAZONE);


            }
        }, 4000);



        // Initialises the banner SDK before the AppLovinAdView is constructed on the next line.
        AppLovinSdk.initializeSdk(_appActiviy);

        adView = new AppLovinAdView(AppLovinAdSize.BANNER, _appActiviy);

        // Overlay added on top of the game view in mFrameLayout, so the banner draws over the GL
        // surface.
        relativeLayout = new RelativeLayout(this);

        mFrameLayout.addView(relativeLayout);

        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the wrap-content banner at the bottom of the overlay, centred.
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        if (adView != null) {
            // Load callbacks are empty, so a failed load leaves the view blank with no retry from
            // this code.
            adView.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                }
            });

            adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {

                    // Logs the height once an ad is shown; getScaleLevel reads the same getHeight
                    // value, which stays 0 until the view has been laid out.
                    Log.d("TAG","Banner Display Size" + adView.getHeight());

                }

                @Override
                public void adHidden(AppLovinAd ad) {
                }
            });

            adView.setAdClickListener(new AppLovinAdClickListener() {
                @Override
                public void adClicked(AppLovinAd ad) {
                }
            });
            // Listeners are attached before the view is added and loaded, so the first load
            // already reports to them.
            relativeLayout.addView(adView, adViewParams);

            // Requests a banner; the callbacks above fire as it loads and displays.
            adView.loadNextAd();
        }


    }

    /**
     * Returns the banner's current pixel height, 0 before layout. If reading it throws, for
     * example when adView is null, a new banner that is never attached replaces adView and its
     * height, 0, is returned.
     */
    public static int getBannerHeight() {
        int height;

        try {
            height = adView.getHeight();
        } catch (Exception e) {
            adView = new AppLovinAdView(AppLovinAdSize.BANNER, _appActiviy);
            height = adView.getHeight();
        }

        return height;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();

        // Fills the metrics for the default display through the activity's window manager;
        // heightPixels is that height in pixels.
        _appActiviy.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.heightPixels;
    }

    /**
     * Returns nothing: it logs when a connection exists and otherwise shows a non-cancelable
     * InternetDialog with a transparent background on the UI thread.
     */
    public static void isDataConnection() {
        if (ArmoredSDK.hasConnection(_appActiviy)) {
            Log.d("TAG", "Internet is on");
        } else {
            _appActiviy.runOnUiThread(new Runnable() {
                public void run() {
                    Log.d("TAG", "Internet is Off");
                    final InternetDialog mInternetDialog = new InternetDialog(_appActiviy);
                    mInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    mInternetDialog.setCancelable(false);
                    mInternetDialog.show();
                }
            });
        }
    }

    public static void shareTwitter() {
        // Forwards to mArmoredSDK; this and the other one-line delegates below need onCreate to
        // have created that object.
        mArmoredSDK.shareTwitter();
    }


    public static void shareFb() {
        mArmoredSDK.shareFb();
    }

    public static void showChartboost_FULLAD() {
        mArmoredSDK.showChartboost_FULLAD();
    }

    public static void showAd() {
        mArmoredSDK.showAd();
    }

    public static void showFullAd() {
        mArmoredSDK.showFullAd();
    }

    public static void AppLovin_FullAd() {
        mArmoredSDK.AppLovin_FullAd();
    }

    /**
     * Requests the full-screen ad and then calls the native method at once, without waiting for
     * the ad to be shown or closed.
     */
    public static void showRewardedVideo() {
        mArmoredSDK.AppLovin_FullAd();
        callCppMethod();
    }

    /**
     * The isFinishing check keeps the dialog off an activity that is going away; unlike the
     * rewarded-video and internet dialogs, this one can be cancelled.
     */
    public static void rateUs() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (!_appActiviy.isFinishing()) {
                    final RateUsDialog mRateUsDialog = new RateUsDialog(_appActiviy);
                    mRateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    mRateUsDialog.setCancelable(true);
                    mRateUsDialog.show();
                }
            }
        });
    }

    public static void shareApp() {
        mArmoredSDK.shareApp();
    }

    /**
     * Shows up to two promoted games from MORE_GAME_LINK1 and MORE_GAME_LINK2. It reads those
     * static fields in its onCreate, which runs when the dialog is first shown, so it reflects
     * whatever the last successful fetch stored.
     */
    public static class  MoreAppsDialog extends Dialog implements android.view.View.OnClickListener {
        public Activity mActivity;
        public LinearLayout llGame1, llGame2;
        public TextView tvGame1, tvGame2;
        public ImageView ivGame1, ivGame2;
        /**
         * Shown and hidden together with the first row.
         */
        public View view1;

        public MoreAppsDialog(Activity a) {
            super(a);
            mActivity = a;

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must come before setContentView, because window features cannot be requested once
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dlg_moreapps);

            llGame1 = findViewById(R.id.dlg_more_ll1);
            llGame2 = findViewById(R.id.dlg_more_ll2);
            view1 = findViewById(R.id.moreView1);

            tvGame1 = findViewById(R.id.dlg_more_name1);
            tvGame2 = findViewById(R.id.dlg_more_name2);
            ivGame1 = findViewById(R.id.dlg_more_img1);
            ivGame2 = findViewById(R.id.dlg_more_img2);

            // An empty link hides its row; for the first row, view1 is hidden too.
            if(MORE_GAME_LINK1.equals("")) {
                llGame1.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }
            else {
                llGame1.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
            }
            if(MORE_GAME_LINK2.equals("")) {
                llGame2.setVisibility(View.GONE);
            }
            else {
                llGame2.setVisibility(View.VISIBLE);
            }

            // Titles and icons come from an ordered substring table, and the first match wins; a
            // link containing two keys gets the earlier branch's label, and a link matching none
            // keeps the layout's own text and image. The second row below uses the same table on
            // MORE_GAME_LINK2.
            if (MORE_GAME_LINK1.contains("spot.difference")) {
                tvGame1.setText("Spot The Difference");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon1));
            }
            else if (MORE_GAME_LINK1.contains("weddingsalon.makeover.spa")) {
                tvGame1.setText("Angel Wedding 2");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon2));
            }
            else if (MORE_GAME_LINK1.contains("animaljigsaw.puzzle.animal")) {
                tvGame1.setText("Animal Jigsaw Puzzles");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon3));
            }
            else if (MORE_GAME_LINK1.contains("wedding.salon.indianbridal")) {
                tvGame1.setText("Indian Wedding Salon");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon4));
            }
            else if (MORE_GAME_LINK1.contains("hijab.wedding.makeup.salon")) {
                tvGame1.setText("Hijab Girl Wedding Makeover");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon5));
            }
            else if (MORE_GAME_LINK1.contains("com.frozen.iceprincess")) {
                tvGame1.setText("Ice Princess Makeover");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon6));
            }
            else if (MORE_GAME_LINK1.contains("com.makeup.fashion.glamdoll")) {
                tvGame1.setText("Hollywood Fashion Salon");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon7));
            }
            else if (MORE_GAME_LINK1.contains("com.princess.saloon")) {
                tvGame1.setText("Little Princess Makeover - Spa");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon8));
            }
            else if (MORE_GAME_LINK1.contains("com.weddingsalon.celebritymakeover")) {
                tvGame1.setText("Celebrity Wedding Salon");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon9));
            }

            else if (MORE_GAME_LINK1.contains("com.nail.makeover.salon")) {
                tvGame1.setText("Nail Salon Hand Spa");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon10));
            }
            else if (MORE_GAME_LINK1.contains("love.coloringbook")) {
                tvGame1.setText("Coloring Pages");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon11));
            }
            else if (MORE_GAME_LINK1.contains("flower.coloringbook")) {
                tvGame1.setText("Flower Coloring Book");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon12));
            }
            else if (MORE_GAME_LINK1.contains("com.daycare")) {
                tvGame1.setText("Baby Girl DayCare");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon13));
            }
            else if (MORE_GAME_LINK1.contains("laundry.girls.game")) {
                tvGame1.setText("Laundry Girls :Washing Clothes");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon14));
            }
            else if (MORE_GAME_LINK1.contains("fashion.salon")) {
                tvGame1.setText("Salon Games Baby Doll Fashion");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon15));
            }
            else if (MORE_GAME_LINK1.contains("com.freebabiesgames.princesspartypreparationsalon")) {
                tvGame1.setText("Fairy Princess Makeup Salon");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon16));
            }
            else if (MORE_GAME_LINK1.contains("com.freebabiesgames.criminalweapon")) {
                tvGame1.setText("Murder Case - Hidden Weapon");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon17));
            }
            else if (MORE_GAME_LINK1.contains("makeup.xmas")) {
                tvGame1.setText("Christmas Makeup Girl");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon18));
            }
            else if (MORE_GAME_LINK1.contains("salon.makeup.halloweenmakeover")) {
                tvGame1.setText("Halloween Makeup Girl");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon19));
            }
            else if (MORE_GAME_LINK1.contains("criminalcase.murdermystery.crimecase")) {
                tvGame1.setText("Murder Case : Crime Mission");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon20));
            }
            else if (MORE_GAME_LINK1.contains("hiddenobject.crimecase.criminalcase")) {
                tvGame1.setText("Crime Scene Find Hidden Crime");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon21));
            }
            else if (MORE_GAME_LINK1.contains("preschool.toddler.boyfacesurgery")) {
                tvGame1.setText("Surgery Game : Dress Up Salon");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon22));
            }
            else if (MORE_GAME_LINK1.contains("xmas.christmas.makeup")) {
                tvGame1.setText("Christmas Salon - Makeover");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon23));
            }
            else if (MORE_GAME_LINK1.contains("christmas.plastic.surgery.doctor")) {
                tvGame1.setText("Plastic Surgery Simulator");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon24));
            }
            else if (MORE_GAME_LINK1.contains("criminal.hidden.object")) {
                tvGame1.setText("Criminal Escape :Hidden Object");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon25));
            }
            else if (MORE_GAME_LINK1.contains("candy.blast")) {
                tvGame1.setText("Sweet Candy : Mania");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon26));
            }
            else if (MORE_GAME_LINK1.contains("halloween.killer.zombiesmasher")) {
                tvGame1.setText("Zombie Killer");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon27));
            }
            else if (MORE_GAME_LINK1.contains("jigsaw.puzzle.jigsawpuzzle")) {
                tvGame1.setText("Jigsaw Puzzle");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon28));
            }
            else if (MORE_GAME_LINK1.contains("christmas.coloring.pages")) {
                tvGame1.setText("Coloring Page");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon29));
            }
            else if (MORE_GAME_LINK1.contains("plasticsurgery.facesurgery.babysurgery")) {
                tvGame1.setText("Halloween Plastic");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon30));
            }
            else if (MORE_GAME_LINK1.contains("kids.preschool")) {
                tvGame1.setText("Kids Preschool Games");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon31));
            }
            else if (MORE_GAME_LINK1.contains("piano.zombie.smasher.tiles")) {
                tvGame1.setText("Zombie Tiles");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon32));
            }
            else if (MORE_GAME_LINK1.contains("christmas.santa.xmaspuzzlefree")) {
                tvGame1.setText("Christmas Jigsaw Puzzle");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon33));
            }
            else if (MORE_GAME_LINK1.contains("com.christmas.hiddenobject")) {
                tvGame1.setText("Christmas Hidden Objects");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon34));
            }
            else if (MORE_GAME_LINK1.contains("xmas.santa")) {
                tvGame1.setText("Xmas Santa Runner");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon35));
            }
            else if (MORE_GAME_LINK1.contains("indianfashiondollsalon.wedding.salon")) {
                tvGame1.setText("Indian Bridal Makeup");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon36));
            }
            else if (MORE_GAME_LINK1.contains("com.kidsgames.kitchenpuzzles")) {
                tvGame1.setText("Puzzle For Kids");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon37));
            }
            else if (MORE_GAME_LINK1.contains("com.ShapePuzzle")) {
                tvGame1.setText("Shape Puzzle Game");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon38));
            }
            else if (MORE_GAME_LINK1.contains("ludoking.boardgames")) {
                tvGame1.setText("Ludo The King");
                ivGame1.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon39));
            }

             /*second TextView Setup*/

            if (MORE_GAME_LINK2.contains("spot.difference")) {
                tvGame2.setText("Spot The Difference");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon1));
            }
            else if (MORE_GAME_LINK2.contains("weddingsalon.makeover.spa")) {
                tvGame2.setText("Angel Wedding 2");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon2));
            }
            else if (MORE_GAME_LINK2.contains("animaljigsaw.puzzle.animal")) {
                tvGame2.setText("Animal Jigsaw Puzzles");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon3));
            }
            else if (MORE_GAME_LINK2.contains("wedding.salon.indianbridal")) {
                tvGame2.setText("Indian Wedding Salon");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon4));
            }
            else if (MORE_GAME_LINK2.contains("hijab.wedding.makeup.salon")) {
                tvGame2.setText("Hijab Girl Wedding Makeover");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon5));
            }
            else if (MORE_GAME_LINK2.contains("com.frozen.iceprincess")) {
                tvGame2.setText("Ice Princess Makeover");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon6));
            }
            else if (MORE_GAME_LINK2.contains("com.makeup.fashion.glamdoll")) {
                tvGame2.setText("Hollywood Fashion Salon");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon7));
            }
            else if (MORE_GAME_LINK2.contains("com.princess.saloon")) {
                tvGame2.setText("Little Princess Makeover - Spa");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon8));
            }
            else if (MORE_GAME_LINK2.contains("com.weddingsalon.celebritymakeover")) {
                tvGame2.setText("Celebrity Wedding Salon");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon9));
            }

            else if (MORE_GAME_LINK2.contains("com.nail.makeover.salon")) {
                tvGame2.setText("Nail Salon Hand Spa");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon10));
            }
            else if (MORE_GAME_LINK2.contains("love.coloringbook")) {
                tvGame2.setText("Coloring Pages");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon11));
            }
            else if (MORE_GAME_LINK2.contains("flower.coloringbook")) {
                tvGame2.setText("Flower Coloring Book");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon12));
            }
            else if (MORE_GAME_LINK2.contains("com.daycare")) {
                tvGame2.setText("Baby Girl DayCare");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon13));
            }
            else if (MORE_GAME_LINK2.contains("laundry.girls.game")) {
                tvGame2.setText("Laundry Girls :Washing Clothes");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon14));
            }
            else if (MORE_GAME_LINK2.contains("fashion.salon")) {
                tvGame2.setText("Salon Games Baby Doll Fashion");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon15));
            }
            else if (MORE_GAME_LINK2.contains("com.freebabiesgames.princesspartypreparationsalon")) {
                tvGame2.setText("Fairy Princess Makeup Salon");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon16));
            }
            else if (MORE_GAME_LINK2.contains("com.freebabiesgames.criminalweapon")) {
                tvGame2.setText("Murder Case - Hidden Weapon");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon17));
            }
            else if (MORE_GAME_LINK2.contains("makeup.xmas")) {
                tvGame2.setText("Christmas Makeup Girl");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon18));
            }
            else if (MORE_GAME_LINK2.contains("salon.makeup.halloweenmakeover")) {
                tvGame2.setText("Halloween Makeup Girl");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon19));
            }
            else if (MORE_GAME_LINK2.contains("criminalcase.murdermystery.crimecase")) {
                tvGame2.setText("Murder Case : Crime Mission");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon20));
            }
            else if (MORE_GAME_LINK2.contains("hiddenobject.crimecase.criminalcase")) {
                tvGame2.setText("Crime Scene Find Hidden Crime");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon21));
            }
            else if (MORE_GAME_LINK2.contains("preschool.toddler.boyfacesurgery")) {
                tvGame2.setText("Surgery Game : Dress Up Salon");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon22));
            }
            else if (MORE_GAME_LINK2.contains("xmas.christmas.makeup")) {
                tvGame2.setText("Christmas Salon - Makeover");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon23));
            }
            else if (MORE_GAME_LINK2.contains("christmas.plastic.surgery.doctor")) {
                tvGame2.setText("Plastic Surgery Simulator");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon24));
            }
            else if (MORE_GAME_LINK2.contains("criminal.hidden.object")) {
                tvGame2.setText("Criminal Escape :Hidden Object");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon25));
            }
            else if (MORE_GAME_LINK2.contains("candy.blast")) {
                tvGame2.setText("Sweet Candy : Mania");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon26));
            }
            else if (MORE_GAME_LINK2.contains("halloween.killer.zombiesmasher")) {
                tvGame2.setText("Zombie Killer");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon27));
            }
            else if (MORE_GAME_LINK2.contains("jigsaw.puzzle.jigsawpuzzle")) {
                tvGame2.setText("Jigsaw Puzzle");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon28));
            }
            else if (MORE_GAME_LINK2.contains("christmas.coloring.pages")) {
                tvGame2.setText("Coloring Page");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon29));
            }
            else if (MORE_GAME_LINK2.contains("plasticsurgery.facesurgery.babysurgery")) {
                tvGame2.setText("Halloween Plastic");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon30));
            }
            else if (MORE_GAME_LINK2.contains("kids.preschool")) {
                tvGame2.setText("Kids Preschool Games");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon31));
            }
            else if (MORE_GAME_LINK2.contains("piano.zombie.smasher.tiles")) {
                tvGame2.setText("Zombie Tiles");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon32));
            }
            else if (MORE_GAME_LINK2.contains("christmas.santa.xmaspuzzlefree")) {
                tvGame2.setText("Christmas Jigsaw Puzzle");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon33));
            }
            else if (MORE_GAME_LINK2.contains("com.christmas.hiddenobject")) {
                tvGame2.setText("Christmas Hidden Objects");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon34));
            }
            else if (MORE_GAME_LINK2.contains("xmas.santa")) {
                tvGame2.setText("Xmas Santa Runner");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon35));
            }
            else if (MORE_GAME_LINK2.contains("indianfashiondollsalon.wedding.salon")) {
                tvGame2.setText("Indian Bridal Makeup");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon36));
            }
            else if (MORE_GAME_LINK2.contains("com.kidsgames.kitchenpuzzles")) {
                tvGame2.setText("Puzzle For Kids");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon37));
            }
            else if (MORE_GAME_LINK2.contains("com.ShapePuzzle")) {
                tvGame2.setText("Shape Puzzle Game");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon38));
            }
            else if (MORE_GAME_LINK2.contains("ludoking.boardgames")) {
                tvGame2.setText("Ludo The King");
                ivGame2.setImageDrawable(_appActiviy.getResources().getDrawable(R.drawable.icon39));
            }

            // Both rows send taps to onClick below, with the dialog itself as listener.
            llGame1.setOnClickListener(this);
            llGame2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Picks the link by the tapped row's id; any other id skips straight to dismiss.
            switch (v.getId()) {
                case R.id.dlg_more_ll1:
                    // onClick already runs on the UI thread, so runOnUiThread executes the
                    // runnable immediately.
                    AppActivity._appActiviy.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any failure to start a viewer, such as no app handling the URI, is
                            // swallowed, and the dialog still closes.
                            try {
                                AppActivity._appActiviy.startActivity(new Intent(
                                         Intent.ACTION_VIEW,
                                        Uri.parse(MORE_GAME_LINK1)
                                ));
                            } catch (Exception e) {
                            }
                        }
                    });
                    break;
                case R.id.dlg_more_ll2:
                    AppActivity._appActiviy.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AppActivity._appActiviy.startActivity(new Intent(
                                         Intent.ACTION_VIEW,
                                        Uri.parse(MORE_GAME_LINK2)
                                ));
                            } catch (Exception e) {
                            }
                        }
                    });
                    break;
            }
            // Dismisses after every click, whether or not a link was opened.
            dismiss();
        }
    }



    /**
     * Opens GAME_1_LINK with ACTION_VIEW on the UI thread; an exception from startActivity is not
     * caught here.
     */
    public static void game1_link() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                _appActiviy.startActivity(new Intent(
                         Intent.ACTION_VIEW,
                        Uri.parse(GAME_1_LINK)
                ));
            }
        });
    }

    /**
     * Same as game1_link, with GAME_2_LINK.
     */
    public static void game2_link() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                _appActiviy.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(GAME_2_LINK)
                ));
            }
        });
    }
    /**
     * Same as game1_link, with GAME_3_LINK.
     */
    public static void game3_link() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                _appActiviy.startActivity(new Intent(
                         Intent.ACTION_VIEW,
                        Uri.parse(GAME_3_LINK)
                ));
            }
        });
    }
    /**
     * Same as game1_link, with GAME_4_LINK.
     */
    public static void game4_link() {
        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                _appActiviy.startActivity(new Intent(
                         Intent.ACTION_VIEW,
                        Uri.parse(GAME_4_LINK)
                ));
            }
        });
    }

    @Override
    protected void onStart() {

        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // PSGN activity counting runs only when STORE names the PlayPhone store; with STORE_GOOGLE
        // neither this call nor the one in onPause is made.
        if (STORE == "STORE_PLAYPHONE"){
            PSGN.incrementActivity(this);
        }

    }

    @Override
    protected void onPause() {
        // Decrements before super.onPause, pairing with the increment done after super.onResume.
        if (STORE == "STORE_PLAYPHONE") {
            PSGN.decrementActivity(this);
        }

        super.onPause();

    }

    public static void displayVideoAds() {
        // Forwards to mArmoredSDK, like the other delegates.
        mArmoredSDK.displayVideoAds();
    }

    public static void displayInterstitial() {
        mArmoredSDK.displayInterstitial();
    }

    /**
     * Shows a non-cancelable ExitDialog on the UI thread, with the same finishing-activity check
     * as rateUs.
     */
    public static void extiDialog() {

        _appActiviy.runOnUiThread(new Runnable() {
            public void run() {
                if (!_appActiviy.isFinishing()) {
                    final ExitDialog mExitDialog = new ExitDialog(_appActiviy);
                    mExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    mExitDialog.setCancelable(false);
                    mExitDialog.show();
                }
            }
        });
    }

    private void getMoreGameLinksFirebase() {
        // Cache lifetime in seconds: a fetch within one hour of the last successful one may be
        // served from cache instead of the network.
        long cacheExpiration = 3600;

        // Zero would force a network fetch every time, but onCreate builds the settings with
        // developer mode off, so 3600 applies.
        if(mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }

        // The listener is bound to this activity, so the Tasks API drops it when the activity
        // stops, and a fetch that completes after that leaves the links unchanged.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // On failure nothing is read, so the links keep their earlier values,
                        // which are empty on first launch.
                        if (task.isSuccessful()) {
                            // Fetched values become visible to getString only after activation.
                            // Without this step, setMoreGameLinksFirebase would read the previously
                            // active values or the XML defaults.
                            mFirebaseRemoteConfig.activateFetched();
                            setMoreGameLinksFirebase();
                        }
                    }
                });
    }

    private void setMoreGameLinksFirebase() {
        // getString returns the active value, else the XML default, else an empty string; an empty
        // first link makes moreGames do nothing, and either empty link hides its row.
        MORE_GAME_LINK1 = mFirebaseRemoteConfig.getString(MORE_GOOGLEPLAY1);
        MORE_GAME_LINK2 = mFirebaseRemoteConfig.getString(MORE_GOOGLEPLAY2);
    }

    public static void moreGames() {
        // The dialog opens only when the first link is set; the second may be empty, and its row
        // is then hidden.
        if(!MORE_GAME_LINK1.equals("")) {

            _appActiviy.runOnUiThread(new Runnable() {
                public void run() {
                    if (!_appActiviy.isFinishing()) {
                        final MoreAppsDialog mMoreAppsDialog = new MoreAppsDialog(_appActiviy);
                        mMoreAppsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));
                        mMoreAppsDialog.setCancelable(true);
                        mMoreAppsDialog.show();
                    }
                }
            });
        }
    }
}
