/*
 * Click handler for the add-window button that WindowListFragment installs; it starts
 * PencereOlusturActivity from the fragment's activity with a plain intent that carries no extras.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.view.View;

import com.dalvavia.pvcmobile.Activity.PencereOlusturActivity;

class AddWindowClickListener implements View.OnClickListener {
    final WindowListFragment windowFragment;

    AddWindowClickListener(WindowListFragment windowFragment) {
        this.windowFragment = windowFragment;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(windowFragment.getActivity(),
                PencereOlusturActivity.class);
        windowFragment.startActivity(i);
    }
}
