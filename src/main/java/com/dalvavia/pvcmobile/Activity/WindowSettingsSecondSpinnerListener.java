/*
 * Stores the second spinner's choice as the activity's profileColor, looked up by position in the
 * options array given at construction.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.AdapterView;

class WindowSettingsSecondSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PencereAyarlarActivity activity;
    final String[] options;

    WindowSettingsSecondSpinnerListener(PencereAyarlarActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1,
                               int position, long id) {
        // options must have an entry for every spinner item, in the same order. A position past
        // its end throws.
        this.activity.profileColor = this.options[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // DO Nothing here
    }
}
