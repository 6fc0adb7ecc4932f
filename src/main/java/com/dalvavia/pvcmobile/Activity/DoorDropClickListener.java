/*
 * Turns one or two selected panels of the drag-and-drop window into door panels when the door view
 * is tapped. Each chosen panel must be empty or hold LAMBRI or BUZLUCAM, and its name becomes a
 * matching door name with a matching image. The old name's totals are removed from the activity,
 * the new name's totals are added, and each panel is passed to the item click handler. One panel
 * becomes a single door; with two, the panel with the smaller Y becomes the upper door and the
 * other the lower. Any other selection count only shows a message.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.pricing.DragDropItem;

class DoorDropClickListener implements View.OnClickListener {
    final SurukleBirakActivity activity;

    DoorDropClickListener(SurukleBirakActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        // The count is read once, so the branch is chosen before any item click handling can
        // change checkItems.
        int chcount = this.activity.checkItems.size();

        if (chcount == 1) {
            ImageView check = this.activity.checkItems.get(0);
            // The view's tag is turned into an index into DragDropItem's static item list, so the
            // tags and that list must stay in step.
            int pozisyon = this.activity.indexOfTag(check.getTag().toString());
            DragDropItem item = DragDropItem.getItems().get(pozisyon);
            String dragDropName = item.getDragDropItemName();
            // Only an empty panel or one filled with LAMBRI or BUZLUCAM can become a door. Any
            // other name, such as an existing door name, goes to the message instead.
            if (dragDropName == null || dragDropName.equals("")
                    || dragDropName.equals("LAMBRI")
                    || dragDropName.equals("BUZLUCAM")) {
                // An empty panel has no totals to remove, so only the two filled cases call
                // updateTotals(item, false) before renaming. For example, a LAMBRI panel loses its
                // LAMBRI totals, becomes TEK_KAPI_LAMBRI, and gains the new totals after the
                // click.
                if(dragDropName == null || dragDropName.equals("")){
                    item.setDragDropItemName("TEK_KAPI");
                    activity.setFitImage(check, R.drawable.tek_kapi);
                }
                else if(dragDropName.equals("LAMBRI")){
                    this.activity.updateTotals(item, false);
                    item.setDragDropItemName("TEK_KAPI_LAMBRI");
                    activity.setFitImage(check, R.drawable.tek_kapi_lambri);
                }
                else{
                    this.activity.updateTotals(item, false);
                    item.setDragDropItemName("TEK_KAPI_BUZLUCAM");
                    activity.setFitImage(check, R.drawable.tek_kapi_buzlucam);
                }

                // The view goes to the item click handler, as a tap on it would, before the new
                // totals are added.
                this.activity.itemClickListener.onClick(check);
                this.activity.updateTotals(item, true);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), R.string.kapi_yapabilirsiniz, Toast.LENGTH_LONG).show();

            }

        } else if (chcount == 2) {

            // Both views and both items are read before either one is clicked, so the second panel
            // is already held when the first click handling runs.
            ImageView check = this.activity.checkItems.get(0);
            int pozisyon = this.activity.indexOfTag(check.getTag().toString());
            DragDropItem item = DragDropItem.getItems().get(pozisyon);
            String dragDropName = item.getDragDropItemName();

            ImageView check2 = this.activity.checkItems.get(1);
            int pozisyon2 = this.activity.indexOfTag(check2.getTag().toString());
            DragDropItem item2 = DragDropItem.getItems().get(pozisyon2);
            String dragDropName2 = item2.getDragDropItemName();

            // Both panels must pass the same test. If either one fails, neither panel is changed.
            if ((dragDropName == null || dragDropName.equals("")
                    || dragDropName.equals("LAMBRI")
                    || dragDropName.equals("BUZLUCAM"))
                    && (dragDropName2 == null || dragDropName2.equals("")
                    || dragDropName2.equals("LAMBRI")
                    || dragDropName2.equals("BUZLUCAM"))) {
                //ust alt kapı lambri buzlucam
                // A filled panel's totals are removed under its old name first; an empty one has
                // none.
                this.activity.updateTotals(item, false);
                if(dragDropName == null || dragDropName.equals("")){
                    // Upper or lower comes from comparing Y positions. With item at Y 0 and item2
                    // at Y 200, item gets an UST name and item2 an ALT name. If the Y values are
                    // equal, both panels take the ALT branch.
                    if(item.getPositionY() < item2.getPositionY()){
                        item.setDragDropItemName("UST_KAPI");
                        activity.setFitImage(check, R.drawable.kapi_ust);
                    }
                    else{
                        item.setDragDropItemName("ALT_KAPI");
                        activity.setFitImage(check, R.drawable.kapi_alt);
                    }
                }
                else if(dragDropName.equals("LAMBRI")){
                    if(item.getPositionY() < item2.getPositionY()){
                        item.setDragDropItemName("UST_KAPI_LAMBRI");
                        activity.setFitImage(check, R.drawable.ust_kapi_lambri);
                    }
                    else{
                        item.setDragDropItemName("ALT_KAPI_LAMBRI");
                        activity.setFitImage(check, R.drawable.lambri_alt_mavili);
                    }
                }
                else{
                    if(item.getPositionY() < item2.getPositionY()){
                        item.setDragDropItemName("UST_KAPI_BUZLUCAM");
                        activity.setFitImage(check, R.drawable.ust_kapi_buzlucam);
                    }
                    else{
                        item.setDragDropItemName("ALT_KAPI_BUZLUCAM");
                        activity.setFitImage(check, R.drawable.alt_kapi_buzlucam);
                    }
                }
                // Unlike the single-panel case, here the new totals are added before the item
                // click.
                this.activity.updateTotals(item, true);

                this.activity.itemClickListener.onClick(check);

                // The second panel's old totals are removed only after the first panel is done. As
                // with the first, an empty panel has none to remove.
                this.activity.updateTotals(item2, false);
                if(dragDropName2 == null || dragDropName2.equals("")){
                    // The comparison is mirrored, so item2 is the upper door only when its Y is
                    // strictly smaller.
                    if(item2.getPositionY() < item.getPositionY()){
                        item2.setDragDropItemName("UST_KAPI");
                        activity.setFitImage(check2, R.drawable.kapi_ust);
                    }
                    else{
                        item2.setDragDropItemName("ALT_KAPI");
                        activity.setFitImage(check2, R.drawable.kapi_alt);
                    }
                }
                else if(dragDropName2.equals("LAMBRI")){
                    if(item2.getPositionY() < item.getPositionY()){
                        item2.setDragDropItemName("UST_KAPI_LAMBRI");
                        activity.setFitImage(check2, R.drawable.ust_kapi_lambri);
                    }
                    else{
                        item2.setDragDropItemName("ALT_KAPI_LAMBRI");
                        activity.setFitImage(check2, R.drawable.lambri_alt_mavili);
                    }
                }
                else{
                    if(item2.getPositionY() < item.getPositionY()){
                        item2.setDragDropItemName("UST_KAPI_BUZLUCAM");
                        activity.setFitImage(check2, R.drawable.ust_kapi_buzlucam);
                    }
                    else{
                        item2.setDragDropItemName("ALT_KAPI_BUZLUCAM");
                        activity.setFitImage(check2, R.drawable.alt_kapi_buzlucam);
                    }
                }

                this.activity.updateTotals(item2, true);

                this.activity.itemClickListener.onClick(check2);
            } else {
                Toast.makeText(this.activity.getApplicationContext(), R.string.kapi_yapabilirsiniz, Toast.LENGTH_LONG).show();

            }

        } else {
            // This branch is reached with zero or more than two panels selected. The selection
            // listener also calls hideKapiButton when more than two are selected.
            Toast.makeText(this.activity.getApplicationContext(), R.string.iki_pencereyi_kapi_yapabilirsiniz, Toast.LENGTH_LONG).show();

        }
    }
}
