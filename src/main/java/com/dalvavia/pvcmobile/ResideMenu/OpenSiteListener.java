/*
 * Opens the fixed web address with an ACTION_VIEW intent on each click; if no installed app can
 * handle it, startActivity throws ActivityNotFoundException.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenSiteListener implements View.OnClickListener {
    final AboutFragment fragment;

    OpenSiteListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("http://vendor.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        fragment.startActivity(intent);
    }
}
