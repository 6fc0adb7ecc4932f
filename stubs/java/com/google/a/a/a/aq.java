// Stand-in for the analytics library's hit cleaner: a copy of the hit without empty values.
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

class aq {

    static Map<String, String> a(Map<?, ?> hit) {
        Map<String, String> clean = new HashMap<>();
        for (Map.Entry<?, ?> entry : hit.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().toString().isEmpty()) {
                clean.put(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        return clean;
    }
}
