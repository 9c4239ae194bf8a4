/*
 * Builds a message dialog with up to two buttons from the dlg_armored layout. The constructor only
 * stores the texts, and onCreate fills the views when the dialog is first shown. One onClick
 * serves both buttons. A subclass picks the texts and overrides onYes, which runs only for yes and
 * only after dismiss.
 */
package com.armored.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import criminalcase.crimecase.murdermystry.R;

/**
 * What the four dialogs share: a message above a yes and a no button (dlg_armored). Either button
 * closes the dialog, so the non-cancelable ones close themselves; yes then does the dialog's job.
 */
abstract class ArmoredDialog extends Dialog implements View.OnClickListener {
    protected final Activity mActivity;
    private final String mMessage;
    private final String mYes;
    private final String mNo;

    /** A null no-text leaves out the no button. */
    ArmoredDialog(Activity activity, String message, String yes, String no) {
        super(activity);
        mActivity = activity;
        mMessage = message;
        mYes = yes;
        mNo = no;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_armored);
        ((TextView) findViewById(R.id.dlg_message)).setText(mMessage);
        setUpButton(findViewById(R.id.dlg_yes), mYes);
        setUpButton(findViewById(R.id.dlg_no), mNo);
    }

    private void setUpButton(Button button, String text) {
        // A button with no text also gets no click listener, so it can never reach onClick.
        if (text == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing first lets onYes finish the activity or start another one with no dialog left
        // open.
        dismiss();
        // Any other click comes from the no button, which only closes.
        if (v.getId() == R.id.dlg_yes) {
            onYes();
        }
    }

    /** Runs after a click on yes has closed the dialog. */
    protected void onYes() {
    }
}
