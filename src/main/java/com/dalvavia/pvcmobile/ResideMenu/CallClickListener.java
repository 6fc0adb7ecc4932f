/*
 * Positive-button handler for the dialog built by PhoneDialogFragment; every click is passed to
 * that fragment's callNumber, which opens the dialer.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.DialogInterface;

class CallClickListener implements DialogInterface.OnClickListener{

    final PhoneDialogFragment phoneDialog;

    CallClickListener(PhoneDialogFragment phoneDialog) {
        this.phoneDialog = phoneDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        phoneDialog.callNumber();
    }
}
