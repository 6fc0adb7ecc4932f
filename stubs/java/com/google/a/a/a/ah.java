// Stand-in for the analytics library's hit store: hits are kept in memory and logged, never sent.
package com.google.a.a.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ah {

    private final List<Map<String, String>> hits = new ArrayList<>();

    void a(Map<String, String> hit, Long time, String type, boolean dryRun) {
        if (hits.size() == 100) hits.remove(0);
        hits.add(hit);
        Log.d("analytics", type + " hit at " + time + (dryRun ? " kept: " : ": ") + hit);
    }
}
