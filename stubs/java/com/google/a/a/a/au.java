// Stand-in for the analytics library's hit builder, here reading a campaign address (utm_ parameters).
package com.google.a.a.a;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

class au {

    private final Map<String, String> values = new HashMap<>();

    /** Reads the campaign's utm_ parameters from an address or a bare query. */
    au a(String campaign) {
        Uri uri = Uri.parse(campaign.contains("?") ? campaign : "x:?" + campaign);
        String[][] keys = {{"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
                {"utm_term", "&ck"}, {"utm_content", "&cc"}};
        for (String[] key : keys) {
            String value = uri.getQueryParameter(key[0]);
            if (value != null) values.put(key[1], value);
        }
        return this;
    }

    Map<String, String> a() {
        return values;
    }
}
