/*
 * On each click, opens a chooser of mail apps with the fixed recipient, subject and body prefilled
 * from string resources. ACTION_SENDTO with a mailto URI limits the choice to apps that handle
 * mail, and the mail_text resource serves as both the body and the chooser title.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvavia.pvcmobile.R;

class SendMailListener implements View.OnClickListener {
    final AboutFragment fragment;

    SendMailListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "info@vendor.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.mail_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.mail_text));
        fragment.startActivity(Intent.createChooser(emailIntent, fragment.getString(R.string.mail_text)));
    }
}
