/*
 * Hosts the login form. onCreateView inflates it, allows network calls on the main thread,
 * installs keyboard-hiding touch listeners and wires the contact, cancel and login buttons to
 * listener classes that reach back into this fragment's package-private fields. Those fields carry
 * the state of the login flow: LoginClickListener fills the entered credentials, LoginTask creates
 * progressDialog, and LoginRequestRunnable reads androidId and the credentials, then writes back
 * the returned user data.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.webservice.JsonClient;

import org.json.JSONArray;

public class LoginFragment extends Fragment {

    //Buttons
    Button cancelButton,loginButton,contactButton;

    //EditText
    EditText usernameField,passwordField;

    //Json Operations
    JsonClient client = new JsonClient();
    JSONArray userArray = null;

    //String
    String enteredUsername,enteredPassword,username,password,deviceId,startDate,endDate;

    /**
     * Set in onCreateView and read by ContactClickListener when it shows its dialog.
     */
    FragmentManager fragmentManager;

    View rootView;
    com.d.a.e slidingMenu;
    /**
     * Created in LoginTask.onPreExecute and dismissed in its onPostExecute.
     */
    ProgressDialog progressDialog;
    /**
     * Read once in onCreateView and sent as device_id with every login request.
     */
    String androidId;

    private void loadSlidingMenu() {
        MenuActivity parentActivity = (MenuActivity) getActivity();
        slidingMenu = parentActivity.getSlidingMenu();
        slidingMenu.setSwipeDirectionDisable(0);
    }

    /**
     * Walks the view tree depth first, giving every view except an EditText a touch listener that
     * hides the keyboard. For a layout holding an EditText and a Button, the layout and the Button
     * get listeners and the EditText does not, so tapping a field still opens the keyboard. Any
     * touch listener already on those views is replaced.
     */
    public static void attachHideKeyboard(View view, final Activity activity) {
        // Klavyeyi kapatmak için
        if(!(view instanceof EditText)){
            view.setOnTouchListener(new LoginHideKeyboardTouchListener(activity));
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachHideKeyboard(innerView, activity);
            }
        }
    }

    static void hideKeyboard(Activity activity, View view){
        // Klavyeyi kapatmak için
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(
                R.layout.giris_yap_fragment, container, false);

        loadSlidingMenu();

        //"android.os.NetworkOnMainThreadException" hatası alınmasın diye
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // LoginRequestRunnable runs its HTTP request on the main thread through runOnUiThread, and
        // this policy, set on the main thread, is what lets that request go ahead.
        StrictMode.setThreadPolicy(policy);

        //Klavyeyi kapatmak için
        attachHideKeyboard(rootView, getActivity());

        fragmentManager = getActivity().getSupportFragmentManager();

        cancelButton = (Button) rootView.findViewById(R.id.btnIptal);
        loginButton = (Button) rootView.findViewById(R.id.btnGiris);
        contactButton = (Button) rootView.findViewById(R.id.btnBiziAra);

        contactButton.setOnClickListener(new ContactClickListener(this));

        cancelButton.setOnClickListener(new LoginMenuToggleListener(this));

        loginButton.setOnClickListener(new LoginClickListener(this));

        // Read inside onCreateView, so it is set before any login click can reach
        // LoginRequestRunnable.
        androidId = Settings.Secure.getString(getActivity().getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
