// Stand-in for the swipe-list library's list: a leftward swipe on a row shows that row's menu (a row of
// buttons built by the creator) in a popup over the row's right end; a button calls the listener.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator creator;
    private h listener;
    private PopupWindow popup;
    private float downX, downY;
    private boolean swiping;
    private final int slop;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(h listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                closeMenu();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - ev.getX();
                if (!swiping && dx > slop && dx > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // The list forgets the press, so the swipe is no click or scroll.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    int position = pointToPosition((int) downX, (int) downY);
                    // The menu appears only after the finger lifts past three slops, with nothing
                    // moving during the drag; the library instead slides the row's content with
                    // the finger to show the menu inside the row.
                    if (downX - ev.getX() > 3 * slop && position != INVALID_POSITION) showMenu(position);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showMenu(final int position) {
        if (creator == null) return;
        final SwipeMenu menu = new SwipeMenu();
        // A new menu is built every time one opens; the library builds it once for each row view
        // as the adapter makes rows.
        creator.create(menu);
        LinearLayout buttons = new LinearLayout(getContext());
        int defaultWidth = (int) (90 * getResources().getDisplayMetrics().density);
        int total = 0;
        for (int n = 0; n < menu.items.size(); n++) {
            SwipeMenuItem item = menu.items.get(n);
            ImageView button = new ImageView(getContext());
            button.setBackground(item.background);
            if (item.icon != 0) button.setImageResource(item.icon);
            button.setScaleType(ImageView.ScaleType.CENTER);
            final int index = n;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || !listener.a(position, menu, index)) closeMenu();
                }
            });
            int width = item.width > 0 ? item.width : defaultWidth;
            total += width;
            buttons.addView(button, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        int[] at = new int[2];
        row.getLocationInWindow(at);
        popup = new PopupWindow(buttons, total, row.getHeight());
        popup.showAtLocation(this, Gravity.TOP | Gravity.LEFT, at[0] + row.getWidth() - total, at[1]);
    }

    private void closeMenu() {
        if (popup != null) popup.dismiss();
        popup = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        closeMenu();
        super.onDetachedFromWindow();
    }
}
