package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the selected entry of items into the activity's profilRengi. pos indexes items directly,
 * so the array must follow the spinner's own entry order.
 */
class PencereKoduSelectListener implements AdapterView.OnItemSelectedListener {
	final PencereDuzenleAyarlarActivity activity;
	final String[] items;

	PencereKoduSelectListener(
			PencereDuzenleAyarlarActivity a, String[] arg2) {
		this.activity = a;
		this.items = arg2;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		this.activity.profilRengi = this.items[pos];
	}

	/**
	 * Nothing is cleared here, so profilRengi keeps its last selected value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
