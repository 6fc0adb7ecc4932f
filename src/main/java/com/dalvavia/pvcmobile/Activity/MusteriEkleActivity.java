/*
 * Shows an empty form for adding a customer, with save and cancel buttons handled by listener
 * objects that receive this activity. It also hides the soft keyboard when the user touches the
 * screen outside the input views.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.CustomerDbAdapter;

public class MusteriEkleActivity extends SherlockActivity {

    EditText nameField;
    EditText surnameField;
    EditText addressField;
    EditText phoneField;
    EditText emailField;
    /**
     * Package-private, so listener classes in the same package can reach these values and the text
     * fields above.
     */
    String name;
    String surname;
    String address;
    String phone;
    String email;
    CustomerDbAdapter dbHelper;
    private ActionBar actionBar;
    private Button saveButton;
    private Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.musteriekle);

        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.activity_musteri_ekle);

        // Built with this activity as its Context on every onCreate, so a recreated activity gets
        // a new adapter.
        dbHelper = new CustomerDbAdapter(this);
        nameField = (EditText) findViewById(R.id.name);
        surnameField = (EditText) findViewById(R.id.sname);
        addressField = (EditText) findViewById(R.id.adres);
        phoneField = (EditText) findViewById(R.id.telefon);
        emailField = (EditText) findViewById(R.id.mail);

        saveButton = (Button) findViewById(R.id.btnKaydet);
        cancelButton = (Button) findViewById(R.id.btnIptal);

        //Iptal butonuna basıldıgında
        cancelButton.setOnClickListener(new CustomerAddCancelClickListener(this));

        //Kaydet butonuna basıldıgında
        saveButton.setOnClickListener(new CustomerAddSaveClickListener(this));
    }

    //Ekran yalnızca dokunulduginda klavye kapanir
    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        // onTouchEvent only sees touches that no child view consumed, so tapping blank space hides
        // the keyboard while taps in the fields still focus them normally.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view holds focus, and this check avoids calling
        // getWindowToken on null.
        if (this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        // Returning true marks the touch as consumed by this activity.
        return true;
    }
}
