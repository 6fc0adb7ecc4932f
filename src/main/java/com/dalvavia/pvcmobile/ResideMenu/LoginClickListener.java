/*
 * Handles the login tap. When SessionUtils.isNetworkAvailable returns true, it copies the typed
 * username and password into LoginFragment fields and starts a new LoginTask, whose
 * LoginRequestRunnable reads those fields. Otherwise it only shows the internet_kontrol toast.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.SessionUtils;

class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(SessionUtils.isNetworkAvailable(fragment.getActivity())) {

            fragment.usernameField = (EditText) fragment.rootView.findViewById(R.id.editKadi);
            fragment.passwordField = (EditText) fragment.rootView.findViewById(R.id.editSifre);
            // The text is copied into plain strings because LoginRequestRunnable reads
            // enteredUsername and enteredPassword, not the EditText views.
            fragment.enteredUsername = fragment.usernameField.getText().toString();
            fragment.enteredPassword = fragment.passwordField.getText().toString();

            // A new task is created for each click, since an AsyncTask instance can be executed
            // only once.
            new LoginTask(fragment).execute();
        }else{
            Toast.makeText(fragment.getActivity().getApplicationContext(),
                    //Internet kontrol
                    R.string.internet_kontrol,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
