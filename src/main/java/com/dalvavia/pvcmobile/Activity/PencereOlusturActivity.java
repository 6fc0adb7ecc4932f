/*
 * Sets up a form of three text fields and a create button, handing the activity to a
 * WindowCreateClickListener, and publishes itself through a static field. Touches that no view
 * consumes hide the soft keyboard.
 */
package com.dalvavia.pvcmobile.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.dalvavia.pvcmobile.R;

public class PencereOlusturActivity extends SherlockActivity {

	/**
	 * Each onCreate overwrites this reference, so it points to the most recently created instance,
	 * and this class never clears it.
	 */
	public static Activity instance;

	EditText enField, boyField, isimField;

	Button btnOlustur;
	
	ActionBar actionBar; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_pencere_olustur);
		
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		instance = this;		
		
		// getSupportActionBar comes from the Sherlock base class, which supplies an action bar on
		// platform versions without a native one.
		actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.activity_pencere_olustur);

		enField = (EditText) findViewById(R.id.txtEnBilgisi);
		boyField = (EditText) findViewById(R.id.txtBoyBilgisi);
		isimField = (EditText) findViewById(R.id.txtIsimBilgisi);

		btnOlustur = (Button) findViewById(R.id.btnOlustur);
		btnOlustur.setOnClickListener(new WindowCreateClickListener(PencereOlusturActivity.this));
	}
	
	/**
	 * Runs for touches that no view consumes, and returns true to report the event as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

	    return true;
	}
}
