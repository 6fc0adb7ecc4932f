/*
 * When a window row is tapped, opens PencereGoruntuleActivity and copies the row's id, info, size
 * columns and the two profile fields from the adapter's cursor into string extras.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.dalvavia.pvcmobile.Activity.PencereGoruntuleActivity;

class WindowItemClickListener implements AdapterView.OnItemClickListener {
    final WindowListFragment windowFragment;

    WindowItemClickListener(WindowListFragment windowFragment) {
        this.windowFragment = windowFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg2) {
        // getItemAtPosition moves the adapter's shared cursor to the tapped row and returns it,
        // which is why the windowAdapter.getCursor() reads below refer to that row.
        Cursor windowCursor = (Cursor) arg0.getItemAtPosition(position);
        String mId = windowFragment.windowAdapter.getCursor().getString(0);
        String pinfos = windowFragment.windowAdapter.getCursor().getString(3);
        String pencere_en = windowFragment.windowAdapter.getCursor().getString(4);
        String pencere_boy = windowFragment.windowAdapter.getCursor().getString(5);
        // Column 10 goes to pMermerUzunlugu and column 9 to pBagProfilPozisyonlari, the same
        // mapping WindowSwipeMenuListener uses; pen and pboy are sent as strings here, while the
        // edit path sends them as doubles.
        String pMermerUzunlugu = windowFragment.windowAdapter.getCursor().getString(10);
        String pBagProfilPozisyonlari = windowFragment.windowAdapter.getCursor().getString(9);

        Intent i = new Intent(windowFragment.getActivity(), PencereGoruntuleActivity.class);
        i.putExtra("_id", mId);
        i.putExtra("pinfos", pinfos);
        i.putExtra("pen", pencere_en);
        i.putExtra("pboy", pencere_boy);
        i.putExtra("pBagProfilPozisyonlari", pBagProfilPozisyonlari);
        i.putExtra("pMermerUzunlugu", pMermerUzunlugu);


        windowFragment.startActivity(i);
    }
}
