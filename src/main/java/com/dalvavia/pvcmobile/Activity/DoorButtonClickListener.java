/*
 * Turns the selected panes in PencereDuzenleActivity into door parts. With one pane selected, a
 * blank pane becomes TEK_KAPI, and a LAMBRI or BUZLUCAM pane becomes the matching TEK_KAPI
 * variant. With two selected, each pane gets an UST_ or ALT_ door name by comparing the two Y
 * positions, and it keeps its LAMBRI or BUZLUCAM fill. A pane holding any other name, or any other
 * selection count, is refused with a toast. Each changed pane has its old totals removed, its name
 * and image set, its totals added back, and is then deselected through itemClickListener.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.pricing.DragDropItem;

class DoorButtonClickListener implements View.OnClickListener {

    final PencereDuzenleActivity activity;

    DoorButtonClickListener(PencereDuzenleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        int selectedViewsCount = activity.selectedViews.size();

        if (selectedViewsCount == 1) {
            final ImageView secilenView = activity.selectedViews.get(0);
            int selectedIndex = activity.findIndex(secilenView.getTag().toString());
            DragDropItem item = DragDropItem.getItems().get(selectedIndex);
            String dragDropItemName = item.getDragDropItemName();

            // Only a blank pane or one filled with LAMBRI or BUZLUCAM may become a door; a pane
            // that already has a door name or another name falls through to the toast below.
            if (dragDropItemName == null || dragDropItemName.equals("") || dragDropItemName.equals("LAMBRI") || dragDropItemName.equals("BUZLUCAM")) {

                // A filled pane has its totals subtracted under its old name before the rename. A
                // blank pane has nothing to subtract and goes straight to TEK_KAPI.
                if (dragDropItemName != null && !dragDropItemName.equals("")) {

                    if (dragDropItemName.equals("LAMBRI")) {

                        activity.updateTotals(item, false);
                        item.setDragDropItemName("TEK_KAPI_LAMBRI");
                        activity.applyImage(secilenView, R.drawable.tek_kapi_lambri);

                    } else {

                        activity.updateTotals(item, false);
                        item.setDragDropItemName("TEK_KAPI_BUZLUCAM");
                        activity.applyImage(secilenView, R.drawable.tek_kapi_buzlucam);
                    }

                } else {
                    item.setDragDropItemName("TEK_KAPI");
                    activity.applyImage(secilenView, R.drawable.tek_kapi);

                }

                // Totals are added back only after the rename, so updateTotals receives the item
                // with its door name.
                activity.itemClickListener.onClick(secilenView);
                activity.updateTotals(item, true);
            } else {
                Toast.makeText(activity.getApplicationContext(), R.string.kapi_yapabilirsiniz,
                        Toast.LENGTH_LONG).show();

            }

        } else if (selectedViewsCount == 2) {
            // Which view is alt and which is ust comes only from selection order; the door name
            // each one gets is decided by the Y comparison below, not by these variable names.
            final ImageView altView = activity.selectedViews.get(0);
            int altindex = activity.findIndex(altView.getTag().toString());
            DragDropItem altAdi = DragDropItem.getItems().get(altindex);
            String altDragDropItem = altAdi.getDragDropItemName();

            final ImageView ustView = activity.selectedViews.get(1);
            int ustindex = activity.findIndex(ustView.getTag().toString());
            DragDropItem ustAdi = DragDropItem.getItems().get(ustindex);
            String ustDragDropItem = ustAdi.getDragDropItemName();

            // Both panes must pass the same blank, LAMBRI or BUZLUCAM test; if either fails,
            // neither pane is changed and only the toast is shown.
            if ((altDragDropItem == null || altDragDropItem.equals("")
                    || altDragDropItem.equals("LAMBRI") || altDragDropItem.equals("BUZLUCAM"))
                    && (ustDragDropItem == null || ustDragDropItem.equals("")
                    || ustDragDropItem.equals("LAMBRI") || ustDragDropItem
                    .equals("BUZLUCAM"))) {

                if (altDragDropItem != null && !altDragDropItem.equals("")) {
                    // A filled pane's totals are removed under its old name first, as for one pane.
                    activity.updateTotals(altAdi, false);
                    if (altDragDropItem.equals("LAMBRI")) {

                        // The pane with the smaller Y gets the UST_ name. Example: Y 0 against Y
                        // 120 makes this pane UST_ and the other ALT_. With equal Y values both
                        // tests fail, so both panes become ALT_.
                        if (altAdi.getPositionY() < ustAdi.getPositionY()) {

                            altAdi.setDragDropItemName("UST_KAPI_LAMBRI");
                            activity.applyImage(altView, R.drawable.ust_kapi_lambri);

                        } else {

                            altAdi.setDragDropItemName("ALT_KAPI_LAMBRI");
                            activity.applyImage(altView, R.drawable.lambri_alt_mavili);

                        }

                    } else {

                        if (altAdi.getPositionY() < ustAdi.getPositionY()) {

                            altAdi.setDragDropItemName("UST_KAPI_BUZLUCAM");
                            activity.applyImage(altView,
                                    R.drawable.ust_kapi_buzlucam);

                        } else {

                            altAdi.setDragDropItemName("ALT_KAPI_BUZLUCAM");
                            activity.applyImage(altView,
                                    R.drawable.alt_kapi_buzlucam);

                        }
                    }

                } else {

                    // A blank pane becomes a plain door part with no fill suffix.
                    if (altAdi.getPositionY() < ustAdi.getPositionY()) {

                        altAdi.setDragDropItemName("UST_KAPI");
                        activity.applyImage(altView, R.drawable.kapi_ust);

                    } else {

                        altAdi.setDragDropItemName("ALT_KAPI");
                        activity.applyImage(altView, R.drawable.kapi_alt);

                    }
                }

                // The first pane is finished, with totals added and the view deselected, before
                // the second pane is touched.
                activity.updateTotals(altAdi, true);
                activity.itemClickListener.onClick(altView);

                // The second pane goes through the same steps with the comparison mirrored, so two
                // panes with different Y values end up as one UST_ and one ALT_.
                if (ustDragDropItem != null && !ustDragDropItem.equals("")) {
                    activity.updateTotals(ustAdi, false);

                    if (ustDragDropItem.equals("LAMBRI")) {

                        if (ustAdi.getPositionY() < altAdi.getPositionY()) {
                            ustAdi.setDragDropItemName("UST_KAPI_LAMBRI");
                            activity.applyImage(ustView, R.drawable.ust_kapi_lambri);

                        } else {
                            ustAdi.setDragDropItemName("ALT_KAPI_LAMBRI");
                            activity.applyImage(ustView, R.drawable.lambri_alt_mavili);

                        }

                    } else {

                        if (ustAdi.getPositionY() < altAdi.getPositionY()) {
                            ustAdi.setDragDropItemName("UST_KAPI_BUZLUCAM");
                            activity.applyImage(ustView,
                                    R.drawable.ust_kapi_buzlucam);

                        } else {
                            ustAdi.setDragDropItemName("ALT_KAPI_BUZLUCAM");
                            activity.applyImage(ustView,
                                    R.drawable.alt_kapi_buzlucam);

                        }
                    }

                } else {

                    if (ustAdi.getPositionY() < altAdi.getPositionY()) {
                        ustAdi.setDragDropItemName("UST_KAPI");
                        activity.applyImage(ustView, R.drawable.kapi_ust);

                    } else {
                        ustAdi.setDragDropItemName("ALT_KAPI");
                        activity.applyImage(ustView, R.drawable.kapi_alt);

                    }
                }

                activity.updateTotals(ustAdi, true);
                activity.itemClickListener.onClick(ustView);
            } else {
                Toast.makeText(activity.getApplicationContext(),
                        R.string.kapi_yapabilirsiniz, Toast.LENGTH_LONG).show();


            }
        } else {
            // With no panes selected, or more than two, no door can be formed.
            Toast.makeText(activity.getApplicationContext(),
                    R.string.iki_pencereyi_kapi_yapabilirsiniz,
                    Toast.LENGTH_LONG).show();
        }
    }
}
