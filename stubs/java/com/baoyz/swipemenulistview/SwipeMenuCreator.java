// Stand-in for the swipe-list library's menu builder: fills a row's menu each time it opens.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
