/*
 * Performs the login exchange on the main thread, where LoginTask posts it. It POSTs the entered
 * username, the password and the device's ANDROID_ID through the fragment's JsonClient, then reads
 * the success flag and message from the JSON reply. On success it stores the returned user fields
 * in the fragment and through SessionUtils.saveLoginInfo, then opens MenuActivity as a fresh task.
 * Every other outcome ends in a toast.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class LoginRequestRunnable implements Runnable {
    final LoginTask loginTask;

    LoginRequestRunnable(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void run() {
        // Check for success tag
        int success;

        //Getting parameters
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("username", loginTask.fragment.enteredUsername));
        params.add(new BasicNameValuePair("password", loginTask.fragment.enteredPassword));
        params.add(new BasicNameValuePair("device_id", loginTask.fragment.androidId));

        JSONObject json = loginTask.fragment.client.makeHttpRequest("http://vendor.example/app/get_user_details.php", "POST", params);

        try {
            // The reply must carry both success and message; a missing key throws JSONException,
            // which is handled by the catch below.
            success = json.getInt("success");
            String message = json.getString("message");
            // Only 1 counts as success. Any other value, for example
            // {"success":0,"message":"..."}, just shows that message; otherwise the first element
            // of the user array supplies the fields.
            if (success == 1) {
                //Object user array
                JSONObject user = json.getJSONArray("user").getJSONObject(0);

                //Getting elements.
                loginTask.fragment.username = user.getString("username");
                loginTask.fragment.password = user.getString("password");
                loginTask.fragment.deviceId = user.getString("device_id");
                loginTask.fragment.startDate = user.getString("startDate");
                loginTask.fragment.endDate = user.getString("endDate");

                // save information about user.
                SessionUtils.saveLoginInfo(loginTask.fragment.getActivity(), loginTask.fragment.username, loginTask.fragment.password, loginTask.fragment.deviceId,
                        loginTask.fragment.startDate, loginTask.fragment.endDate);

                Toast.makeText(loginTask.fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                // Menü gelecek
                Intent i = new Intent(loginTask.fragment.getActivity(), MenuActivity.class);
                //Geçmişteki sayfalar temizlenerek menü açılıyor
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TASK together with NEW_TASK empties the current task, so MenuActivity
                // becomes its root and Back does not return to the login screen.
                loginTask.fragment.startActivity(i);

            } else {
                // Başarısız giriş
                Toast.makeText(loginTask.fragment.getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Reached on a missing key or an empty user array; the user sees the same
            // internet_kontrol toast as when offline.
            e.printStackTrace();
            Toast.makeText(loginTask.fragment.getActivity().getApplicationContext(), R.string.internet_kontrol, Toast.LENGTH_SHORT).show();
        }
    }
}
