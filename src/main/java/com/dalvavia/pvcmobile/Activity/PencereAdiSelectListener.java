package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the selected entry of items into the activity's camTipi. pos indexes items directly,
 * so the array must follow the spinner's own entry order.
 */
class PencereAdiSelectListener implements AdapterView.OnItemSelectedListener {
	final PencereDuzenleAyarlarActivity activity;
	final String[] items;

	PencereAdiSelectListener(
			PencereDuzenleAyarlarActivity arg1, String[] arg2) {
		this.activity = arg1;
		this.items = arg2;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		this.activity.camTipi = this.items[pos];
	}

	/**
	 * Nothing is cleared here, so camTipi keeps its last selected value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
