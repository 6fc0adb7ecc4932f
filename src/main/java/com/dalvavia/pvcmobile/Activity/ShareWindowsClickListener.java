/*
 * Shares all of the activity's window images through one chooser. Each bitmap is inserted into the
 * device's media store, and the returned paths become URIs. A multiple-send intent carries those
 * URIs together with the customer label and info as text.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.dalvavia.pvcmobile.R;

import java.util.ArrayList;

class ShareWindowsClickListener implements View.OnClickListener {
    final TopluPencereler activity;

    ShareWindowsClickListener(TopluPencereler pencereler) {
        this.activity = pencereler;
    }
    @Override
    public void onClick(View v) {
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (int i = 0; i < this.activity.bitmapList.size(); i++) {
            // Each tap inserts new media store entries for every bitmap.
            String path = MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), this.activity.bitmapList.get(i), "title", null);
            // A failed insert gives no path, and that image is left out.
            if (path != null) {
                Uri imageUri = Uri.parse(path);
                imageUris.add(imageUri);
            }
        }

        // ACTION_SEND_MULTIPLE lets the target app receive several streams at once. If every
        // insert failed, the list sent is empty.
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.KEY_MUSTERI) + this.activity.musteriInfos);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.setType("image/jpeg");

        this.activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.KEY_SUNUNLA_PAYLAS)));
    }
}
