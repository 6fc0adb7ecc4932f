/*
 * Rebuilds the saved window inside PencereDuzenleActivity's edit layout. It derives scale factors
 * from the layout's size against the window's real size, parses windowInfos as a JSON array and
 * adds one view per record. It then recomputes the totals and attaches the listeners. A malformed
 * record aborts the loop and skips refreshTotals and setListeners, leaving only the printed stack
 * trace.
 */
package com.dalvavia.pvcmobile.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadWindowItemsRunnable implements Runnable {

    final PencereDuzenleActivity activity;

    LoadWindowItemsRunnable(PencereDuzenleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            // The layout must already be measured, because getWidth() and getHeight() return 0
            // before layout. Example: a layout 600 wide for a window 1200 wide gives a scaleX of
            // 0.5.
            activity.scaleX = activity.editWindowLayout.getWidth() / activity.windowWidth;
            activity.scaleY = activity.editWindowLayout.getHeight() / activity.windowHeight;

            final JSONArray dragDropItems = new JSONArray(activity.windowInfos);


            // Each view gets its array position as its index, so the order in windowInfos fixes
            // the indices.
            for (int i = 0; i < dragDropItems.length(); ++i) {
                JSONObject rec = dragDropItems.getJSONObject(i);

                // The name key is optional, and optString yields an empty string when it is
                // absent; the four position and size keys are required and throw if missing.
                activity.addWindowView(activity.editWindowLayout,
                        rec.getDouble("pPositionX"), rec.getDouble("pPositionY"),
                        rec.getDouble("pWidth"), rec.getDouble("pHeight"), i, rec.optString("pDragDropItemName"));

            }

            activity.refreshTotals();
            activity.setListeners();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
