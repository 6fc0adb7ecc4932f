// Stand-in for the push library's entry point: there is no push server, so it only notes the start.
package com.pushbots.push;

import android.content.Context;
import android.util.Log;

public class m {

    private static final m instance = new m();

    public static m a() {
        return instance;
    }

    /** Starts push for the app: nothing to register with here. */
    public void a(Context context) {
        Log.d("push", "started for " + context.getPackageName() + ", no push server");
    }
}
