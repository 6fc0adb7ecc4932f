/*
 * Shows an edit form for one customer, whose values arrive as intent string extras and are loaded
 * into five text fields. The save and cancel buttons are wired to listener objects that receive
 * this activity. The fields are package-private, so those listeners, in the same package, can read
 * the id and the edited text from it.
 */
package com.dalvavia.pvcmobile.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalvavia.pvcmobile.R;

public class MusteriDuzenleActivity extends SherlockActivity {

    /**
     * Taken from the "_id" extra; null when the starting intent did not supply it.
     */
    String customerId;
    EditText nameField;
    EditText surnameField;
    EditText addressField;
    EditText phoneField;
    EditText emailField;
    private Button saveButton;
    private Button cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musteri_duzenle);

        getSupportActionBar().setTitle(R.string.activity_musteri_duzenle);

        //Bulundugu musteriye ait bilgilere ulasiliyor
        customerId = getIntent().getStringExtra("_id");
        // Each getStringExtra call returns null for a missing key, and setText(null) then leaves
        // that field empty rather than failing.
        String name = getIntent().getStringExtra("mname");
        String sname = getIntent().getStringExtra("msname");
        String address = getIntent().getStringExtra("madres");
        String phone = getIntent().getStringExtra("mtel");
        String email = getIntent().getStringExtra("mmail");

        //layout elementleri tanimlaniyor
        nameField = (EditText) findViewById(R.id.name);
        surnameField = (EditText) findViewById(R.id.sname);
        addressField = (EditText) findViewById(R.id.adres);
        phoneField = (EditText) findViewById(R.id.telefon);
        emailField = (EditText) findViewById(R.id.mail);

        //Degerler text alanina set ediliyor
        nameField.setText(name);
        surnameField.setText(sname);
        addressField.setText(address);
        phoneField.setText(phone);
        emailField.setText(email);

        saveButton = (Button) findViewById(R.id.btnKaydet);
        cancelButton = (Button) findViewById(R.id.btnIptal);

        //İptal butonuna basıldığında
        cancelButton.setOnClickListener(new FinishOnClickListener(this));

        //Kaydet butonuna basıldığında
        saveButton.setOnClickListener(new CustomerEditSaveListener(this));
    }

}
