/*
 * Keeps the login session in the FILE_PREFERENCE shared preferences file and checks connectivity.
 * saveLoginInfo and logout write the same six keys, with giris_yapildimi set to "true" on save and
 * cleared on logout. A reader of these keys therefore sees either a full record or a cleared one.
 * logout also brings MenuActivity back to the front.
 */
package com.dalvavia.pvcmobile.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalvavia.pvcmobile.ResideMenu.MenuActivity;

public class SessionUtils
{
    public static void logout(Activity activity)
    {
        // Mode 0 is Context.MODE_PRIVATE; commit writes synchronously, so the cleared values are
        // stored before MenuActivity starts.
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("FILE_PREFERENCE", 0).edit();
        editor.putString("giris_yapildimi", "");
        editor.putString("username", "");
        editor.putString("password", "");
        editor.putString("device_id", "");
        editor.putString("start_date", "");
        editor.putString("end_date", "");
        editor.commit();
        Intent intent = new Intent(activity, MenuActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing MenuActivity,
        // so the user lands on it rather than on the screen that called logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void saveLoginInfo(Activity activity, String username, String password, String deviceId, String startDate, String endDate)
    {
        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("FILE_PREFERENCE", 0).edit();
        editor.putString("giris_yapildimi", "true");
        editor.putString("username", username);
        editor.putString("password", password);
        editor.putString("device_id", deviceId);
        editor.putString("start_date", startDate);
        editor.putString("end_date", endDate);
        editor.commit();
    }

    /**
     * Returns true only when an active network exists and reports itself both connected and
     * available; with no active network getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Activity activity)
    {
        NetworkInfo networkInfo = ((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return (networkInfo != null) && (networkInfo.isConnected()) && (networkInfo.isAvailable());
    }
}
