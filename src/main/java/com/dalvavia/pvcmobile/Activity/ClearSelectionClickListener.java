/*
 * Empties every selected pane in PencereDuzenleActivity. For each selected view it finds the
 * matching DragDropItem through its tag and subtracts the item from the totals if it holds a name.
 * It then blanks the name, removes the item's text view and image, and deselects the view through
 * the activity's item click listener.
 */
package com.dalvavia.pvcmobile.Activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.dalvavia.pvcmobile.pricing.DragDropItem;

class ClearSelectionClickListener implements View.OnClickListener {

    final PencereDuzenleActivity activity;

    ClearSelectionClickListener(PencereDuzenleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(final View v) {

        // The count is read once before the loop because each pass shrinks selectedViews; a loop
        // that tested size() on every pass would stop halfway.
        int selectedViewsCount = activity.selectedViews.size();

        for (int i = 0; i < selectedViewsCount; ++i) {

            // the click listener below deselects the view, so the next one moves to index 0
            final ImageView secilenView = activity.selectedViews.get(0);
            int selectedIndex = activity.findIndex(secilenView.getTag().toString());
            DragDropItem item = DragDropItem.getItems().get(selectedIndex);

            if (item.getDragDropItemName() != null && !item.getDragDropItemName().equals("")) {
                activity.updateTotals(item, false);
            }

            item.setDragDropItemName("");

            if(item.getTextView() != null)
                activity.editWindowLayout.removeView(item.getTextView());
            // Resource id 0 clears the image, so the pane shows empty.
            secilenView.setImageResource(0);

            activity.itemClickListener.onClick(secilenView);

        }
    }

}
