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

        // Starts the drag-drop screen with the used length, paper size and profile name. This
        // activity stays open beneath it.
        Intent I = new Intent(activity, SurukleBirakActivity.class);
        I.putExtra("pToplamCerceve", activity.usedLength);
        I.putExtra("pen", activity.paperWidth);
        I.putExtra("pboy", activity.paperHeight);
        I.putExtra("pname", activity.profileName);
        activity.startActivity(I);
    }
}
