/*
 * Reads the rate link when Rate is clicked, not when the dialog is built, so it follows whatever
 * initStore chose last.
 */
package com.armored.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.cpp.ArmoredSDK;

/** Rate opens the chosen store's rate link; later closes the dialog. */
public class RateUsDialog extends ArmoredDialog {
    public RateUsDialog(Activity activity) {
        super(activity, "Enjoying the game? Please rate us.", "Rate", "Later");
    }

    @Override
    protected void onYes() {
        // As in the more-games dialog, a link that no installed app can open is ignored.
        try {
            // Any exception here, such as having no app for the link, leaves the dialog closed
            // with nothing opened.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ArmoredSDK.getRateLink())));
        } catch (Exception e) {
        }
    }
}
