/*
 * Click handler that ends the PencereDuzenleAyarlarActivity it was built with by calling finish,
 * whatever view was clicked.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;

class PencereAyarFinishListener implements View.OnClickListener {
	final PencereDuzenleAyarlarActivity activity;

	  PencereAyarFinishListener(PencereDuzenleAyarlarActivity a) {
	  	this.activity = a;
	  }
	 @Override
	 public void onClick(View v) {
		 this.activity.finish();
	 }
}
