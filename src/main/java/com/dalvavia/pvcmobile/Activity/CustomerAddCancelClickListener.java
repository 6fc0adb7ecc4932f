/*
 * Closes the customer-add screen when the cancel view is tapped. No field is read and nothing is
 * written to the database.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;

class CustomerAddCancelClickListener implements View.OnClickListener {
    final MusteriEkleActivity activity;

    CustomerAddCancelClickListener(MusteriEkleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
