/*
 * Hides the keyboard through PriceFragment.hideKeyboard whenever a view it is attached to is
 * touched.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/* Klavyeyi gizleyen dokunma dinleyicisi */
final class PriceHideKeyboardTouchListener implements View.OnTouchListener {
    final Activity activity;

    PriceHideKeyboardTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PriceFragment.hideKeyboard(activity, v);
        // Returning false leaves the event unconsumed, so buttons still receive their clicks.
        return false;
    }
}
