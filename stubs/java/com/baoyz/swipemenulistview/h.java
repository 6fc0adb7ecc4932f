// Stand-in for the swipe-list library's menu-button listener. Returning false closes the menu.
package com.baoyz.swipemenulistview;

public interface h {
    boolean a(int position, SwipeMenu menu, int index);
}
