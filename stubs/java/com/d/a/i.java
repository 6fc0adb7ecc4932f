// Stand-in for the side-menu library's menu row: an icon and a title; its click listener runs on tap.
package com.d.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class i extends LinearLayout {

    public i(Context context, int icon, int title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setClickable(true);
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        addView(image);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setPadding(pad, 0, 0, 0);
        addView(text);
    }
}
