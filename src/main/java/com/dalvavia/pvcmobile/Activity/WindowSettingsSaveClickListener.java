/*
 * Inserts a new window row from the settings screen. It sets the security lock to the field text
 * or "0", then writes the window's measures, totals, JSON infos, image and chosen options through
 * a new WindowDbAdapter. It then shows a confirmation toast and closes the screen.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;

class WindowSettingsSaveClickListener implements View.OnClickListener {
    final PencereAyarlarActivity activity;

    WindowSettingsSaveClickListener(PencereAyarlarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        WindowDbAdapter database = new WindowDbAdapter(this.activity.getApplicationContext());

        database.open();

        // An empty security-lock field stores "0" as securityLock, which goes into the insert.
        if(this.activity.securityLockField.getText().toString().equals("")){
            this.activity.securityLock = "0";
        }
        else
            this.activity.securityLock = this.activity.securityLockField.getText().toString();

        // penId must be a decimal integer string, because Integer.parseInt throws otherwise. The
        // argument order must match insertWindow's parameters, and the four spinner values come
        // from the spinner listeners.
        database.insertWindow(Integer.parseInt(this.activity.penId), this.activity.penName, this.activity.penInfos, this.activity.penWidth, this.activity.penHeight, this.activity.totalFrame, this.activity.totalSash, this.activity.totalSashOpening, this.activity.bagProfilePositions, this.activity.marbleLength,
                this.activity.glassType, this.activity.profileColor, this.activity.pervazType, this.activity.bagProfileType, this.activity.securityLock, this.activity.image);
        database.close();

        Toast.makeText(this.activity.getApplicationContext(), R.string.kaydedildi,Toast.LENGTH_LONG).show();

        this.activity.finish();


    }
}
