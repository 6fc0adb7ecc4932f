package com.dalvavia.pvcmobile.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the selected entry of items into the activity's bagProfili. pos indexes items directly,
 * so the array must follow the spinner's own entry order.
 */
class PencereResmiSelectListener implements AdapterView.OnItemSelectedListener {
	final PencereDuzenleAyarlarActivity activity;
	final String[] items;

	PencereResmiSelectListener(
			PencereDuzenleAyarlarActivity a, String[] arg2) {
		this.activity = a;
		this.items = arg2;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		this.activity.bagProfili = this.items[pos];
	}

	/**
	 * Nothing is cleared here, so bagProfili keeps its last selected value.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
