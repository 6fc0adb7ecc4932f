/*
 * Click handler for the view-all button, using the same login check as the report button: a
 * logged-in user gets TopluPencereler with KEY_MID and KEY_MUSTERI_INFOS, and anyone else gets
 * PhoneDialogFragment.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.dalvavia.pvcmobile.Activity.TopluPencereler;

class ViewAllClickListener implements View.OnClickListener{

    final WindowListFragment windowFragment;

    ViewAllClickListener(WindowListFragment windowFragment) {
        this.windowFragment = windowFragment;
    }

    @Override
    public void onClick(View v) {
        if (windowFragment.loggedIn) {
            Intent i = new Intent(windowFragment.getActivity(),
                    TopluPencereler.class);
            i.putExtra("KEY_MID", WindowListFragment.customerId);
            // The customer label joins the text of the two name views with one space, so an empty
            // surname leaves a trailing space.
            i.putExtra("KEY_MUSTERI_INFOS", windowFragment.customerNameView.getText().toString() + " " + windowFragment.customerSurnameView.getText().toString());
            windowFragment.startActivity(i);
        } else {
            DialogFragment dialog = new PhoneDialogFragment();
            dialog.show(windowFragment.fragmentManager, "Alert Dialog Fragment");
        }
    }
}
