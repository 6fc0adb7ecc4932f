/*
 * Builds the actions revealed when a customer row is swiped. It adds an edit item and then a
 * delete item, so edit is the first item and delete the second, and each has its own background
 * colour and icon.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.dalvavia.pvcmobile.R;

class SwipeMenuFactory implements SwipeMenuCreator
{
    final CustomerListFragment fragment;

    SwipeMenuFactory(CustomerListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu)
    {
        // getActivity() returns null once the fragment is detached, which would throw here; the
        // items receive the application context rather than the activity.
        SwipeMenuItem editItem = new SwipeMenuItem(this.fragment.getActivity().getApplicationContext());
        editItem.a(new ColorDrawable(Color.rgb(73, 94, 142)));
        editItem.d(-1);
        editItem.c(R.drawable.ic_edit);
        editItem.a(18);
        editItem.b(-1);
        menu.a(editItem);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this.fragment.getActivity().getApplicationContext());
        deleteItem.a(new ColorDrawable(Color.rgb(177, 211, 242)));
        deleteItem.d(-2);
        deleteItem.c(R.drawable.ic_delete);
        menu.a(deleteItem);
    }
}
