// Stand-in for the swipe-list library's menu: the buttons of one row, in the order added.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    /** Adds a button. */
    public void a(SwipeMenuItem item) {
        items.add(item);
    }
}
