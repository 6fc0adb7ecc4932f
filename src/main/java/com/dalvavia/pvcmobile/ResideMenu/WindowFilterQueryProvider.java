/*
 * Filter source for the window list that ignores the typed text: every filter run returns
 * fetchWindowsByCustomer for the static WindowListFragment.customerId, so the result depends only
 * on that id.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class WindowFilterQueryProvider implements FilterQueryProvider {
    final WindowListFragment windowFragment;

    WindowFilterQueryProvider(WindowListFragment windowFragment) {
        this.windowFragment = windowFragment;
    }

    @Override
    public Cursor runQuery(CharSequence filterStr) {
        return windowFragment.windowDatabase.fetchWindowsByCustomer(WindowListFragment.customerId);
    }
}
