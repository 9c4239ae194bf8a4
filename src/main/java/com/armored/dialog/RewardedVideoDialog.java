/*
 * Hands an accepted offer to AppActivity's static showRewardedVideo, so the dialog needs no
 * reference to the ad. By then the dialog is already closed.
 */
package com.armored.dialog;

import android.app.Activity;

import org.cocos2dx.cpp.AppActivity;

/** Offers a video for a reward: watching runs the rewarded video, no thanks closes the dialog. */
public class RewardedVideoDialog extends ArmoredDialog {
    public RewardedVideoDialog(Activity activity) {
        super(activity, "Watch a video to get your reward?", "Watch", "No thanks");
    }

    @Override
    protected void onYes() {
        AppActivity.showRewardedVideo();
    }
}
