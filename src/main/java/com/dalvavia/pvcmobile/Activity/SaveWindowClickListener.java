/*
 * Saves the edited window and moves on to its settings screen. It takes a snapshot of
 * editWindowLayout as a bitmap and serialises every DragDropItem to JSON. It writes that JSON, the
 * frame, sash, door sash and marble totals, and the image into the window's row through
 * WindowDbAdapter. It then starts PencereDuzenleAyarlarActivity for the same pencerePid and
 * finishes this activity.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.ImageUtils;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;
import com.dalvavia.pvcmobile.pricing.DragDropItem;

import org.json.JSONArray;

class SaveWindowClickListener implements View.OnClickListener {

    final PencereDuzenleActivity activity;

    SaveWindowClickListener(PencereDuzenleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        activity.editWindowLayout.setDrawingCacheEnabled(true);

        activity.editWindowLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);


        Bitmap bitmap;


        try {
            // The finally block turns the drawing cache off even if copying it throws.
            bitmap = Bitmap.createBitmap(activity.editWindowLayout.getDrawingCache());
        } finally {
            activity.editWindowLayout.setDrawingCacheEnabled(false);
        }

        activity.dbAdapter = new WindowDbAdapter(activity.getApplicationContext());

        activity.dbAdapter.open();

        JSONArray jArray = new JSONArray();

        // Items are written in list order, and LoadWindowItemsRunnable later reuses each array
        // position as the view's index.
        for (int i = 0, l = DragDropItem.getItems().size(); i < l; i++) {
            jArray.put(DragDropItem.getItems().get(i).toJson());
        }

        ContentValues values = new ContentValues();

        values.put("pinfos", jArray.toString());
        values.put("pToplamCerceve", activity.totalFrame);
        values.put("pToplamKanat", activity.totalSash);
        values.put("pToplamKapiKanat", activity.totalDoorSash);
        values.put("pMermerUzunlugu", activity.extraTotal);
        values.put("pImage", ImageUtils.toByteArray(bitmap));

        // The update writes to the existing row keyed by pencerePid; a new row is never inserted
        // here.
        activity.dbAdapter.updateWindow(activity.pencerePid, values);

        final Intent detail = new Intent(activity, PencereDuzenleAyarlarActivity.class);
        detail.putExtra("pen_pid", activity.pencerePid);
        activity.startActivity(detail);
        Toast.makeText(activity.getApplicationContext(), R.string.pencere_duzenlendi, Toast.LENGTH_LONG).show();
        activity.finish();


    }
}
