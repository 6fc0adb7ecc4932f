/*
 * Forwards the click to PencereBolActivity.reset(), so all reset logic stays in the activity.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;

class ResetClickListener implements View.OnClickListener {

    final PencereBolActivity activity;

    ResetClickListener(PencereBolActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.reset();
    }
}
