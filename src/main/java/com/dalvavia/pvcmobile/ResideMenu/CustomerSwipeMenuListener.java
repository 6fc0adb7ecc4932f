/*
 * Handles taps on a customer row's swipe buttons: the position selects that row's cursor from the
 * list, and the button index chooses between opening MusteriDuzenleActivity with the row's fields
 * and deleting the customer, then reloading the list.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.database.Cursor;

import com.dalvavia.pvcmobile.Activity.MusteriDuzenleActivity;

class CustomerSwipeMenuListener implements com.baoyz.swipemenulistview.h {

    final CustomerListFragment customerFragment;

    CustomerSwipeMenuListener(CustomerListFragment customerListFragment) {
        this.customerFragment = customerListFragment;
    }

    @Override
    public boolean a(int position, com.baoyz.swipemenulistview.SwipeMenu menu, int index) {

        // getItemAtPosition returns the adapter's cursor moved to this row, so each getString
        // below reads the swiped customer.
        Cursor cursor = (Cursor) customerFragment.listView.getItemAtPosition(position);

        switch (index){

            // Index 0 copies columns 0 to 5 into string extras, so the id also travels as text.
            case 0:
                String _id = cursor.getString(0);
                String mname = cursor.getString(1);
                String msname = cursor.getString(2);
                String madres = cursor.getString(3);
                String mtel = cursor.getString(4);
                String mmail = cursor.getString(5);

                Intent edit_intent = new Intent(customerFragment.getActivity(), MusteriDuzenleActivity.class);
                edit_intent.putExtra("_id", _id);
                edit_intent.putExtra("mname", mname);
                edit_intent.putExtra("msname", msname);
                edit_intent.putExtra("madres", madres);
                edit_intent.putExtra("mtel", mtel);
                edit_intent.putExtra("mmail", mmail);

                customerFragment.startActivity(edit_intent);
                break;

            case 1:

                // Index 1 needs column 0 to hold an integer as text, because parseInt throws on
                // anything else; any index other than 0 or 1 does nothing.
                int customer_id = Integer.parseInt(cursor.getString(0));
                customerFragment.customerDb.deleteCustomer(customer_id, customerFragment.getActivity());
                customerFragment.loadCustomers();
                break;
        }
        return false;
    }
}
