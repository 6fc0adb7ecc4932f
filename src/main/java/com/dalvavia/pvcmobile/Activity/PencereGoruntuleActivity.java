/*
 * Draws a full-screen, read-only picture of a window from values passed in the intent: overall
 * width and height, a length that decides whether a bottom marker appears, and an
 * underscore-separated list of horizontal positions. onCreate only parses these and posts a
 * WindowLoadRunnable to the container, so the drawing work runs later on the UI thread.
 * addWindowView places one pane in the container, scaled by scaleX and scaleY, and picks its
 * picture through setWindowImageByType. addMermerMarker and addBagProfileChecks overlay fixed-size
 * check boxes that are checked and not clickable.
 */
package com.dalvavia.pvcmobile.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.VerticalTextView;

import org.json.JSONArray;

public class PencereGoruntuleActivity extends Activity{
	
	JSONArray jsonItems;
	
	RelativeLayout showWindow;
	
	String pinfos,bagProfilPozisyonlari;
	
	/**
	 * scaleX and scaleY convert model units into pixels and are not assigned in this class; they
	 * must be set before addWindowView runs, because at their default 0.0 every pane would get
	 * zero size and zero margins.
	 */
	double penEn,penBoy,mermerUzunlugu,scaleX,scaleY;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
				
		// requestWindowFeature has to come before setContentView, which the framework enforces by
		// throwing, so title removal and the full-screen flags are set first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.pencere_goruntule_layout);
		
		Intent intent = getIntent();
		pinfos = intent.getStringExtra("pinfos");
		// parseDouble throws NumberFormatException on non-numeric text and NullPointerException
		// when the extra is missing, so all three extras must be present as numeric strings.
		penEn = Double.parseDouble(intent.getStringExtra("pen"));
		penBoy = Double.parseDouble(intent.getStringExtra("pboy"));
		mermerUzunlugu = Double.parseDouble(intent.getStringExtra("pMermerUzunlugu"));
		bagProfilPozisyonlari = intent.getStringExtra("pBagProfilPozisyonlari");
		
		showWindow = (RelativeLayout)findViewById(R.id.showWindow);
		
		jsonItems = null;
				
