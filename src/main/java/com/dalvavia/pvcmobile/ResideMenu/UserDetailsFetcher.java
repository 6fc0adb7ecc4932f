/*
 * Refreshes the stored details of the current user. It loads credentials into the MenuActivity and
 * sends username, password and device id in a GET request. It then branches on the success code of
 * the JSON reply. Code 3 ends the session and shows the lisans_sureniz_dolmus message. Code 1
 * copies the returned user record into the activity's fields and saves it, and any other code
 * changes nothing. UserDetailsTask posts it to the UI thread, and all shared state lives in the
 * task's activity fields.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.util.Log;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserDetailsFetcher implements Runnable
{
    final UserDetailsTask task;

    UserDetailsFetcher(UserDetailsTask paramUserDetailsTask)
    {
        this.task = paramUserDetailsTask;
    }

    @Override
    public void run()
    {
        // Runs before the fields are read, so the request carries whatever loadCredentials puts
        // into username, password and deviceId.
        this.task.activity.loadCredentials();
        List localArrayList = new ArrayList();
        localArrayList.add(new BasicNameValuePair("username", this.task.activity.username));
        localArrayList.add(new BasicNameValuePair("password", this.task.activity.password));
        localArrayList.add(new BasicNameValuePair("device_id", this.task.activity.deviceId));
        JSONObject jParams = this.task.activity.jsonClient.makeHttpRequest("http://license.example/get_user_details.php", "GET", localArrayList);
        // The response carries the user's credentials, so only the status is logged
        Log.d("Single Product Details", "success: " + jParams.optInt("success"));
        try
        {
            int str = jParams.getInt("success");
            jParams.getString("message");
            // Code 3: logout clears the saved preferences and restarts MenuActivity, and the toast
            // uses duration 1, which is Toast.LENGTH_LONG.
            if (str == 3)
            {
                SessionUtils.logout(this.task.activity);
                Toast.makeText(this.task.activity.getApplicationContext(), R.string.lisans_sureniz_dolmus, 1).show();
            }
            else if (str == 1)
            {
                // Only the first element of the user array is read; an empty array makes
                // getJSONObject(0) throw JSONException before any field is assigned, so the
                // activity keeps its old values.
                JSONArray localJSONArray = jParams.getJSONArray("user");
                JSONObject localJSONObject = localJSONArray.getJSONObject(0);
                this.task.activity.username = localJSONObject.getString("username");
                this.task.activity.password = localJSONObject.getString("password");
                this.task.activity.deviceId = localJSONObject.getString("device_id");
                this.task.activity.startDate = localJSONObject.getString("startDate");
                this.task.activity.endDate = localJSONObject.getString("endDate");
                // The activity fields are set before saving, so afterwards the in-memory values
                // and the stored preferences hold the same record.
                SessionUtils.saveLoginInfo(this.task.activity, this.task.activity.username, this.task.activity.password, this.task.activity.deviceId, this.task.activity.startDate, this.task.activity.endDate);
            }
        }
        catch (JSONException localJSONException)
        {
            // A missing or mistyped success or message key lands here before either branch runs,
            // so the session is left as it was and the error is only printed.
            localJSONException.printStackTrace();
        }
    }
}
