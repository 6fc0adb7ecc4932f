/*
 * Wired to LoginFragment's cancel button; each click calls a(0) on the fragment's slidingMenu,
 * which loadSlidingMenu must already have set.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.view.View;

class LoginMenuToggleListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginMenuToggleListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.slidingMenu.a(0);
    }
}
