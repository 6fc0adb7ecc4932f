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
        SharedPreferences.Editor localEditor = activity.getApplicationContext().getSharedPreferences("FILE_PREFERENCE", 0).edit();
        localEditor.putString("giris_yapildimi", "");
        localEditor.putString("username", "");
        localEditor.putString("password", "");
        localEditor.putString("device_id", "");
        localEditor.putString("start_date", "");
        localEditor.putString("end_date", "");
        localEditor.commit();
        Intent localCompileResultsListFragment = new Intent(activity, MenuActivity.class);
        localCompileResultsListFragment.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(localCompileResultsListFragment);
    }

    public static void saveLoginInfo(Activity paramActivity, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
    {
        SharedPreferences.Editor localEditor = paramActivity.getApplicationContext().getSharedPreferences("FILE_PREFERENCE", 0).edit();
        localEditor.putString("giris_yapildimi", "true");
        localEditor.putString("username", paramString1);
        localEditor.putString("password", paramString2);
        localEditor.putString("device_id", paramString3);
        localEditor.putString("start_date", paramString4);
        localEditor.putString("end_date", paramString5);
        localEditor.commit();
    }

    public static boolean isNetworkAvailable(Activity paramActivity)
    {
        NetworkInfo localNetworkInfo = ((ConnectivityManager)paramActivity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return (localNetworkInfo != null) && (localNetworkInfo.isConnected()) && (localNetworkInfo.isAvailable());
    }
}
