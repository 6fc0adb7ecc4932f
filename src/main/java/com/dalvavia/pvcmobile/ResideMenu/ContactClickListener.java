/*
 * Shows a fresh PhoneDialogFragment on every click, through the FragmentManager that LoginFragment
 * stores in onCreateView.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.view.View;

class ContactClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    ContactClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //Uyarı
        PhoneDialogFragment alertDialog = new PhoneDialogFragment();
        alertDialog.show(fragment.fragmentManager, "Alert Dialog Fragment");
    }
}
