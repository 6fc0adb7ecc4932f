/*
 * Opens SurukleBirakActivity and passes it the used length, paper width, paper height and profile
 * name from PencereBolActivity. These travel under the extra keys pToplamCerceve, pen, pboy and
 * pname, so the receiving screen must read the same keys.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.Intent;
import android.view.View;

class OpenDragDropClickListener implements View.OnClickListener {

    final PencereBolActivity activity;

    OpenDragDropClickListener(PencereBolActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        Intent intent = new Intent(activity, SurukleBirakActivity.class);
        intent.putExtra("pToplamCerceve", activity.usedLength);
        intent.putExtra("pen", activity.paperWidth);
        intent.putExtra("pboy", activity.paperHeight);
        intent.putExtra("pname", activity.profileName);
        activity.startActivity(intent);
    }
}
