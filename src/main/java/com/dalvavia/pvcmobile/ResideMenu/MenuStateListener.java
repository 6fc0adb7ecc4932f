/*
 * Implements both h callbacks, a and b, as empty methods, so invoking either does nothing;
 * activity is only stored.
 */
package com.dalvavia.pvcmobile.ResideMenu;

class MenuStateListener implements com.d.a.h {
    final MenuActivity activity;

    MenuStateListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
