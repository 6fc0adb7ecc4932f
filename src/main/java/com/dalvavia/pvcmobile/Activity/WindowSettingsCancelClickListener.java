/*
 * Closes the window-settings screen without saving. Only the save listener's insert writes the
 * window.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;

class WindowSettingsCancelClickListener implements View.OnClickListener {
    final PencereAyarlarActivity activity;

    WindowSettingsCancelClickListener(PencereAyarlarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
