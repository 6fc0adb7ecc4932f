/*
 * Hides the soft keyboard for the touched view through CustomerListFragment.hideKeyboard, then
 * returns false so the event still reaches the view's normal handling.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

final class HideKeyboardTouchListener implements View.OnTouchListener {

    final Activity activity;

    HideKeyboardTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CustomerListFragment.hideKeyboard(activity, v);
        return false;
    }
}
