/*
 * Pairs a checkbox and its RelativeLayout placement with a price, all fixed at construction since
 * there are no setters. The no-argument constructor leaves them null and the price zero.
 */
package com.dalvavia.pvcmobile.pricing;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

public class OptionItem {

    private CheckBox checkBox;
    private RelativeLayout.LayoutParams layoutParams;
    private double price;

    public OptionItem() {
    }

    public OptionItem(CheckBox checkBox, RelativeLayout.LayoutParams layoutParams, double price) {
        this.checkBox = checkBox;
        this.layoutParams = layoutParams;
        this.price = price;
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public double getPrice() {
        return price;
    }

}
