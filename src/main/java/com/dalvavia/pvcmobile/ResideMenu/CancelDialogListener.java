/*
 * Negative-button handler for PhoneDialogFragment's dialog; its onClick body is empty, so pressing
 * the button only closes the dialog, as AlertDialog buttons do.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{

    final PhoneDialogFragment phoneDialog;

    CancelDialogListener(PhoneDialogFragment phoneDialog) {
        this.phoneDialog = phoneDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        
    }
}
