/*
 * Toggles a tapped panel in or out of the activity's selection list, matching panels by tag. It
 * then sets the remove and door views by the new count: none hides both, one or two shows both,
 * and more than two shows only remove.
 */
package com.dalvavia.pvcmobile.Activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

class DragDropSelectClickListener implements View.OnClickListener {
    final SurukleBirakActivity activity;

    DragDropSelectClickListener(SurukleBirakActivity activity) {
        this.activity = activity;
    }
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {

        String tag = v.getTag().toString();
        boolean isThereView = false;
        int listSize = this.activity.checkItems.size();
        int position = -1;
        // Views are matched by tag text, not by identity, so two views with the same tag count as
        // a single selection.
        for (int i = 0; i < listSize; i++) {
            String innerTag = this.activity.checkItems.get(i).getTag().toString();
            if (tag.equals(innerTag)) {
                isThereView = true;
                position = i;
                break;
            }
        }

        if (isThereView) {
            if (position != -1) {
                this.activity.checkItems.remove(position);
                ImageView img = (ImageView) v;
                this.activity.unmarkView(img);
            }
        } else {
            // v must be an ImageView, because it is cast and stored as one.
            this.activity.checkItems.add((ImageView) v);
            ImageView img = (ImageView) v;

            this.activity.markSelected(img);
        }
        int count = this.activity.checkItems.size();
        if (count == 0) {
            this.activity.hideKaldirButton();
            this.activity.hideKapiButton();
        }
        // The door view stays visible only for one or two panels, which are the counts the door
        // listener acts on.
        if (count == 1) {
            this.activity.showKaldirButton();
            this.activity.showKapiButton();
        } else if (count == 2) {
            this.activity.showKaldirButton();
            this.activity.showKapiButton();
        } else if (count > 2) {
            this.activity.showKaldirButton();
            this.activity.hideKapiButton();
        }
    }
}
