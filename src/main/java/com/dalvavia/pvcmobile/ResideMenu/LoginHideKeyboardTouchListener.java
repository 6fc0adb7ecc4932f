/*
 * Hides the soft keyboard through LoginFragment.hideKeyboard whenever a view it is attached to is
 * touched.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/* Klavyeyi gizleyen dokunma dinleyicisi */
final class LoginHideKeyboardTouchListener implements View.OnTouchListener {
    final Activity activity;

    LoginHideKeyboardTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LoginFragment.hideKeyboard(activity, v);
        // Returning false leaves the touch unconsumed, so clicks and scrolling still reach the
        // view.
        return false;
    }
}
