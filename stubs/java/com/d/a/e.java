// Stand-in for the side-menu library's menu view: it takes the activity's content into itself and, when
// open, shows its rows on the left beside the shrunk content.
package com.d.a;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class e extends FrameLayout {

    private final LinearLayout rows;
    private View content;
    private h listener;
    private float scale = 1f;
    private boolean open;
    private boolean closing;

    public e(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setVisibility(GONE);
        addView(rows, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public void setBackground(int resource) {
        setBackgroundResource(resource);
    }

    /** Moves the activity's content (everything under the decor view) into this view. */
    public void a(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View child = decor.findViewById(android.R.id.content);
        while (child.getParent() != decor) {
            child = (View) child.getParent();
        }
        decor.removeView(child);
        content = child;
        // The window's own background goes with the content, so the menu's shows only beside it.
        content.setBackground(decor.getBackground().getConstantState().newDrawable());
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.addView(this, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuListener(h listener) {
        this.listener = listener;
    }

    public void setScaleValue(float scale) {
        this.scale = scale;
    }

    /** Adds a row; this stand-in has one side (0), on the left. */
    public void a(i row, int side) {
        // The side is ignored, so every row lands in the one left column; the library puts
        // right-side rows in a second menu on the right.
        rows.addView(row);
    }

    /** Swiping the menu open is not stood in for: it opens only through a(int). */
    public void setSwipeDirectionDisable(int side) {
    }

    /** Opens the menu. */
    public void a(int side) {
        // The side is ignored here and the change is immediate; the library opens the menu on the
        // side asked for and animates the content's shrink.
        if (open) return;
        open = true;
        rows.setVisibility(VISIBLE);
        content.setScaleX(scale);
        content.setScaleY(scale);
        if (listener != null) listener.a();
    }

    /** Closes the menu. */
    public void a() {
        if (!open) return;
        open = false;
        rows.setVisibility(GONE);
        content.setScaleX(1f);
        content.setScaleY(1f);
        if (listener != null) listener.b();
    }

    /** Whether the menu is open. */
    public boolean b() {
        return open;
    }

    /** Called before each screen change; this stand-in keeps no per-screen state. */
    public void c() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (content == null) return;
        // The shrunk content keeps to the right edge, beside the rows.
        content.setPivotX(content.getWidth());
        content.setPivotY(content.getHeight() / 2f);
    }

    /** While open, a touch outside the rows belongs to this view: it closes the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            closing = open && !(ev.getX() >= rows.getLeft() && ev.getX() < rows.getRight()
                    && ev.getY() >= rows.getTop() && ev.getY() < rows.getBottom());
        }
        return closing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (closing && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            closing = false;
            a();
        }
        return true;
    }
}
