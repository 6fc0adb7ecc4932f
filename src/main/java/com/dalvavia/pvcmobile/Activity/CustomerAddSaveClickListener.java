package com.dalvavia.pvcmobile.Activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;

class CustomerAddSaveClickListener implements View.OnClickListener {
    final MusteriEkleActivity activity;

    CustomerAddSaveClickListener(MusteriEkleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The helper is opened before either branch and closed after both, so the empty-name path
        // also opens and closes it without writing.
        this.activity.dbHelper.open();

        this.activity.name = this.activity.nameField.getText().toString();
        this.activity.surname = this.activity.surnameField.getText().toString();
        this.activity.address = this.activity.addressField.getText().toString();
        this.activity.phone = this.activity.phoneField.getText().toString();
        this.activity.email = this.activity.emailField.getText().toString();

        // Only the name is required, so surname, address, phone and email may be empty strings.
        // The test is exact, so a name of a single space passes.
        if (!this.activity.name.equals("")) {
            this.activity.dbHelper.addCustomer(this.activity.name, this.activity.surname , this.activity.address, this.activity.phone, this.activity.email);
            Toast.makeText(this.activity.getApplicationContext(), R.string.musteri_eklendi, Toast.LENGTH_LONG).show();
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() must return a view here, because its window token is read without
            // a null check.
            imm.hideSoftInputFromWindow(this.activity.getCurrentFocus()
                    .getWindowToken(), 0);
            this.activity.finish();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), R.string.isim_bos_birakma, Toast.LENGTH_SHORT).show();

        }
        this.activity.dbHelper.close();


    }
}
