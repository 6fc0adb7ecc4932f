/*
 * Saves the window-settings edit screen. It fills a ContentValues with camTipi, profilRengi,
 * pervazTipi, bagProfili and the security-lock text, then updates the stored window row for the
 * activity's pencerePid. It then shows a confirmation toast and closes the screen.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;

class WindowEditSaveListener implements View.OnClickListener {
    final PencereDuzenleAyarlarActivity activity;

    WindowEditSaveListener(PencereDuzenleAyarlarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The database is opened before the field is read and closed right after the single
        // update.
        WindowDbAdapter database = new WindowDbAdapter(this.activity.getApplicationContext());

        database.open();

        // guvenlikKilidi gets "0" for an empty security-lock field, otherwise the field text.
        if(this.activity.guvenlikKilidiText.getText().toString().equals("")){
            this.activity.guvenlikKilidi = "0";
        }
        else
            this.activity.guvenlikKilidi = this.activity.guvenlikKilidiText.getText().toString();

        // The keys must be column names of the window table that updateWindow writes for the row
        // pencerePid.
        ContentValues cv = new ContentValues();
        cv.put("m_cam_tipi", this.activity.camTipi);
        cv.put("m_profil_rengi", this.activity.profilRengi);
        cv.put("m_pervaz_tipi", this.activity.pervazTipi);
        cv.put("m_bag_profili_tipi", this.activity.bagProfili);
        cv.put("m_guvenlik_kilidi", this.activity.guvenlikKilidiText.getText().toString());

        database.updateWindow(this.activity.pencerePid, cv);
        database.close();

        Toast.makeText(this.activity.getApplicationContext(), R.string.kaydedildi, Toast.LENGTH_LONG).show();

        this.activity.finish();
    }
}