		// post queues the runnable on the UI thread instead of running it now, so it executes
		// after onCreate has returned and the content view is in place.
		showWindow.post(new WindowLoadRunnable(PencereGoruntuleActivity.this));
		
	}
	
	/**
	 * setBackground exists only from API 16, which is why the TargetApi annotation is here; each
	 * call inflates a fresh copy of ic_pencere.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	final void addWindowView(RelativeLayout showWindow,double left,double top,double width,double height,String imageInfo) {
		View rowView = getLayoutInflater().inflate(R.layout.ic_pencere, null);
		RelativeLayout pencere = (RelativeLayout)rowView.findViewById(R.id.icPencere);
		pencere.setBackground(getResources().getDrawable(R.drawable.border));
		((TextView) pencere.findViewById(R.id.ic_pencere_en)).setText(width + "");
		((VerticalTextView) pencere.findViewById(R.id.ic_pencere_boy)).setText(height + "");
		View imageView;
		// A pane with a null or empty image code keeps whatever the ic_pencere layout defines for
		// its image view.
		if(imageInfo!=null&&!imageInfo.equals("")) {
			imageView = pencere.findViewById(R.id.image);
			setWindowImageByType((ImageView)imageView, imageInfo);
		}
		
		// With scaleX = 2 and scaleY = 1.5, a pane of width 120 and height 80 at left 60 becomes
		// 240 by 120 pixels with a left margin of 120, and the casts drop any fraction. The labels
		// above show the unscaled numbers as Java prints doubles, for example "120.0".
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) (width * scaleX), (int) (height * scaleY));
		lp.leftMargin = (int) (left * scaleX);
		lp.topMargin = (int) (top * scaleY);
		showWindow.addView(pencere, lp);
	}
	
	/**
	 * Maps an image code to a drawable. A code with no matching case leaves the image view
	 * untouched because there is no default branch, and a null code would throw in a string
	 * switch, which the caller's check avoids.
	 */
	private void setWindowImageByType(ImageView image,String imageType) {		
		switch(imageType){
		case "BUZLUCAM":
			setWindowImageResource(image,R.drawable.buzlucam_mavili);
			break;
		case "TEK_KAPI_BUZLUCAM":
			setWindowImageResource(image,R.drawable.tek_kapi_buzlucam);
			break;
		case "ALT_KAPI_BUZLUCAM":
			setWindowImageResource(image,R.drawable.alt_kapi_buzlucam);
			break;
		case "UST_KAPI_BUZLUCAM":
			setWindowImageResource(image,R.drawable.ust_kapi_buzlucam);
			break;
		case "SAGDAN":
			setWindowImageResource(image,R.drawable.sagdan_mavili);
			break;
		case "SAGDAN_SINEKLIK":
			setWindowImageResource(image,R.drawable.sagdan_sineklik);
			break;
		case "SOLDAN":
			setWindowImageResource(image,R.drawable.soldan_mavili);
			break;
		case "SOLDAN_SINEKLIK":
			setWindowImageResource(image,R.drawable.soldan_sineklik);
			break;
		case "SAGYUKARI":
			setWindowImageResource(image,R.drawable.sagyukari_mavili);
			break;
		case "SAGYUKARI_SINEKLIK":
			setWindowImageResource(image,R.drawable.sagyukari_sineklik);
			break;
		case "SOLYUKARI":
			setWindowImageResource(image,R.drawable.solyukari_mavili);
			break;
		case "SOLYUKARI_SINEKLIK":
			setWindowImageResource(image,R.drawable.solyukari_sineklik);
			break;
		case "YUKARIDAN":
			setWindowImageResource(image,R.drawable.yukaridan_mavili);
			break;
		case "VASISTAS":
			setWindowImageResource(image,R.drawable.vasistas_mavili);
			break;
		case "VASISTAS_SINEKLIK":
			setWindowImageResource(image,R.drawable.vasistas_sineklik);
			break;
		case "YUKARIDAN_SINEKLIK":
			setWindowImageResource(image,R.drawable.yukaridan_sineklik);
			break;
		case "DORTLU":
			setWindowImageResource(image,R.drawable.dortlu_mavili);
			break;
		case "DORTLU_SINEKLIK":
			setWindowImageResource(image,R.drawable.dortlu_sineklik);
			break;
		case "SAGASURGULU":
			setWindowImageResource(image,R.drawable.le_mavili);
			break;
		case "SAGASURGULU_SINEKLIK":
			setWindowImageResource(image,R.drawable.le_sineklik);
			break;
		case "SOLASURGULU":
			setWindowImageResource(image,R.drawable.tersle_mavili);
			break;
		case "SOLASURGULU_SINEKLIK":
			setWindowImageResource(image,R.drawable.tersle_sineklik);
			break;
		case "VOLSWAGENSAGA":
			setWindowImageResource(image,R.drawable.volswagen_saga);
			break;
		case "VOLSWAGENSAGA_SINEKLIK":
			setWindowImageResource(image,R.drawable.volswagen_saga_sineklik);
			break;
		case "VOLSWAGENSOLA":
			setWindowImageResource(image,R.drawable.volswagen_sola);
			break;
		case "VOLSWAGENSOLA_SINEKLIK":
			setWindowImageResource(image,R.drawable.volswagen_sola_sineklik);
			break;
		case "IKILI":
			setWindowImageResource(image,R.drawable.ikili_mavili);
			break;
		case "IKILI_SINEKLIK":
			setWindowImageResource(image,R.drawable.ikili_sineklik);
			break;
		case "LAMBRI":
			setWindowImageResource(image,R.drawable.lambri_mavili);
			break;
		case "TEK_KAPI":
			setWindowImageResource(image,R.drawable.tek_kapi);
			break;
		case "TEK_KAPI_LAMBRI":
			setWindowImageResource(image,R.drawable.tek_kapi_lambri);
			break;
		case "UST_KAPI":
			setWindowImageResource(image,R.drawable.kapi_ust);
			break;
		case "UST_KAPI_LAMBRI":
			setWindowImageResource(image,R.drawable.ust_kapi_lambri);
			break;
		case "ALT_KAPI":
			setWindowImageResource(image,R.drawable.kapi_alt);
			break;
		case "ALT_KAPI_LAMBRI":
			setWindowImageResource(image,R.drawable.lambri_alt_mavili);
			break;
		}
	}
	
	private void setWindowImageResource(ImageView image,int resource){
		image.setImageResource(resource);
		image.setBackground(getResources().getDrawable(R.drawable.border));
		// FIT_XY stretches the drawable to the view's exact bounds regardless of its aspect ratio.
		image.setScaleType(ImageView.ScaleType.FIT_XY);
	}
	
	/**
	 * Adds the marker only for a positive length. Its size is 130 by 130 raw pixels, not
	 * density-scaled, and with no horizontal rule it sits at the left of the container's bottom
	 * edge.
	 */
	final void addMermerMarker(){
		if(mermerUzunlugu>0){
			CheckBox mermerMarkerCheckBox = new CheckBox(getApplicationContext());
			mermerMarkerCheckBox.setChecked(true);
			mermerMarkerCheckBox.setClickable(false);
			RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(130,130);
			layoutParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			showWindow.addView(mermerMarkerCheckBox,layoutParameters);
		}
	}
	
	/**
	 * For "150.5_300", this adds two 200 by 200 pixel check boxes at left margins 150 and 300 and
	 * top 0; positions are used as pixels without scaleX. An empty string adds nothing, a null
	 * string throws on equals, and a non-numeric piece throws NumberFormatException.
	 */
	final void addBagProfileChecks(){
		if(!bagProfilPozisyonlari.equals("")){
			String[] bagProfilePositions = bagProfilPozisyonlari.split("_");
			for(int j=0;j<bagProfilePositions.length;j++){
				CheckBox bagProfilePositionCheckBox = new CheckBox(getApplicationContext());
				bagProfilePositionCheckBox.setChecked(true);
				bagProfilePositionCheckBox.setClickable(false);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(200,200);
				layoutParams.leftMargin = (int)(Double.parseDouble(bagProfilePositions[j]));				
				showWindow.addView(bagProfilePositionCheckBox,layoutParams);
			}
		}
	}

}
