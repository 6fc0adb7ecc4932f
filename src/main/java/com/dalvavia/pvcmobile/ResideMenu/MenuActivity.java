/*
 * Hosts the side menu and the main content area. setupMenu builds the entries and picks a login or
 * a logout entry from the stored giris_yapildimi flag. onClick maps each entry to a fragment,
 * which showFragment places in main_fragment, and sets the title on the static actionBar that
 * CustomerItemClickListener also uses. Touches are handed to the sliding menu, and a back press
 * while the window list is showing returns to the customer list.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.SessionUtils;
import com.dalvavia.pvcmobile.webservice.JsonClient;

public class MenuActivity extends SherlockFragmentActivity implements View.OnClickListener {

    private com.d.a.e slidingMenu;
    private com.d.a.i pricesItem;
    private com.d.a.i customersItem;
    private com.d.a.i aboutItem;
    private com.d.a.i loginItem;
    private com.d.a.i logoutItem;
    private com.d.a.i howToItem;
    /**
     * Created at field initialization, before onCreate, with this activity, and handed to the menu
     * in setupMenu.
     */
    private com.d.a.h menuListener = new MenuStateListener(this);
    private MenuActivity menuActivity;
    String appVersion;
    /**
     * Static so that other classes in the package can set titles; each new activity's onCreate
     * overwrites it.
     */
    public static ActionBar actionBar;

    JsonClient jsonClient = new JsonClient();
    String username, password, deviceId, serverUrl, sessionToken, platform, language, startDate, endDate;

    /**
     * The fragment's class name is the back-stack entry name. popBackStackImmediate(name, 0) pops
     * every entry above the one with that name and reports whether anything was popped. Only when
     * nothing was popped and no fragment is tagged with that name does slidingMenu.c() run, and
     * the fragment then replaces main_fragment under the tag "fragment" with a fade and its own
     * back-stack entry.
     */
    private void showFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped && manager.findFragmentByTag(backStateName) == null) {
            slidingMenu.c();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_fragment, fragment, "fragment")
                    .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(backStateName).commit();
        }
    }

    private void setupMenu() {
        slidingMenu = new com.d.a.e(this);
        slidingMenu.setBackground(R.drawable.menu_background);
        slidingMenu.a(this);
        slidingMenu.setMenuListener(menuListener);
        // Scale of the main page while the menu is open
        slidingMenu.setScaleValue(0.5f);


        // Add our menu entries.
        loginItem = new com.d.a.i(this, R.mipmap.ic_login, R.string.fragment_giris_yap);
        logoutItem = new com.d.a.i(this, R.mipmap.ic_login, R.string.fragment_cikis_yap);
        customersItem = new com.d.a.i(this, R.mipmap.ic_musteriler, R.string.fragment_musteriler);
        pricesItem = new com.d.a.i(this, R.mipmap.ic_fiyatlar, R.string.fragment_fiyatlar);
        howToItem = new com.d.a.i(this, R.mipmap.ic_kullanim, R.string.fragment_nasil_kullanilir);
        aboutItem = new com.d.a.i(this, R.mipmap.ic_hakkimizda, R.string.fragment_hakkimizda);


        customersItem.setOnClickListener(this);
        pricesItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        loginItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
        howToItem.setOnClickListener(this);


        // The four fixed entries are passed first, followed by exactly one of logoutItem or
        // loginItem, depending on isLoggedIn.
        slidingMenu.a(customersItem, 0);
        slidingMenu.a(pricesItem, 0);
        slidingMenu.a(howToItem, 0);
        slidingMenu.a(aboutItem, 0);

        if (isLoggedIn()) {
            slidingMenu.a(logoutItem, 0);
            // Credentials are loaded only in the logged-in branch, so on a logged-out start
            // username and password stay null.
            loadCredentials();
        } else {
            slidingMenu.a(loginItem, 0);
        }
        slidingMenu.setSwipeDirectionDisable(1);
    }

    /**
     * When the flag is "true" and the network is available, this also starts UserDetailsTask. The
     * result depends on the flag alone, so being offline still counts as logged in; a missing flag
     * defaults to "false".
     */
    private boolean isLoggedIn() {

           if (getApplicationContext().getSharedPreferences("FILE_PREFERENCE", 0).getString("giris_yapildimi", "false").equals("true")) {

               if (SessionUtils.isNetworkAvailable(this)) {

                   new UserDetailsTask(this).execute(new String[0]);
               }
           return true;
           }
        return false;
        }



    final void loadCredentials() {
        // Read the stored user credentials
        SharedPreferences sf = getApplicationContext().getSharedPreferences(
                "FILE_PREFERENCE", 0); // 0 is for private mode
        // A missing key yields a single space, not an empty string.
        username = sf.getString("username", " ");

        password = sf.getString("password", " ");
        deviceId = sf.getString("device_id", " ");
    }



    public com.d.a.e getSlidingMenu() {
        return slidingMenu;
    }

    /**
     * Every touch goes to the sliding menu's dispatchTouchEvent instead of
     * super.dispatchTouchEvent, and that call's result is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return slidingMenu.dispatchTouchEvent(ev);
    }


    @Override
    public void onBackPressed() {

        // While a WindowListFragment is resumed, back shows the customer list instead of popping
        // the back stack; otherwise slidingMenu.b() decides between calling slidingMenu.a(0) and
        // finishing the activity.
        if(WindowListFragment.resumed) {
            showFragment(new CustomerListFragment());
            actionBar.setTitle(R.string.fragment_musteriler);
        }else {
            if (!slidingMenu.b()) {
                slidingMenu.a(0);
            } else {
                finish();

            }
        }
    }


    @Override
    public void onClick(View v) {

        // Entries are matched by identity against the item fields. The how-to entry opens a web
        // page through ACTION_VIEW rather than a fragment, and slidingMenu.a() runs after every
        // branch, even when no entry matches.
        if (v == customersItem) {
            // Load customers fragment.
            showFragment(new CustomerListFragment());
            actionBar.setTitle(R.string.fragment_musteriler);
        } else if (v == pricesItem) {
            // Load prices fragment.
            showFragment(new PriceFragment());
            actionBar.setTitle(R.string.fragment_fiyatlar);
        } else if (v == aboutItem) {
            // Load about fragment.
            showFragment(new AboutFragment());
            actionBar.setTitle(R.string.fragment_hakkimizda);
        } else if (v == howToItem) {
            Uri howToUri = Uri.parse("http://vendor.example/kullanim-videosu/");
            startActivity(new Intent(Intent.ACTION_VIEW, howToUri));
        } else if (v == loginItem) {
            // Load login fragment.
            showFragment(new LoginFragment());
            actionBar.setTitle(R.string.fragment_giris_yap);
        } else if (v == logoutItem) {
            // Load logout fragment.
            showFragment(new LogoutFragment());
            actionBar.setTitle(R.string.fragment_cikis_yap);
        }

        slidingMenu.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.pushbots.push.m.a().a(this);
        setContentView(R.layout.main);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        menuActivity = this;
        // setupMenu has to run before the showFragment call below, because showFragment uses
        // slidingMenu; actionBar has to be assigned before setTitle.
        setupMenu();
       actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Only a fresh start shows the customer list here; after recreation the fragment manager
        // restores the earlier fragments.
        if (savedInstanceState == null) {
            showFragment(new CustomerListFragment());
            actionBar.setTitle(R.string.fragment_musteriler);
            slidingMenu.a(0);
        }
        // Runs after setupMenu, so ANDROID_ID replaces any device_id that loadCredentials read
        // from preferences.
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Every action-bar item, including the home-as-up button enabled in onCreate, calls
        // slidingMenu.a(0) before the normal handling.
        slidingMenu.a(0);
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onStart() {
        super.onStart();
        com.google.a.a.a.p.a((Context) this).a(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.google.a.a.a.p.a((Context) this).b(this);
    }

    /**
     * Hides the soft keyboard for whichever view has focus, does nothing when none does, and
     * always reports the event as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        return true;

    }
}
