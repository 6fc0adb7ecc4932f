package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the selected entry of items into the activity's pervazTipi. pos indexes items directly,
 * so the array must follow the spinner's own entry order.
 */
class PencereNotuSelectListener implements AdapterView.OnItemSelectedListener {
	final PencereDuzenleAyarlarActivity activity;
	final String[] items;

	PencereNotuSelectListener(
			PencereDuzenleAyarlarActivity a, String[] arg2) {
		this.activity = a;
		this.items = arg2;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		this.activity.pervazTipi = this.items[pos];
	}

	/**
	 * Nothing is cleared here, so pervazTipi keeps its last selected value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
