/*
 * Toggles the marble length on PencereDuzenleActivity, showing a short toast each time. Checking
 * the button sets extraTotal to the window width and unchecking it sets extraTotal to zero.
 * SaveWindowClickListener later stores this value as pMermerUzunlugu.
 */
package com.dalvavia.pvcmobile.Activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;

class MarbleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PencereDuzenleActivity activity;

    MarbleCheckedListener(PencereDuzenleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {

        if (isChecked) {
            activity.extraTotal = activity.windowWidth;

            Toast.makeText(activity.getApplicationContext(),
                    R.string.mermer_olusturuldu, Toast.LENGTH_SHORT).show();
        } else {
            activity.extraTotal = 0.0;
            Toast.makeText(activity.getApplicationContext(),
                    R.string.mermer_kaldirildi, Toast.LENGTH_SHORT).show();
        }
    }
}
