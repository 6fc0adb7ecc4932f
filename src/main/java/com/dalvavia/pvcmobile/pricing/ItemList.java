/*
 * Wraps a list of DragDropItem objects, keeping the reference passed to the constructor.
 */
package com.dalvavia.pvcmobile.pricing;

import java.util.ArrayList;

public class ItemList {

    private ArrayList<DragDropItem> items = new ArrayList<DragDropItem>();

    public ItemList(ArrayList<DragDropItem> items) {
        this.items = items;
    }

    public ArrayList<DragDropItem> getItems() {
        return items;
    }

}
