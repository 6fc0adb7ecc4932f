/*
 * Reacts to this compound button being toggled by showing a long toast. It uses one string
 * resource when the button becomes checked and another when it is cleared, and changes no state in
 * PencereBolActivity.
 */
package com.dalvavia.pvcmobile.Activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;

class BagProfileCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PencereBolActivity activity;

    BagProfileCheckedListener(PencereBolActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.bag_profili_olusturuldu, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.bag_profili_kaldirildi, Toast.LENGTH_LONG).show();
        }
    }
}
