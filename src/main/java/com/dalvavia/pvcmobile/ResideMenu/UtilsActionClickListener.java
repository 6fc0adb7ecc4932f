/*
 * Hands logout entirely to SessionUtils.logout with the LogoutFragment's host activity;
 * getActivity() returns null once the fragment is detached, so the click must come while it is
 * attached.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.view.View;

import com.dalvavia.pvcmobile.Utils.SessionUtils;

/** Çıkış yapma işlemi. Uygulamadan çıkış yaparken kullanıyoruz. **/
class UtilsActionClickListener implements View.OnClickListener {
    final LogoutFragment fragment;

    UtilsActionClickListener(LogoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // perform logout
        SessionUtils.logout(fragment.getActivity());
    }
}
