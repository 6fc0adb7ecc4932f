/*
 * Each click calls a(0) on the given LogoutFragment's slidingMenu, which must already be set when
 * the click arrives.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.view.View;

/** Menü açmak kapatmak için. Menüyü göster gizle **/
class PriceMenuToggleListener implements View.OnClickListener {
    final LogoutFragment fragment;

    PriceMenuToggleListener(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.slidingMenu.a(0);
    }
}
