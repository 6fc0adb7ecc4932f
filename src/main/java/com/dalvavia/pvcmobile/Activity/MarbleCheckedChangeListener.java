/*
 * Sets the activity's extraTotal when the marble switch changes. Checked sets it to the window
 * width and unchecked sets it to 0, each with a short toast. For example, a width of 120 gives an
 * extraTotal of 120, which the finish listener passes on as the marble length.
 */
package com.dalvavia.pvcmobile.Activity;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;

class MarbleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SurukleBirakActivity activity;

    MarbleCheckedChangeListener(SurukleBirakActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            this.activity.extraTotal = this.activity.penWidth;
            Toast.makeText(this.activity.getApplicationContext(), R.string.mermer_olusturuldu, Toast.LENGTH_SHORT).show();
        }
        else {
            this.activity.extraTotal = 0;
            Toast.makeText(this.activity.getApplicationContext(), R.string.mermer_kaldirildi, Toast.LENGTH_SHORT).show();
        }
    }
}
