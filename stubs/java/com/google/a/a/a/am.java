// Stand-in for the analytics library's internal usage marker, switched on while a campaign is read.
package com.google.a.a.a;

class am {

    private static final am instance = new am();

    static am a() {
        return instance;
    }

    /** Usage marking is not stood in for: nothing to switch. */
    void a(boolean on) {
    }
}
