/*
 * Shows an editing form for the settings of one stored window record, whose id arrives in the
 * "pen_pid" intent extra. onCreate builds four spinners from localized labels. Each spinner is
 * paired index for index with an array of stored codes. It then reads the record's current codes
 * through WindowDbAdapter, finds each code's index in its code array, preselects that spinner and
 * fills the text field from column 15. Each spinner's listener receives its code array, and the
 * Save and Cancel buttons each receive the activity itself.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;

public class PencereDuzenleAyarlarActivity extends SherlockActivity{
	
	/**
	 * Of these, only pencerePid and the ...Degeri fields are assigned in this class; the ...Degeri
	 * fields hold the codes read from the database in onCreate.
	 */
	String pencerePid,profilRengi,camTipi,pervazTipi,guvenlikKilidi,bagProfili,camTipiDegeri,profilRengiDegeri,pervazTipiDegeri,guvenlikKilidiDegeri,bagProfiliDegeri;
	
	EditText guvenlikKilidiText;
	
	Button btnKaydet,btnIptal;
	
	Spinner camTipiSpinner,profilRengiSpinner,pervazTipiSpinner,bagProfiliSpinner;
	
	/**
	 * These are indexes into the code arrays and, as int fields, start at 0, so a stored code that
	 * matches nothing leaves the first item selected.
	 */
	int camTipiSecimi,profilRengiSecimi,pervazTipiSecimi,bagProfiliSecimi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.activity_pencere_ayarlar);
			
			// Hides the soft keyboard only if some view already holds focus at this point, since
			// getCurrentFocus returns null when none does.
			View view = this.getCurrentFocus();
	        if (view != null) {  
	            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	        }
			
			Intent intent = getIntent();
			
			pencerePid = intent.getStringExtra("pen_pid");
			
			guvenlikKilidiText = (EditText)findViewById(R.id.txtGuvenlikKilidi);
			
			btnKaydet = (Button)findViewById(R.id.btnKaydet);
			btnIptal = (Button)findViewById(R.id.btnIptal);
			
			camTipiSpinner = (Spinner)findViewById(R.id.spinnerCamTipi);
			profilRengiSpinner = (Spinner)findViewById(R.id.spinnerProfilRengi);
			pervazTipiSpinner = (Spinner)findViewById(R.id.spinnerPervazTipi);
			bagProfiliSpinner = (Spinner)findViewById(R.id.spinnerBagProfiliTipi);
			
			// Label order here must match the code order in the value arrays below, because one
			// spinner position is used as the index into both.
			String [] camTipiArray = {getString(R.string.KEY_CAM_CIFT_CAM),getString(R.string.KEY_CAM_ISI_CAM_SINERJI),getString(R.string.KEY_CAM_ISI_CAM_KONFOR)};
			String [] profilRengiArray = {getString(R.string.KEY_PROFIL_BEYAZ),getString(R.string.KEY_PROFIL_RENKLI)};
			String [] pervazTipiArray = {getString(R.string.KEY_PERVAZ_IC),getString(R.string.KEY_PERVAZ_IC_DIS)};
			String [] bagProfiliArray = {getString(R.string.KEY_BAG_PROFIL_BAG),getString(R.string.KEY_BAG_PROFIL_GENIS),getString(R.string.KEY_BAG_PROFIL_KUTU),getString(R.string.KEY_BAG_PROFIL_KUTU_PVC_DEMIR)};
			
			// Stored values, in the same order as the spinner labels above
			String [] camTipiValueArray = {"CAM_CIFT_CAM","CAM_ISI_CAM_SINERJI","CAM_ISI_CAM_KONFOR"};
			String [] profilRengiValueArray = {"PROFIL_BEYAZ","PROFIL_RENKLI"};
			String [] pervazTipiValueArray = {"PERVAZ_IC","PERVAZ_IC_DIS"};
			String [] bagProfiliValueArray = {"BAG_PROFILI","GENIS_BAG_PROFILI","KUTU_PROFILI","KUTU_PROFILI_PVC_DEMIR"};
			
			ArrayAdapter<String> camTipiAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, camTipiArray);
			ArrayAdapter<String> profilRengiAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, profilRengiArray);
			ArrayAdapter<String> pervazTipiAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, pervazTipiArray);
			ArrayAdapter<String> bagProfiliAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, bagProfiliArray);
			
			camTipiSpinner.setAdapter(camTipiAdapter);
			profilRengiSpinner.setAdapter(profilRengiAdapter);
			pervazTipiSpinner.setAdapter(pervazTipiAdapter);
			bagProfiliSpinner.setAdapter(bagProfiliAdapter);
			
			// Each listener gets the activity and the code array belonging to its own spinner, so
			// a selected position can be related to a stored code.
			camTipiSpinner.setOnItemSelectedListener(new PencereAdiSelectListener(PencereDuzenleAyarlarActivity.this, camTipiValueArray));
			profilRengiSpinner.setOnItemSelectedListener(new PencereKoduSelectListener(PencereDuzenleAyarlarActivity.this, profilRengiValueArray));
			pervazTipiSpinner.setOnItemSelectedListener(new PencereNotuSelectListener(PencereDuzenleAyarlarActivity.this, pervazTipiValueArray));
			bagProfiliSpinner.setOnItemSelectedListener(new PencereResmiSelectListener(PencereDuzenleAyarlarActivity.this, bagProfiliValueArray));
			
			Cursor dbCursor;
			
		    WindowDbAdapter windowDatabaseHelper = new WindowDbAdapter(getApplicationContext());
		    windowDatabaseHelper.open();
		    
		    dbCursor = windowDatabaseHelper.searchWindows(pencerePid);
		    
		    // Columns are read by position, so they depend on the column order of the row that
		    // searchWindows returns; column 14 goes to bagProfiliDegeri and column 15 to
		    // guvenlikKilidiDegeri.
		    camTipiDegeri = dbCursor.getString(11);
		    profilRengiDegeri = dbCursor.getString(12);
		    pervazTipiDegeri = dbCursor.getString(13);
		    guvenlikKilidiDegeri = dbCursor.getString(15);
		    bagProfiliDegeri = dbCursor.getString(14);
		    // The values are copied into fields first, so the cursor and the database can be
		    // closed before the views are filled.
		    dbCursor.close();
		    windowDatabaseHelper.close();
		    
		    // This is a linear search for the stored code: "CAM_ISI_CAM_SINERJI" matches at i = 1,
		    // so the second label is shown. equals is called on the array element, so a null
		    // stored value just matches nothing.
		    for (int i=0;i<camTipiValueArray.length;i++){
				if (camTipiValueArray[i].equals(camTipiDegeri)){
					camTipiSecimi = i;
				}			
			}
		    
		    for (int i=0;i<profilRengiValueArray.length;i++){
				if (profilRengiValueArray[i].equals(profilRengiDegeri)){
					profilRengiSecimi = i;
				}			
			}
		    
		    for (int i=0;i<pervazTipiValueArray.length;i++){
				if (pervazTipiValueArray[i].equals(pervazTipiDegeri)){
					pervazTipiSecimi = i;
				}			
			}
		    
		    for (int i=0;i<bagProfiliValueArray.length;i++){
				if (bagProfiliValueArray[i].equals(bagProfiliDegeri)){
					bagProfiliSecimi = i;
				}			
			}
		    
		    // This runs after setAdapter, so each index refers to the items of the adapter built
		    // above.
		    camTipiSpinner.setSelection(camTipiSecimi);
		    profilRengiSpinner.setSelection(profilRengiSecimi);
		    pervazTipiSpinner.setSelection(pervazTipiSecimi);
		    bagProfiliSpinner.setSelection(bagProfiliSecimi);
		    
		    guvenlikKilidiText.setText(guvenlikKilidiDegeri);
		    
		    btnIptal.setOnClickListener(new PencereAyarFinishListener(this));
		    
		    btnKaydet.setOnClickListener(new WindowEditSaveListener(this));
		    
	}

	/**
	 * Called for touches that no child view consumes, such as taps on empty space; it hides the
	 * keyboard and returns true to mark the event handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{

	    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    View view = getCurrentFocus();
	    if (view != null) {
	        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    }

	    return true;
	}
}
