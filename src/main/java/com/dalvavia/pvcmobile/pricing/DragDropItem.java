/*
 * Holds the position and size of one item on a RelativeLayout plus an optional name, and writes
 * them to JSON. The five-argument constructor appends each item to a class-wide static list and
 * stamps it with the static count before incrementing it, so indices run 0, 1, 2 in creation
 * order. Zoom factors and a list of selected OptionItem objects are static too, shared by every
 * instance.
 */
package com.dalvavia.pvcmobile.pricing;

import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DragDropItem {

    /**
     * Replaced wholesale by setItems, so items built afterwards are appended to the new list, not
     * the old one.
     */
    private static ArrayList<DragDropItem> items = new ArrayList<DragDropItem>();
    private static ArrayList<OptionItem> selectedItems = new ArrayList<OptionItem>();
    private RelativeLayout layout;
    private double width, height, positionX, positionY;
    private TextView textView;
    private int index;
    /**
     * Next index to hand out, and public, so outside code can change it. Reset it with setCount
     * whenever setItems is called, or indices stop matching list positions: after setItems with an
     * empty list and count still 3, the next item gets index 3 at position 0.
     */
    public static int count = 0;
    private static double zoomX, zoomY;
    private String dragDropItemName;

    public DragDropItem() {
    }

    public DragDropItem(RelativeLayout layout, double positionX, double positionY, double width, double height) {
        index = count;
        this.layout = layout;
        this.positionX = positionX;
        this.positionY = positionY;
        this.height = height;
        this.width = width;
        items.add(this);
        count++;
    }

    public static void setZoomX(double zoomX) {
        DragDropItem.zoomX = zoomX;
    }

    public static void setCount(int count) {
        DragDropItem.count = count;
    }

    public static void setItems(ArrayList<DragDropItem> items) {
        DragDropItem.items = items;
    }

    public static void setZoomY(double zoomY) {
        DragDropItem.zoomY = zoomY;
    }

    public static void setSelectedItems(ArrayList<OptionItem> selectedItems) {
        DragDropItem.selectedItems = selectedItems;
    }

    public static ArrayList<DragDropItem> getItems() {
        return items;
    }

    public static ArrayList<OptionItem> getSelectedItems() {
        return selectedItems;
    }

    public static double getZoomX() {
        return zoomX;
    }

    public static double getZoomY() {
        return zoomY;
    }

    public static int getCount() {
        return count;
    }

    /**
     * A non-finite double makes put throw, which is printed here, and the partly filled object is
     * returned. A null name leaves its key out.
     */
    public JSONObject toJson() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("pHeight", height);
            jObj.put("pWidth", width);
            jObj.put("pPositionX", positionX);
            jObj.put("pPositionY", positionY);
            jObj.put("pDragDropItemName", dragDropItemName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }

    public void setDragDropItemName(String itemName) {
        this.dragDropItemName = itemName;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    public int getIndex() {
        return index;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public String getDragDropItemName() {
        return dragDropItemName;
    }

    public TextView getTextView() {
        return textView;
    }

}
