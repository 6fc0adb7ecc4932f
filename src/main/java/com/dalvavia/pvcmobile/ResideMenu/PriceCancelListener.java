/*
 * Leaves the price screen by starting MenuActivity without calling savePrice or commit, so any
 * text typed into the fields is not stored.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.view.View;

class PriceCancelListener implements View.OnClickListener {
    final PriceFragment fragment;

    PriceCancelListener(PriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent returnToMenuIntent=new Intent(fragment.getActivity(),MenuActivity.class);
        fragment.startActivity(returnToMenuIntent);
    }
}
