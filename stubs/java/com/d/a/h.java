// Stand-in for the side-menu library's open/close listener.
package com.d.a;

public interface h {
    /** The menu has opened. */
    void a();

    /** The menu has closed. */
    void b();
}
