/*
 * Prepares the split screen when this runs: it applies the scale, tags the preview root with 0,
 * and then calls pushState. The order matters, so pushState runs after both the scale and the tag
 * are in place.
 */
package com.dalvavia.pvcmobile.Activity;

class WindowSplitRunnable implements Runnable {
    final PencereBolActivity activity;

    WindowSplitRunnable(PencereBolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.applyScale();

        this.activity.previewLayout.setTag(0);
        this.activity.pushState();
    }
}
