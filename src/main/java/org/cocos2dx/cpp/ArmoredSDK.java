/*
 * Keeps the state that AppActivity hands in through the init methods: the video ad, the banner
 * layouts, the share texts and the store's rate link. It turns the game's calls into UI-thread
 * work: the banner overlay, AppLovin interstitials and video, a Chartboost interstitial, and share
 * intents. Each reader needs its setter to have run first. showAd needs initAdViews,
 * displayVideoAds needs initializeSdk, and the share methods and the dialogs' static getters need
 * initSocial and initStore.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;

/**
 * The game's ads, sharing and store links. AppActivity creates it in onCreate and sets it up 4 s
 * later. The game calls in from its GL thread, so everything that shows something is posted to
 * the UI thread.
 */
public class ArmoredSDK {
    // The newest one, whose name and rate link the dialogs read: they are built with the activity
    // alone.
    private static ArmoredSDK sInstance;

    private final Activity mActivity;
    /**
     * Null until initializeSdk. After that it is reloaded by displayVideoAds whenever no ad is
     * ready.
     */
    private AppLovinIncentivizedInterstitial mVideoAd;
    /**
     * The overlay that holds the banner, and the frame that also holds the GL view; showAd raises
     * the first inside the second.
     */
    private RelativeLayout mAdLayout;
    private FrameLayout mFrameLayout;
    /**
     * These four stay null until initSocial and initStore run, so a name read before the delayed
     * setup is null.
     */
    private String mGameLink;
    private String mGameName;
    private String mShareText;
    private String mRateLink;

    public ArmoredSDK(Activity activity) {
        mActivity = activity;
        sInstance = this;
    }

    /**
     * Only an active network that reports itself connected counts; no active network at all gives
     * false.
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * An instance must exist first, because sInstance is only set by the constructor.
     */
    public static String getGameName() {
        return sInstance.mGameName;
    }

    public static String getRateLink() {
        return sInstance.mRateLink;
    }

    // AppLovin itself is started by AppActivity.onCreate; this preloads the first video ad.
    public void initializeSdk() {
        mVideoAd = AppLovinIncentivizedInterstitial.create(mActivity);
        // With a null listener nothing is told when loading ends; readiness is checked later with
        // isAdReadyToDisplay.
        mVideoAd.preload(null);
    }

    public void initAdViews(RelativeLayout adLayout, FrameLayout frameLayout) {
        mAdLayout = adLayout;
        mFrameLayout = frameLayout;
    }

    public void initSocial(String gameLink, String name, String shareText) {
        mGameLink = gameLink;
        mGameName = name;
        mShareText = shareText;
    }

    // Only the rate link of the chosen store has a reader; the more-games links come from Remote
    // Config.
    public void initStore(String store, String rateGoogle, String moreGoogle, String morePlayphone,
                          String ratePlayphone, String moreAmazon, String rateAmazon) {
        // The constant sits on the left, so a null store also reaches the last branch and gets the
        // Google rate link.
        if ("STORE_PLAYPHONE".equals(store)) {
            mRateLink = ratePlayphone;
        } else if ("STORE_AMAZONE".equals(store)) {
            mRateLink = rateAmazon;
        } else {
            mRateLink = rateGoogle;
        }
    }

    // Shows the banner overlay above the GL view and asks for a fresh banner.
    public void showAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdLayout.setVisibility(View.VISIBLE);
                // Moving the overlay to the end of the frame's children draws it over the GL view
                // and gives it touches first.
                mFrameLayout.bringChildToFront(mAdLayout);
                AppActivity.adView.loadNextAd();
            }
        });
    }

    /**
     * Both this and displayInterstitial lead to the same AppLovin interstitial, so the game's
     * different calls behave alike.
     */
    public void showFullAd() {
        AppLovin_FullAd();
    }

    public void displayInterstitial() {
        AppLovin_FullAd();
    }

    public void AppLovin_FullAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new interstitial is made on each call, from the SDK instance tied to the
                // activity.
                AppLovinInterstitialAd.create(AppLovinSdk.getInstance(mActivity), mActivity).show();
            }
        });
    }

    // Shows the preloaded video ad, or asks for one when none is ready yet.
    public void displayVideoAds() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoAd.isAdReadyToDisplay()) {
                    mVideoAd.show(mActivity);
                } else {
                    // A miss does not queue a show: the game must call again after this preload
                    // has finished.
                    mVideoAd.preload(null);
                }
            }
        });
    }

    public void showChartboost_FULLAD() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "Default" is the location name passed to Chartboost.
                Chartboost.showInterstitial("Default");
            }
        });
    }

    public void shareApp() {
        // The intent is built on the caller's thread, so it carries the share text as it is at
        // call time, not when the post runs.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mShareText);
        startOnUiThread(Intent.createChooser(send, "Share " + mGameName));
    }

    public void shareFb() {
        // Encoding keeps the link's ? and = inside the u parameter, so "...details?id=x" goes out
        // as "...details%3Fid%3Dx" instead of splitting the query.
        startOnUiThread(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(mGameLink))));
    }

    public void shareTwitter() {
        // The whole share text becomes one text parameter, with its spaces and line break
        // percent-encoded.
        startOnUiThread(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(mShareText))));
    }

    private void startOnUiThread(final Intent intent) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.startActivity(intent);
            }
        });
    }
}
