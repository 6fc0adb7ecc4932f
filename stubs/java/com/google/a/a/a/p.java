// Stand-in for the analytics library's activity-tracking helper: each started activity sends a screen hit,
// which is kept in memory (nothing leaves the machine).
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class p {

    private static p instance;
    private final ai tracker;
    private int started;

    private p(Context context) {
        tracker = new ai(context.getApplicationContext());
    }

    public static synchronized p a(Context context) {
        if (instance == null) instance = new p(context);
        return instance;
    }

    /** An activity has started: sends its screen hit. */
    public void a(Activity activity) {
        started++;
        tracker.a(activity.getClass().getName());
    }

    /** An activity has stopped. */
    public void b(Activity activity) {
        if (started > 0) started--;
        Log.d("analytics", "stop " + activity.getClass().getName() + ", started activities: " + started);
    }
}
