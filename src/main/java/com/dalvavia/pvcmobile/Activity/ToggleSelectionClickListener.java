/*
 * Adds the tapped pane to PencereDuzenleActivity's selectedViews, or removes it if it is already
 * selected, and sets or clears its colour filter to match. It then shows or hides the remove and
 * door buttons according to the new selection size.
 */
package com.dalvavia.pvcmobile.Activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

class ToggleSelectionClickListener implements View.OnClickListener {

    final PencereDuzenleActivity activity;

    ToggleSelectionClickListener(PencereDuzenleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(final View v) {

        final ImageView viewToToggleSelection = (ImageView) v;
        // Views are matched by tag string rather than by identity, so two views with equal tags
        // count as the same selection.
        final String tagnew = viewToToggleSelection.getTag().toString();
        boolean found = false;
        final int selectedViewsCount = activity.selectedViews.size();
        int index = -1;
        for (int i = 0; i < selectedViewsCount; ++i) {
            String tagold = activity.selectedViews.get(i).getTag().toString();
            if (tagnew.equals(tagold)) {
                found = true;
                index = i;
                break;
            }
        }

        if (found) {
            if (index != -1) {
                activity.selectedViews.remove(index);
                activity.clearFilter(viewToToggleSelection);
            }
        } else {
            activity.selectedViews.add(viewToToggleSelection);
            activity.updateFilter(viewToToggleSelection);

        }

        int secilenSayisi = activity.selectedViews.size();

        // Example: with zero panes selected both buttons are hidden. With one or two, both are
        // shown, matching the one and two pane cases DoorButtonClickListener handles. With three
        // or more, remove stays visible but the door button is hidden.
        if (secilenSayisi == 0) {
            activity.hideKaldirButton();
            activity.hideKapiButton();
        }

        if (secilenSayisi == 1) {
            activity.showKaldirButton();
            activity.showKapiButton();
        } else if (secilenSayisi == 2) {
            activity.showKaldirButton();
            activity.showKapiButton();
        } else if (secilenSayisi > 2) {
            activity.showKaldirButton();
            activity.hideKapiButton();
        }
    }
}
