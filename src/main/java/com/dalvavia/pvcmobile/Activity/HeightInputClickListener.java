/*
 * Reads a size from endenBolText and uses it to split the drawing in PencereBolActivity. With no
 * selection the whole column is split through splitColumnAt; otherwise the selected segment is
 * split through splitSegmentAt. Blank or non-numeric text only shows a short toast and leaves the
 * field as it is. Valid input clears the field and hides the soft keyboard before the split.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;

class HeightInputClickListener implements View.OnClickListener {

    final PencereBolActivity activity;

    HeightInputClickListener(PencereBolActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.endenBolText.getText().toString() == null
                || activity.endenBolText.getText().toString().equals("")) {
            Toast.makeText(activity.getApplicationContext(),
                    R.string.en_giriniz, Toast.LENGTH_SHORT).show();
        } else {
            double parcaBoyu;
            try {
                parcaBoyu = Double.parseDouble(activity.endenBolText.getText().toString());
            } catch (NumberFormatException e) {
                // Text that is not a number, such as "." or "-", is treated as empty.
                Toast.makeText(activity.getApplicationContext(), R.string.en_giriniz, Toast.LENGTH_SHORT).show();
                return;
            }
            activity.endenBolText.setText(null);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            if (activity.noSelection == true) {
                activity.splitColumnAt(parcaBoyu);
            } else {
                final int selectedIndex = activity.findSelectedIndex();
                // A result of -1 means there is no segment to split, so nothing happens, even
                // though the field was already cleared above.
                if (selectedIndex != -1) {
                    activity.splitSegmentAt(parcaBoyu, selectedIndex);
                }
            }
        }
    }
}
