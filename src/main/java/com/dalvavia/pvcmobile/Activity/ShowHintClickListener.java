/*
 * Shows a short hint toast and then clears PencereBolActivity's selection through resetSelection.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;

class ShowHintClickListener implements View.OnClickListener {

    final PencereBolActivity activity;

    ShowHintClickListener(PencereBolActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Toast.makeText(activity.getApplicationContext(), R.string.genelde_calisabilirsiniz, Toast.LENGTH_SHORT)
                .show();
        activity.resetSelection();
    }
}
