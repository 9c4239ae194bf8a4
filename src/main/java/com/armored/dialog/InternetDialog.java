/*
 * A null no-text hides the no button, and onYes is left empty, so OK only closes.
 */
package com.armored.dialog;

import android.app.Activity;

/** Says that there is no connection; its one button closes it. */
public class InternetDialog extends ArmoredDialog {
    public InternetDialog(Activity activity) {
        super(activity, "No internet connection. Please check your network.", "OK", null);
    }
}
