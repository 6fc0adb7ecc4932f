package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen option as bagProfileType. options must follow the spinner's item order, or the
 * wrong value is stored.
 */
class WindowSettingsFourthSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PencereAyarlarActivity activity;
    final String[] options;

    WindowSettingsFourthSpinnerListener(PencereAyarlarActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1,
                               int position, long id) {
        this.activity.bagProfileType = this.options[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
        // DO Nothing here
    }
}
