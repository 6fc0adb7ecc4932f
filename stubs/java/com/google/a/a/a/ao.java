// Stand-in for the analytics library's app-wide settings; only the opt-out is asked for.
package com.google.a.a.a;

import android.content.Context;

class ao {

    private static final ao instance = new ao();

    static ao a(Context context) {
        return instance;
    }

    /** Whether the app has opted out of analytics: never in this stand-in. */
    boolean c() {
        // Always false here, whatever the app set; the library answers with the opt-out the app
        // stored.
        return false;
    }
}
