/*
 * Handles taps on window segments in the split screen. With nothing selected, the tapped segment
 * is selected. Otherwise the old selection's border is reset: tapping that same segment again
 * clears the selection and hides the two action views, while tapping another segment selects it.
 */
package com.dalvavia.pvcmobile.Activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.dalvavia.pvcmobile.R;

class WindowPanelClickListener implements View.OnClickListener {
    final PencereBolActivity activity;

    WindowPanelClickListener(PencereBolActivity activity) {
        this.activity = activity;
    }
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        if (this.activity.noSelection) {
            this.activity.selectSegment(v);
        } else {
            this.activity.selectedLayout.setBackground(this.activity.getResources()
                    .getDrawable(R.drawable.border));

            // Tags are compared as text, and clickedTag must not be null when a selection exists.
            if (this.activity.clickedTag.equals(v.getTag().toString())) {
                this.activity.geneldeCalisButton.setVisibility(View.INVISIBLE);
                this.activity.pencereSilButton.setVisibility(View.INVISIBLE);
                this.activity.noSelection = true;
            } else {
                this.activity.selectSegment(v);
            }
        }

    }
}
