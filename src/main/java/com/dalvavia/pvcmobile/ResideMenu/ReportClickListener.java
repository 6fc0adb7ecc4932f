/*
 * Click handler for the calculate button. If the fragment recorded a login, it opens RaporActivity
 * with the static customerId as KEY_MID; otherwise it shows PhoneDialogFragment through the
 * fragment's stored fragment manager. The login value is the one read when the fragment's view was
 * created.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.dalvavia.pvcmobile.Activity.RaporActivity;

class ReportClickListener implements View.OnClickListener{
    final WindowListFragment windowFragment;

    ReportClickListener(WindowListFragment windowFragment) {
        this.windowFragment = windowFragment;
    }

    @Override
    public void onClick(View view) {

        if (windowFragment.loggedIn) {
            Intent raporPencereIntent = new Intent(windowFragment.getActivity(),
                    RaporActivity.class);
            raporPencereIntent.putExtra("KEY_MID", WindowListFragment.customerId);
            windowFragment.startActivity(raporPencereIntent);
        } else {
            DialogFragment dialog = new PhoneDialogFragment();
            dialog.show(windowFragment.fragmentManager, "Alert Dialog Fragment");
        }
    }
}
