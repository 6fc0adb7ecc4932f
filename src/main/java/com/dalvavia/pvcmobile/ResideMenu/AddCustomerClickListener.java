/*
 * Handles clicks on the add-customer button by opening MusteriEkleActivity over the owning
 * fragment. That fragment's onResume reloads the list when the user comes back.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.view.View;

import com.dalvavia.pvcmobile.Activity.MusteriEkleActivity;

class AddCustomerClickListener implements View.OnClickListener
{
    final CustomerListFragment fragment;

    AddCustomerClickListener(CustomerListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(this.fragment.getActivity(), MusteriEkleActivity.class);
        this.fragment.startActivity(intent);
    }

}
