/*
 * Wraps the login in an AsyncTask. onPreExecute shows a cancelable progress dialog, doInBackground
 * only posts LoginRequestRunnable to the main thread and returns null at once, and onPostExecute
 * dismisses the dialog. The runnable is queued on the main thread before the task's result, so the
 * dismiss runs after the request and its toasts.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dalvavia.pvcmobile.R;

/* Asenkron task. Giriş yapıyor */
class LoginTask extends AsyncTask<String, String, String> {
    final LoginFragment fragment;

    LoginTask(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        fragment.progressDialog = new ProgressDialog(fragment.getActivity());
        fragment.progressDialog.setMessage(fragment.getString(R.string.giris_yapiliyor));
        fragment.progressDialog.setIndeterminate(false);
        fragment.progressDialog.setCancelable(true);
        fragment.progressDialog.show();

    }

    /** GİRİŞ İŞLEMİ **/

    /*
    * startDate -> kullanıcının sistemi kullanmaya başladığı gün.
    * endDate -> kullanıcının paketinin sonlandığı gün.
    * */

    protected String loginInBackground(String... args) {
        fragment.progressDialog.show();
        fragment.getActivity().runOnUiThread(new LoginRequestRunnable(this));

        return null;
    }

    protected void dismissDialog(String file_url) {
        fragment.progressDialog.dismiss();
    }

    @Override
    protected String doInBackground(String... args) {
        return loginInBackground(args);
    }

    @Override
    protected void onPostExecute(String file_url) {
        // Receives the null returned by loginInBackground; dismissDialog does not read it.
        dismissDialog(file_url);
    }


}
