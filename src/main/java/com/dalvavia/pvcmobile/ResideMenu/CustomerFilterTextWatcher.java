/*
 * Narrows the customer list while the user types: each change sends the field's new text to the
 * filter of the fragment's adapter, and the other two callbacks do nothing.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the customer list by the typed text; CustomerFilterQueryProvider runs the query.
 */
class CustomerFilterTextWatcher implements TextWatcher {
    final CustomerListFragment customerFragment;

    CustomerFilterTextWatcher(CustomerListFragment customerListFragment) {
        this.customerFragment = customerListFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes the whole current text, not just the changed span, so deleting characters widens
        // the list again.
        customerFragment.adapter.getFilter().filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
