/*
 * Asks the user to log in or call. onCreateDialog builds an alert whose positive button calls
 * callNumber through CallClickListener and whose negative button only closes the dialog.
 * callNumber uses ACTION_DIAL to open the dialer with phoneNumber already entered, so the user
 * still has to press call.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dalvavia.pvcmobile.R;

public class PhoneDialogFragment extends DialogFragment {
    String phoneNumber = "+900000000000";


    /**
     * Any exception from startActivity, such as having no app that handles the dial intent, is
     * caught and discarded, so the tap then has no effect.
     */
    public void callNumber(){
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber));
            startActivity(callIntent);
        } catch (Exception e) {

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.lutfen_giris_yapiniz)
                .setMessage(R.string.aramak_istermisiniz)
                .setPositiveButton(R.string.arama_yap, new CallClickListener(this))
                .setNegativeButton(R.string.hayir, new CancelDialogListener(this));
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
