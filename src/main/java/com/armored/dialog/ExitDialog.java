/*
 * Reads the game name from ArmoredSDK when the dialog is constructed, so initSocial must already
 * have run for the message to name the game.
 */
package com.armored.dialog;

import android.app.Activity;

import org.cocos2dx.cpp.ArmoredSDK;

/** Asks whether to leave the game: yes ends the activity, no closes the dialog. */
public class ExitDialog extends ArmoredDialog {
    public ExitDialog(Activity activity) {
        super(activity, "Do you want to exit " + ArmoredSDK.getGameName() + "?", "Yes", "No");
    }

    @Override
    protected void onYes() {
        mActivity.finish();
    }
}
