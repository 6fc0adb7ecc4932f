/*
 * Supplies the filtered cursor for the customer list: when the adapter's filter runs, the
 * constraint text goes as a string to customerDb.searchCustomers, and the returned cursor becomes
 * the list's data.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class CustomerFilterQueryProvider implements FilterQueryProvider {
    final CustomerListFragment customerFragment;

    CustomerFilterQueryProvider(CustomerListFragment customerListFragment) {
        this.customerFragment = customerListFragment;
    }

    @Override
    public Cursor runQuery(CharSequence str) {
        return customerFragment.customerDb.searchCustomers(str.toString());
    }
}
