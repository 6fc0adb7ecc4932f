/*
 * When a customer row is tapped, builds a WindowListFragment whose arguments carry the row id and
 * the two name columns, then swaps it into the main container.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.dalvavia.pvcmobile.R;

class CustomerItemClickListener implements AdapterView.OnItemClickListener {

    final CustomerListFragment customerFragment;

    CustomerItemClickListener(CustomerListFragment customerFragment) {
        this.customerFragment = customerFragment;
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int position,
                            long id) {


        // Columns 1 and 2 come from the adapter's cursor at its current row; the list row id is
        // cast to int and stored under KEY_MID, the key WindowListFragment reads.
        String mname = customerFragment.adapter.getCursor().getString(1);
        String msname = customerFragment.adapter.getCursor().getString(2);


        Bundle args = new Bundle();
        args.putInt("KEY_MID", (int) id);
        args.putString("KEY_M_NAME", mname);
        args.putString("KEY_M_SNAME", msname);

        Fragment fragment = new WindowListFragment();
        fragment.setArguments(args);

        customerFragment.getFragmentManager().beginTransaction().replace(R.id.main_fragment, fragment).commit();
        // Depends on the static MenuActivity.actionBar having been assigned in
        // MenuActivity.onCreate; if it is still null, this call throws.
        MenuActivity.actionBar.setTitle(R.string.fragment_pencereler);

    }
}
