package com.dalvavia.pvcmobile.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.pricing.DragDropItem;

import java.util.ArrayList;

/**
 * Checks the size fields and starts the split screen for a new window.
 */
class WindowCreateClickListener implements View.OnClickListener {
    final PencereOlusturActivity activity;

    WindowCreateClickListener(PencereOlusturActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String en = this.activity.enField.getText().toString();
        String boy = this.activity.boyField.getText().toString();
        String name = this.activity.isimField.getText().toString();

        // Width and height are required; the name may be empty.
        if (en != null && !en.equals("") && boy != null && !boy.equals("")) {

            // DragDropItem keeps its items and count in static state, and the split screen its undo
            // steps, so they are reset here, or panels from the previous window would carry over.
            DragDropItem.setItems(new ArrayList<DragDropItem>());
            PencereBolActivity.undoStack.clear();

            DragDropItem.setCount(0);
            Intent intent = new Intent(this.activity, PencereBolActivity.class);
            // Width and height go on as the raw strings typed, not parsed.
            intent.putExtra("pen", en);
            intent.putExtra("pboy", boy);
            intent.putExtra("pname", name);
            this.activity.startActivity(intent);
        } else {
            Toast.makeText(this.activity.getApplicationContext(), R.string.alanlari_bos_birakma, Toast.LENGTH_SHORT).show();
        }
    }
}
