// Stand-in for the swipe-list library's menu button: background, icon and width.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    Drawable background;
    int icon;
    /** Width in pixels; 0 or less means the default width. */
    int width;

    /**
     * The library's item keeps this context to load resources; here it is ignored.
     */
    public SwipeMenuItem(Context context) {
    }

    public void a(Drawable background) {
        this.background = background;
    }

    public void c(int icon) {
        this.icon = icon;
    }

    /** Title size: no title is ever set, so there is nothing to size. */
    public void a(int size) {
    }

    /** Title colour: no title is ever set, so there is nothing to colour. */
    public void b(int color) {
    }

    public void d(int width) {
        this.width = width;
    }
}
