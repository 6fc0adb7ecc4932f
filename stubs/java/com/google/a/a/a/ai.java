// Stand-in for the analytics library's tracker: builds hits and hands them to aj, which stores them in h.
package com.google.a.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class ai {

    /** The context the hits come from. */
    final Context i_2;
    /** Client id, one per tracker. */
    final String f = UUID.randomUUID().toString();
    /** A campaign address still to be added to the next hit; none here. */
    String e;
    /** Where hits are kept. */
    final ah h = new ah();
    /** Hits are kept, never sent. */
    final boolean d = true;

    ai(Context context) {
        i_2 = context;
    }

    /** Sends a screen hit for the named screen. */
    void a(String screen) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "appview");
        hit.put("&cd", screen);
        new aj(this, hit).run();
    }

    /** Whether the hit is to be dropped: one without a hit type is not a hit. */
    boolean c(Map hit) {
        return hit.get("&t") == null;
    }

    /** Adds the values every hit carries. */
    @SuppressWarnings("unchecked")
    void d(Map hit) {
        hit.put("&v", "1");
        if (hit.get("&ht") == null) hit.put("&ht", String.valueOf(System.currentTimeMillis()));
    }

    /** The hit's type. */
    static String access$3000(ai tracker, Map hit) {
        return (String) hit.get("&t");
    }
}
