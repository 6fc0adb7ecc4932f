/*
 * Runs UserDetailsFetcher for a MenuActivity through the AsyncTask lifecycle. The background step
 * only posts the fetcher to the UI thread and returns null at once, so the fetch itself runs on
 * the UI thread. onPostExecute always receives null, which handleResult ignores.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.os.AsyncTask;

class UserDetailsTask extends AsyncTask<String,String,String>
{
    final MenuActivity activity;

    UserDetailsTask(MenuActivity paramMenuActivity)
    {
        this.activity = paramMenuActivity;
    }

    protected String fetchUserDetails(String... paramArrayOfString)
    {
        this.activity.runOnUiThread(new UserDetailsFetcher(this));
        return null;
    }

    protected void handleResult(String paramJSONObject)
    {
    }

    @Override
    protected String doInBackground(String... paramArrayOfString)
    {
        return fetchUserDetails(paramArrayOfString);
    }

    @Override
    protected void onPostExecute(String paramJSONObject) {

        handleResult(paramJSONObject);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }
}
