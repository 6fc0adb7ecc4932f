/*
 * Click handler that ends the MusteriDuzenleActivity it was built with by calling finish on it.
 */
package com.dalvavia.pvcmobile.Activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
	final MusteriDuzenleActivity activity;

	FinishOnClickListener(MusteriDuzenleActivity a) {
		this.activity = a;
	}
	
	 @Override
	 public void onClick(View v2) {
		 this.activity.finish();
		}
}
