/*
 * Empties every selected panel when the clear view is tapped. Named panels lose their totals, the
 * name is reset to empty, any text view is removed from the edit window, the image is cleared, and
 * the panel is passed to the item click handler.
 */
package com.dalvavia.pvcmobile.Activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.dalvavia.pvcmobile.pricing.DragDropItem;

class DragDropClearClickListener implements View.OnClickListener {
    final SurukleBirakActivity activity;

    DragDropClearClickListener(SurukleBirakActivity activity) {
        this.activity = activity;
    }
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        // The count is fixed before the loop because each pass shrinks checkItems.
        int chcount = this.activity.checkItems.size();

        for (int i = 0; i < chcount; i++) {
            // clicking the item deselects it, so index 0 is always the next selected item
            ImageView check = this.activity.checkItems.get(0);
            int pozisyon = this.activity.indexOfTag(check.getTag().toString());
            DragDropItem item = DragDropItem.getItems().get(pozisyon);
            // Only named panels have totals to remove, so null and empty names skip the call.
            if(item.getDragDropItemName() != null && !item.getDragDropItemName().equals("")){
                this.activity.updateTotals(item, false);
            }
            item.setDragDropItemName("");
            if(item.getTextView() != null){
                this.activity.editWindow.removeView(item.getTextView());
            }
            // Resource id 0 clears the image without loading a drawable.
            check.setImageResource(0);
            this.activity.itemClickListener.onClick(check);
        }
    }
}
