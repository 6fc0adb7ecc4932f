/*
 * Draws a saved window into the viewer when this runs. It scales from the view's pixel size to the
 * window's measures, rebuilds each panel from the JSON item list, and then adds the bag profile
 * checks and the marble marker.
 */
package com.dalvavia.pvcmobile.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WindowLoadRunnable implements Runnable {
    final PencereGoruntuleActivity activity;

    WindowLoadRunnable(PencereGoruntuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        try {

            // getWidth and getHeight return 0 before layout, so this must run after the view is
            // measured or both scales become 0. For example, 600 px over a width of 120 gives a
            // scaleX of 5.
            this.activity.scaleX = this.activity.showWindow.getWidth() / this.activity.penEn;
            this.activity.scaleY = this.activity.showWindow.getHeight() / this.activity.penBoy;
            this.activity.jsonItems = new JSONArray(this.activity.pinfos);
            for (int i = 0; i < this.activity.jsonItems.length(); i++) {
                JSONObject jsonObject = this.activity.jsonItems.getJSONObject(i);
                // optString gives an empty name when the key is missing, but getDouble throws if a
                // number is missing.
                this.activity.addWindowView(this.activity.showWindow, jsonObject.getDouble("pPositionX"), jsonObject.getDouble("pPositionY"), jsonObject.getDouble("pWidth"), jsonObject.getDouble("pHeight"), jsonObject.optString("pDragDropItemName"));
            }

            this.activity.addBagProfileChecks();
            this.activity.addMermerMarker();

        } catch (JSONException e) {
            // A bad item stops the loop, and the checks and marker are then skipped.
            e.printStackTrace();
        }
    }
}
