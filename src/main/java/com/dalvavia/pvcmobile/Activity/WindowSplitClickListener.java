/*
 * Removes the selected segment from the split screen when tapped. It passes the segment's tag as a
 * one-item list to removeSegments and then clears the selection; with nothing selected it does
 * nothing.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;

import java.util.ArrayList;

class WindowSplitClickListener implements View.OnClickListener {
    final PencereBolActivity activity;

    WindowSplitClickListener(PencereBolActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        if (!this.activity.noSelection) {

            // The selected tag must be an integer string, or parseInt throws.
            int tag = Integer.parseInt(this.activity.getSelectedTag());

            ArrayList<Integer> removeList = new ArrayList<Integer>();

            removeList.add(tag);

            this.activity.removeSegments(removeList);
            this.activity.resetSelection();
        }

    }
}
