/*
 * Finishes the window design. It snapshots the edit area into a bitmap, serializes every
 * DragDropItem into a JSON array, adds the window's perimeter to the frame total, and passes all
 * measures and the image to the settings screen. It then closes the split screen, the create
 * screen and itself, reading the first two through their static references.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.ResideMenu.WindowListFragment;
import com.dalvavia.pvcmobile.Utils.ImageUtils;
import com.dalvavia.pvcmobile.pricing.DragDropItem;

import org.json.JSONArray;

class WindowFinishClickListener implements View.OnClickListener {
    final SurukleBirakActivity activity;

    WindowFinishClickListener(SurukleBirakActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View arg0) {

        Bitmap b = null;

        // A low-quality drawing cache is used for the snapshot. It is turned off in finally, even
        // if the capture throws.
        this.activity.editWindow.setDrawingCacheEnabled(true);
        this.activity.editWindow.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        try {

            b = Bitmap.createBitmap(this.activity.editWindow.getDrawingCache());

        } finally {
            this.activity.editWindow.setDrawingCacheEnabled(false);
        }

        JSONArray jArray = new JSONArray();

        // Items are read from DragDropItem's static list in list order, and each one adds one JSON
        // element.
        for (int i = 0, l = DragDropItem.getItems().size(); i < l; i++) {
            jArray.put(DragDropItem.getItems().get(i).toJson());
        }
        // The frame total grows by the perimeter: a width of 120 and a height of 150 add (150 +
        // 120) * 2 = 540.
        this.activity.totalFrame = this.activity.totalFrame + ((this.activity.penHeight + this.activity.penWidth) * 2);

        Intent intent = new Intent(this.activity,PencereAyarlarActivity.class);

        intent.putExtra("pen_mid", WindowListFragment.customerId);
        intent.putExtra("pen_name", this.activity.name);

        intent.putExtra("pen_infos", jArray.toString());
        intent.putExtra("pen_en", this.activity.penWidth);
        intent.putExtra("pen_boy", this.activity.penHeight);
        intent.putExtra("pen_toplam_cerceve", this.activity.totalFrame);
        intent.putExtra("pen_toplam_kanat", this.activity.totalWidth);
        intent.putExtra("pen_toplam_kapı_kanat", this.activity.doorTotal);
        intent.putExtra("pen_bag_profil_pozisyonlari", this.activity.selectedCodes);
        intent.putExtra("pen_mermer_uzunlugu", this.activity.extraTotal);
        // The bitmap is converted to bytes so it can travel in the intent.
        intent.putExtra("pen_image", ImageUtils.toByteArray(b));
        this.activity.startActivity(intent);

        Toast.makeText(this.activity.getApplicationContext(), R.string.pencere_eklendi, Toast.LENGTH_LONG).show();

        // Both static references must be set here, or calling finish on them throws.
        PencereBolActivity.currentActivity.finish();
        PencereOlusturActivity.instance.finish();
        this.activity.finish();
    }
}
