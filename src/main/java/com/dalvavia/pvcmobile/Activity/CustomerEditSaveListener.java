/*
 * Writes the edit screen's five text fields back to the stored customer that the activity's
 * customerId identifies, then shows a confirmation toast and closes the screen.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.CustomerDbAdapter;

class CustomerEditSaveListener implements View.OnClickListener {
    final MusteriDuzenleActivity activity;

    CustomerEditSaveListener(MusteriDuzenleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        // The keys must match the customer table's column names that updateCustomer writes.
        ContentValues cv = new ContentValues();
        cv.put("mname", this.activity.nameField.getText().toString());
        cv.put("msname", this.activity.surnameField.getText().toString());
        cv.put("madres", this.activity.addressField.getText().toString());
        cv.put("mtel", this.activity.phoneField.getText().toString());
        cv.put("mmail",this.activity.emailField.getText().toString());

        // A new adapter is built from the application context, opened for this one update and
        // closed right after it.
        CustomerDbAdapter dbHelper = new CustomerDbAdapter(this.activity.getApplicationContext());
        dbHelper.open();
        dbHelper.updateCustomer(this.activity.customerId, cv);
        dbHelper.close();


        Toast.makeText(this.activity.getApplicationContext(), R.string.musteri_duzenlendi,Toast.LENGTH_SHORT).show();

        this.activity.finish();



    }
}
