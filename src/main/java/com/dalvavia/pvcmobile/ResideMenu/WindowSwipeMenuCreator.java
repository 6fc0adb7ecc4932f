/*
 * Builds the three swipe buttons for each window row, in the order edit, copy, delete, passing
 * each to menu.a. WindowSwipeMenuListener treats index 0 as edit, 1 as copy and 2 as delete, so
 * any reordering here must be matched there.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.dalvavia.pvcmobile.R;

class WindowSwipeMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {

    final WindowListFragment windowFragment;

    WindowSwipeMenuCreator(WindowListFragment windowFragment) {
        this.windowFragment = windowFragment;
    }

    @Override
    public void create(com.baoyz.swipemenulistview.SwipeMenu menu) {

        // create "edit" item
        com.baoyz.swipemenulistview.SwipeMenuItem editItem = new com.baoyz.swipemenulistview.SwipeMenuItem(windowFragment.getActivity().getApplicationContext());
        editItem.a(new ColorDrawable(Color.rgb(177, 211, 242)));
        editItem.c(R.drawable.ic_edit);
        editItem.a(18);
        editItem.d(-1);
        editItem.b(-1);
        menu.a(editItem);

        // create "copy" item
        com.baoyz.swipemenulistview.SwipeMenuItem copyItem = new com.baoyz.swipemenulistview.SwipeMenuItem(windowFragment.getActivity().getApplicationContext());
        copyItem.a(new ColorDrawable(Color.rgb(73, 94, 142)));
        copyItem.c(R.drawable.ic_copy);
        copyItem.a(18);
        copyItem.d(-1);
        copyItem.b(-1);
        menu.a(copyItem);

        // create "delete" item
        com.baoyz.swipemenulistview.SwipeMenuItem deleteItem = new com.baoyz.swipemenulistview.SwipeMenuItem(windowFragment.getActivity().getApplicationContext());
        // The delete item uses the edit item's background colour, but it gets d(-2) and none of
        // the a(18) and b(-1) calls the other two receive.
        deleteItem.a(new ColorDrawable(Color.rgb(177, 211, 242)));
        deleteItem.d(-2);
        deleteItem.c(R.drawable.ic_delete);
        menu.a(deleteItem);
    }
}
