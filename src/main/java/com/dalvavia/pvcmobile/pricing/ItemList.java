package com.dalvavia.pvcmobile.pricing;

import java.util.ArrayList;

public class ItemList {

    private ArrayList items = new ArrayList();

    /**
     * Keeps the caller's list itself, so later changes to it show through.
     */
    public ItemList(ArrayList items) {
        this.items = items;
    }

    public ArrayList getItems() {
        return items;
    }

}
