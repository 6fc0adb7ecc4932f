/*
 * Forwards the click to PencereBolActivity.undo(), so all undo logic stays in the activity.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;

class UndoClickListener implements View.OnClickListener {

    final PencereBolActivity activity;

    UndoClickListener(PencereBolActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.undo();
    }
}
