/*
 * Lets the user edit a window's panes by drag and drop and keeps running sash, door-sash and frame
 * totals for it. Starting totals, sizes and marble and bag-profile data arrive as intent extras in
 * onCreate. Long-pressing a palette image starts a drag whose clip text is that image's type tag.
 * Each pane image listens for the drag, and on drop its DragDropItem, found through the static
 * DragDropItem list by tag, gets the new type name and image. updateTotals removes the pane's old
 * contribution before the change and adds the new one after it.
 */
package com.dalvavia.pvcmobile.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.view.View.DragShadowBuilder;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.VerticalTextView;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;
import com.dalvavia.pvcmobile.pricing.DragDropItem;
import com.dalvavia.pvcmobile.pricing.OptionItem;

import java.util.ArrayList;

public class PencereDuzenleActivity extends Activity implements
		View.OnDragListener, View.OnLongClickListener {

	WindowDbAdapter dbAdapter;

	/**
	 * Static, so it is shared by every instance; it holds the type tag read from the last drop's
	 * clip data.
	 */
	private static String dragTag = null;
	private ImageView sagdanView, soldanView, sagyukariView, solyukariView,
			yukaridanView, vasistasView, dortluView,
			solaSurguluView, sagaSurguluView, volswagenSagaView,
			volswagenSolaView, ikiliView, lambriView, buzlucamView, sineklikView;

	private Button saveButton, removeButton;
	private CheckBox marbleCheckBox;

	private Button doorButton;

	double scaleX, scaleY;

	/**
	 * Hold the hovered pane's background and image between ACTION_DRAG_ENTERED and
	 * ACTION_DRAG_EXITED so the hover tint can be undone.
	 */
	Drawable savedBackground;
	Drawable savedDrawable;

	/**
	 * Running totals start from the intent extras and change only through updateTotals and
	 * refreshTotals.
	 */
	double totalSash = 0.0;
	double totalDoorSash = 0.0;
	double totalFrame;
	/**
	 * Starts at 0; refreshTotals sets it to the marble length from the intent.
	 */
	double extraTotal = 0.0;

	double windowWidth, windowHeight;

	@SuppressWarnings("rawtypes")
	ArrayList items = new ArrayList();
	RelativeLayout editWindowLayout;

	String windowInfos;

	String label = "";
	private String windowName;
	private String bagProfilePositions;
	private double marbleLength;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView, or Android throws; the
		// fullscreen flag is set at the same point.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		// get data from intent

		Intent i = getIntent();
		pencerePid = i.getStringExtra("_id");
		totalFrame = i.getDoubleExtra("pToplamCerceve", 0.0);
		totalSash = i.getDoubleExtra("pToplamKanat", 0.0);
		totalDoorSash = i.getDoubleExtra("pToplamKapiKanat", 0.0);
		windowWidth = i.getDoubleExtra("pen", 0.0);
		windowHeight = i.getDoubleExtra("pboy", 0.0);
		windowName = i.getStringExtra("pname");
		windowInfos = i.getStringExtra("pinfos");
		// The marble length arrives as a string, so a missing or non-numeric extra makes this line
		// throw and onCreate fails.
		marbleLength = Double.parseDouble(i.getStringExtra("pMermerUzunlugu"));
		bagProfilePositions = i.getStringExtra("pBagProfilPozisyonlari");

		// DragDropItem keeps its items, selection and count in static state. Resetting them before
		// panes are added stops items from a window opened earlier from being matched by
		// findIndex, and restarts the count at 0.
		DragDropItem.setSelectedItems(new ArrayList<OptionItem>());
		DragDropItem.setItems(new ArrayList<DragDropItem>());
		DragDropItem.setCount(0);
		setContentView(R.layout.dragdrop);

		findViews();

		editWindowLayout = (RelativeLayout) findViewById(R.id.editWindow);
		// Both helpers add views to editWindowLayout, so they must run after it is looked up.
		addMarbleCheckBox();
		addBagProfileChecks();
		// post queues the loader on the UI thread, so it runs only after onCreate has returned.
		editWindowLayout.post(new LoadWindowItemsRunnable(this));
	}
	
	/**
	 * Linear search of the static item list, comparing each item's layout tag as a string with the
	 * given tag. It returns the first match or -1, and callers use the index directly.
	 */
	int findIndex(
			String tag) {
		ArrayList<DragDropItem> items = DragDropItem.getItems(); 
		for (int i = 0, l = items.size() - 1; i <= l; i++) {
			if (items.get(i).getLayout().getTag().toString().equals(tag)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * FIT_XY stretches the drawable to the pane's bounds whatever its aspect ratio, and the border
	 * background outlines the cell.
	 */
	void applyImage(ImageView element, int drawableResource){
		element.setImageResource(drawableResource);
		element.setBackground(getResources().getDrawable(
				R.drawable.border));
		element.setScaleType(ScaleType.FIT_XY);
	}
	
	/**
	 * Maps a stored type name to its drawable when a saved pane is redrawn. Empty, null-free but
	 * unknown names hit the default case and leave the image as inflated.
	 */
	private void showTypeImage(ImageView element, String text){
		switch(text){

		case "SAGDAN" : 
			applyImage(element, R.drawable.sagdan_mavili);
			break;
		case "SAGDAN_SINEKLIK" : 
			applyImage(element, R.drawable.sagdan_sineklik);
			break;
		case "SOLDAN" : 
			applyImage(element, R.drawable.soldan_mavili);
			break;
		case "SOLDAN_SINEKLIK" : 
			applyImage(element, R.drawable.soldan_sineklik);
			break;
		case "SAGYUKARI" : 
			applyImage(element, R.drawable.sagyukari_mavili);
			break;
		case "SAGYUKARI_SINEKLIK" : 
			applyImage(element, R.drawable.sagyukari_sineklik);
			break;
		case "SOLYUKARI" : 
			applyImage(element, R.drawable.solyukari_mavili);
			break;
		case "SOLYUKARI_SINEKLIK" : 
			applyImage(element, R.drawable.solyukari_sineklik);
			break;
		case "YUKARIDAN" : 
			applyImage(element, R.drawable.yukaridan_mavili);
			break;
		case "VASISTAS" : 
			applyImage(element, R.drawable.vasistas_mavili);
			break;
		case "VASISTAS_SINEKLIK" : 
			applyImage(element, R.drawable.vasistas_sineklik);
			break;
		case "YUKARIDAN_SINEKLIK" : 
			applyImage(element, R.drawable.yukaridan_sineklik);
			break;
		case "DORTLU" : 
			applyImage(element, R.drawable.dortlu_mavili);
			break;
		case "VOLSWAGENSAGA" : 
			applyImage(element, R.drawable.volswagen_saga_mavili);
			break;
		case "VOLSWAGENSAGA_SINEKLIK" : 
			applyImage(element, R.drawable.volswagen_saga_sineklik);
			break;
		case "DORTLU_SINEKLIK" : 
			applyImage(element, R.drawable.dortlu_sineklik);
			break;
		case "SAGASURGULU" : 
			applyImage(element, R.drawable.le_mavili);
			break;
		case "SAGASURGULU_SINEKLIK" : 
			applyImage(element, R.drawable.le_sineklik);
			break;
		case "SOLASURGULU" : 
			applyImage(element, R.drawable.tersle_mavili);
			break;
		case "SOLASURGULU_SINEKLIK" : 
			applyImage(element, R.drawable.tersle_sineklik);
			break;
		case "VOLSWAGENSOLA" : 
			applyImage(element, R.drawable.volswagen_sola_mavili);
			break;
		case "VOLSWAGENSOLA_SINEKLIK" : 
			applyImage(element, R.drawable.volswagen_sola_sineklik);
			break;
		case "IKILI" : 
			applyImage(element, R.drawable.ikili_mavili);
			break;
		case "IKILI_SINEKLIK" : 
			applyImage(element, R.drawable.ikili_sineklik);
			break;
		case "LAMBRI" : 
			applyImage(element, R.drawable.lambri_mavili);
			break;
		case "TEK_KAPI" : 
			applyImage(element, R.drawable.tek_kapi);
			break;
		case "TEK_KAPI_LAMBRI" : 
			applyImage(element, R.drawable.tek_kapi_lambri);
			break;
		case "UST_KAPI" : 
			applyImage(element, R.drawable.kapi_ust);
			break;
		case "UST_KAPI_LAMBRI" : 
			applyImage(element, R.drawable.ust_kapi_lambri);
			break;
		case "ALT_KAPI" : 
			applyImage(element, R.drawable.kapi_alt);
			break;
		case "ALT_KAPI_LAMBRI" : 
			applyImage(element, R.drawable.lambri_alt_mavili);
			break;
		case "BUZLUCAM" : 
			applyImage(element, R.drawable.buzlucam_mavili);
			break;
		case "TEK_KAPI_BUZLUCAM" : 
			applyImage(element, R.drawable.tek_kapi_buzlucam);
			break;
		case "ALT_KAPI_BUZLUCAM" : 
			applyImage(element, R.drawable.alt_kapi_buzlucam);
			break;
		case "UST_KAPI_BUZLUCAM" : 
			applyImage(element, R.drawable.ust_kapi_buzlucam);
			break;
		
		default :
			break;
		}
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	final void addWindowView(RelativeLayout layout, double x, double y,
			double width, double height, int id, String text) {
		// A new row from ic_pencere is inflated for each pane and placed on the given layout with
		// absolute margins.
		View v = getLayoutInflater().inflate(R.layout.ic_pencere, null);
		RelativeLayout windowLayout = (RelativeLayout) v
				.findViewById(R.id.icPencere);
		windowLayout.setBackground(getResources().getDrawable(R.drawable.border));
		windowLayout.setTag(id);
		((TextView) windowLayout.findViewById(R.id.ic_pencere_en)).setText(""
				+ width);
		((VerticalTextView) windowLayout.findViewById(R.id.ic_pencere_boy))
				.setText("" + height);
		
		ImageView windowImage = (ImageView) windowLayout.findViewById(R.id.image);
		showTypeImage(windowImage, text);

		// The image tag must equal the layout tag set above. onDrag, updateFilter and clearFilter
		// pass the image's tag to findIndex, which compares it with each item's layout tag. Both
		// values equal DragDropItem.getCount() when LoadWindowItemsRunnable adds the pane.
		windowImage.setTag(DragDropItem.getCount());
		// Window units become pixels through scaleX and scaleY. With scaleX 2.0, a pane 100 wide
		// at x 50 gets a width of 200 px and a left margin of 100 px; fractions are truncated by
		// the int cast.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (scaleX * width), (int) (scaleY * height));
		params.leftMargin = (int) (scaleX * x);
		params.topMargin = (int) (scaleY * y);

		// Every pane image shares this activity as drag listener and one click listener, so panes
		// are told apart only by their tags.
		windowImage.setOnDragListener(this);
		windowImage.setOnClickListener(itemClickListener);

		layout.addView(windowLayout, params);

		DragDropItem dragDropItem = new DragDropItem(windowLayout, x, y, width,
				height);
		dragDropItem.setDragDropItemName(text);
	}

	// mevcut pencere tipine sineklik ekler
	private void addScreen(DragDropItem screenForSetting, ImageView layout) {
		// Only the type names in the switch get a screen. Names that already end in _SINEKLIK, and
		// LAMBRI or BUZLUCAM, fall through unchanged, keeping both image and name.
		String currentItem = screenForSetting.getDragDropItemName();

		if (currentItem == null || currentItem.equals("")) {
			Toast.makeText(getApplicationContext(),
					R.string.bos_pencereye_sineklik_koyamazsiniz, Toast.LENGTH_LONG)
					.show();
			return;
		}

		switch (currentItem) {
		case "SAGDAN":
			applyImage(layout, R.drawable.sagdan_sineklik);
			screenForSetting.setDragDropItemName("SAGDAN_SINEKLIK");
			break;
		case "SOLDAN":
			applyImage(layout, R.drawable.soldan_sineklik);
			screenForSetting.setDragDropItemName("SOLDAN_SINEKLIK");
			break;
		case "SAGYUKARI":
			applyImage(layout, R.drawable.sagyukari_sineklik);
			screenForSetting.setDragDropItemName("SAGYUKARI_SINEKLIK");
			break;
		case "SOLYUKARI":
			applyImage(layout, R.drawable.solyukari_sineklik);
			screenForSetting.setDragDropItemName("SOLYUKARI_SINEKLIK");
			break;
		case "YUKARIDAN":
			applyImage(layout, R.drawable.yukaridan_sineklik);
			screenForSetting.setDragDropItemName("YUKARIDAN_SINEKLIK");
			break;
		case "VASISTAS":
			// vasistas sineklik koy
			applyImage(layout, R.drawable.vasistas_sineklik);
			screenForSetting.setDragDropItemName("VASISTAS_SINEKLIK");
			break;
		case "DORTLU":
			// sineklik koy
			applyImage(layout, R.drawable.dortlu_sineklik);
			screenForSetting.setDragDropItemName("DORTLU_SINEKLIK");
			break;
		case "SAGASURGULU":
			// le sineklik koy
			applyImage(layout, R.drawable.le_sineklik);
			screenForSetting.setDragDropItemName("SAGASURGULU_SINEKLIK");
			break;
		case "SOLASURGULU":
			// ters le
			applyImage(layout, R.drawable.tersle_sineklik);
			screenForSetting.setDragDropItemName("SOLASURGULU_SINEKLIK");
			break;
		case "VOLSWAGENSAGA":
			applyImage(layout, R.drawable.volswagen_saga_sineklik);
			screenForSetting.setDragDropItemName("VOLSWAGENSAGA_SINEKLIK");
			break;
		case "VOLSWAGENSOLA":
			applyImage(layout, R.drawable.volswagen_sola_sineklik);
			screenForSetting.setDragDropItemName("VOLSWAGENSOLA_SINEKLIK");
			break;
		case "IKILI":
			applyImage(layout, R.drawable.ikili_sineklik);
			screenForSetting.setDragDropItemName("IKILI_SINEKLIK");
			break;
		}
	}

	// pencere tipine gore kanat, kapi kanadi ve cerceve toplamlarini gunceller
	void updateTotals(DragDropItem item, boolean isAdd) {

		// Called with false before a pane's type changes and with true after, so the net change
		// equals the new contribution minus the old. Turning a 100 by 150 SAGDAN into IKILI gives
		// -500 then +800, a net sash change of +300.
		String itemText = item.getDragDropItemName();

		// A pane with no type contributes nothing either way.
		if (itemText == null || itemText.equals("")) {

		} else {

			double sashSign = 0;
			double doorSashSign = 0;
			double frameSign = 0;

			// Sash is a perimeter, 2 x height + 2 x width, so a cell 100 wide and 150 high gives
			// 500. IKILI, with or without a screen, counts two extra heights, giving 800. UST_KAPI
			// counts one width as door sash (400) and takes that width off the frame (-100).
			// ALT_KAPI and UST_KAPI are tested before the plain KAPI check because both contain
			// KAPI. LAMBRI is an exact match, so TEK_KAPI_LAMBRI lands in a door branch. The other
			// _SINEKLIK names fall into the generic sash branch.
			if (itemText.startsWith("IKILI")) {
				sashSign += 2. * item.getWidth() + 4. * item.getHeight();
			} else if (itemText.equals("LAMBRI")
					|| itemText.equals("SINEKLIK")) {

			} else if (itemText.contains("ALT_KAPI")) {
				doorSashSign += 2. * item.getHeight() + 2. * item.getWidth();
			} else if (itemText.contains("UST_KAPI")) {
				doorSashSign += 2. * item.getHeight() + item.getWidth();
				frameSign -= item.getWidth();
			} else if (itemText.contains("KAPI")) {
				doorSashSign += 2. * item.getHeight() + 2. * item.getWidth();
			} else {
				sashSign += 2. * item.getHeight() + 2. * item.getWidth();
			}

			if (isAdd) {
				totalSash += sashSign;
				totalDoorSash += doorSashSign;
				totalFrame += frameSign;

			} else {

				totalSash -= sashSign;
				totalDoorSash -= doorSashSign;
				totalFrame -= frameSign;

			}

		}

	}

	View dropTarget;

	/**
	 * Shared by every pane image that addWindowView creates.
	 */
	View.OnClickListener itemClickListener = new ToggleSelectionClickListener(this);

	ArrayList<ImageView> selectedViews = new ArrayList<ImageView>();

	private void findViews() {
		lambriView = (ImageView) findViewById(R.id.lambri);
		sagdanView = (ImageView) findViewById(R.id.sagdan);
		soldanView = (ImageView) findViewById(R.id.soldan);
		sagyukariView = (ImageView) findViewById(R.id.sagyukari);
		solyukariView = (ImageView) findViewById(R.id.solyukari);
		yukaridanView = (ImageView) findViewById(R.id.yukaridan);
		vasistasView = (ImageView) findViewById(R.id.vasistas);
		dortluView = (ImageView) findViewById(R.id.dortlu);
		solaSurguluView = (ImageView) findViewById(R.id.solaSurgulu);
		sagaSurguluView = (ImageView) findViewById(R.id.sagaSurgulu);
		volswagenSagaView = (ImageView) findViewById(R.id.volswagenSaga);
		volswagenSolaView = (ImageView) findViewById(R.id.volswagenSola);
		ikiliView = (ImageView) findViewById(R.id.ikili);
		sineklikView = (ImageView) findViewById(R.id.sineklik);
		buzlucamView = (ImageView) findViewById(R.id.buzlucam);
		removeButton = (Button) findViewById(R.id.btnKaldir);
		saveButton = (Button) findViewById(R.id.btnKaydet);
		doorButton = (Button) findViewById(R.id.btnKapiYap);
	}

	void setListeners() {

		sagdanView.setOnLongClickListener(this);
		soldanView.setOnLongClickListener(this);
		sagyukariView.setOnLongClickListener(this);
		solyukariView.setOnLongClickListener(this);
		yukaridanView.setOnLongClickListener(this);
		vasistasView.setOnLongClickListener(this);
		dortluView.setOnLongClickListener(this);
		solaSurguluView.setOnLongClickListener(this);
		sagaSurguluView.setOnLongClickListener(this);
		volswagenSagaView.setOnLongClickListener(this);
		volswagenSolaView.setOnLongClickListener(this);
		ikiliView.setOnLongClickListener(this);
		lambriView.setOnLongClickListener(this);
		sineklikView.setOnLongClickListener(this);
		buzlucamView.setOnLongClickListener(this);

		doorButton.setOnClickListener(new DoorButtonClickListener(this));
		saveButton.setOnClickListener(new SaveWindowClickListener(this));
		removeButton.setOnClickListener(new ClearSelectionClickListener(this));
		// The check box must already exist, so addMarbleCheckBox has to run before this method.
		marbleCheckBox.setOnCheckedChangeListener(new MarbleCheckedListener(this));
	}

	// Sets the running totals and the marble length to the values the window was opened with.
	void refreshTotals() {
		totalFrame = getIntent().getDoubleExtra("pToplamCerceve", 0.0);
		totalSash = getIntent().getDoubleExtra("pToplamKanat", 0.0);
		totalDoorSash = getIntent().getDoubleExtra("pToplamKapiKanat", 0.0);
		extraTotal = marbleLength;
	}

	final void addMarbleCheckBox() {
		marbleCheckBox = new CheckBox(getApplicationContext());

		// Size is in raw pixels, 130 by 130, pinned to the bottom of the edit layout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				130, 130);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		editWindowLayout.addView(marbleCheckBox, params);

		// The box is checked before setListeners attaches MarbleCheckedListener, so the initial
		// state does not change extraTotal. After a toggle, extraTotal becomes the window width or 0.
		if (marbleLength>0) {
			marbleCheckBox.setChecked(true);
		} else {
			marbleCheckBox.setChecked(false);
		}
	}

	final void addBagProfileChecks() {

		// Positions are joined with underscores. The string "120.5_300" gives two checked,
		// non-clickable boxes, 200 px square, at left margins 120 and 300. An empty string adds
		// none.
		if (!bagProfilePositions.equals("")) {

			String[] arr = bagProfilePositions.split("_");

			for (int i = 0; i < arr.length; i++) {
				CheckBox bagProfilCheckBox = new CheckBox(getApplicationContext());
				bagProfilCheckBox.setChecked(true);
				bagProfilCheckBox.setClickable(false);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						200, 200);
				params.leftMargin = (int) Double.parseDouble(arr[i]);

				editWindowLayout.addView(bagProfilCheckBox, params);
			}
		}
	}

	void showKapiButton() {
		Button button = (Button) findViewById(R.id.btnKapiYap);
		button.setVisibility(View.VISIBLE);
	}

	String pencerePid;

	/**
	 * Marks a pane as selected. An empty pane gets a translucent background, and a typed pane gets
	 * its image multiplied by a translucent blue filter. clearFilter undoes each case in turn.
	 */
	void updateFilter(ImageView layout) {

		String tag = layout.getTag().toString();
		int index = findIndex(tag);
		DragDropItem dragDropItem = DragDropItem.getItems().get(index);
		String itemName = dragDropItem.getDragDropItemName();

		if (itemName == null || itemName.equals("")) {
			layout.setBackgroundColor(Color.parseColor("#2621386c"));
		} else {
			layout.setColorFilter(0x2600AEFF, PorterDuff.Mode.MULTIPLY);
		}

	}

	void hideKapiButton() {
		Button button = (Button) findViewById(R.id.btnKapiYap);
		button.setVisibility(View.INVISIBLE);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	void clearFilter(ImageView layout) {

		String tag = layout.getTag().toString();
		int index = findIndex(tag);
		DragDropItem dragDropItem = DragDropItem.getItems().get(index);

		String itemName = dragDropItem.getDragDropItemName();

		// An empty pane's border was replaced by the tint in updateFilter, so it is put back here.
		// A typed pane only needs its filter removed.
		if (itemName == null || itemName.equals("")) {

			layout.setBackground(getResources().getDrawable(R.drawable.border));
			layout.setColorFilter(null);
		} else {

			layout.setColorFilter(null);

		}

	}

	void showKaldirButton() {
		removeButton.setVisibility(View.VISIBLE);
	}

	void hideKaldirButton() {
		Button button = (Button) findViewById(R.id.btnKaldir);
		button.setVisibility(View.INVISIBLE);
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public boolean onDrag(View v, DragEvent event) {
		boolean shouldReturn = false;

		switch (event.getAction()) {
		// Returning true here registers the pane to receive the rest of the drag's events,
		// including the drop.
		case DragEvent.ACTION_DRAG_STARTED:
			v.invalidate();
			shouldReturn = true;
			break;

		case DragEvent.ACTION_DRAG_ENTERED: {
			// The drawable and background are saved on enter so that EXITED can put them back
			// after the hover tint.
			savedBackground = v.getBackground();
			savedDrawable = ((ImageView)v).getDrawable();
			// A new drawable, so the saved one keeps its colour.
			v.setBackground(new ColorDrawable(Color.parseColor("#2621386c")));
			shouldReturn = true;
			v.invalidate();
		}
			break;
		case DragEvent.ACTION_DRAG_EXITED: {
			// Records the last pane the drag passed out of.
			dropTarget = v;
			((ImageView) v).setImageDrawable(savedDrawable);
			v.setBackground(savedBackground);
			shouldReturn = true;
			v.invalidate();
		}
			break;
		case DragEvent.ACTION_DROP: {
			// The first clip item's text is the palette tag that onLongClick put into the clip
			// data.
			dragTag = event.getClipData().getItemAt(0).getText().toString();
			
			
			// The pane image's tag is its item key, matching the layout tag that findIndex
			// compares against.
			int index = findIndex(
					v.getTag().toString());
			
			DragDropItem item = DragDropItem.getItems().get(index);
			
			String itemName = item.getDragDropItemName();
		
			final TextView textView = item.getTextView();
			if (textView != null) {
				// Any text view attached to the item is taken off the layout before the type
				// changes.
				editWindowLayout.removeView(textView);
			}

			if (itemName == null || itemName.equals("")) {
			} else {
				// Takes the old type's contribution off the totals before the name is replaced.
				updateTotals(item, false);
			}

			// An unknown tag changes nothing. A SINEKLIK dropped on an empty pane only shows a
			// toast. In both cases the name is unchanged, so the re-add below cancels the
			// subtraction and the net change is zero.
			switch (dragTag) {
			case "SAGDAN":
				applyImage((ImageView) v, R.drawable.sagdan_mavili);
				item.setDragDropItemName("SAGDAN");
				break;
			case "SOLDAN":
				applyImage((ImageView) v, R.drawable.soldan_mavili);
				item.setDragDropItemName("SOLDAN");
				break;
			case "SAGYUKARI":
				applyImage((ImageView) v, R.drawable.sagyukari_mavili);
				item.setDragDropItemName("SAGYUKARI");
				break;
			case "SOLYUKARI":
				applyImage((ImageView) v, R.drawable.solyukari_mavili);
				item.setDragDropItemName("SOLYUKARI");
				break;
			case "YUKARIDAN":
				applyImage((ImageView) v, R.drawable.yukaridan_mavili);
				item.setDragDropItemName("YUKARIDAN");
				break;
			case "VASISTAS":
				applyImage((ImageView) v, R.drawable.vasistas_mavili);
				item.setDragDropItemName("VASISTAS");
				break;
			case "DORTLU":
				applyImage((ImageView) v, R.drawable.dortlu_mavili);
				item.setDragDropItemName("DORTLU");
				break;
			case "VOLSWAGENSAGA":
				applyImage((ImageView) v, R.drawable.volswagen_saga_mavili);
				item.setDragDropItemName("VOLSWAGENSAGA");
				break;
			case "SAGASURGULU":
				applyImage((ImageView) v, R.drawable.le_mavili);
				item.setDragDropItemName("SAGASURGULU");
				break;
			case "SOLASURGULU":
				applyImage((ImageView) v, R.drawable.tersle_mavili);
				item.setDragDropItemName("SOLASURGULU");
				break;
			case "VOLSWAGENSOLA":
				applyImage((ImageView) v, R.drawable.volswagen_sola_mavili);
				item.setDragDropItemName("VOLSWAGENSOLA");
				break;
			case "IKILI":
				applyImage((ImageView) v, R.drawable.ikili_mavili);
				item.setDragDropItemName("IKILI");
				break;
			case "LAMBRI":
				applyImage((ImageView) v, R.drawable.lambri_mavili);
				item.setDragDropItemName("LAMBRI");
				break;
			case "BUZLUCAM":
				applyImage((ImageView)v, R.drawable.buzlucam_mavili);
				item.setDragDropItemName("BUZLUCAM");
				break;
			case "SINEKLIK":
				addScreen(item, (ImageView) v);
				break;
			};
			
			
			((ImageView) v).setBackgroundColor(Color
					.parseColor("#00000000"));

			shouldReturn = true;
			
			// Adds the new type's contribution. A screen on SAGDAN becomes SAGDAN_SINEKLIK, which
			// falls in the same generic sash branch, so its perimeter is removed and added back
			// with no net change.
			updateTotals(item, true);

			v.invalidate();
		}
			break;

		}

		return shouldReturn;
	}

	@Override
	public boolean onLongClick(View v) {

		// select the tag
		String tag = v.getTag().toString();

		if (tag != null) {
			DragShadowBuilder shadow = null;
			ClipData data = ClipData.newPlainText("TAG", tag);
			if (tag.equals("SAGDAN")) {
				shadow = new DragShadowBuilder(sagdanView);
			} else if (tag.equals("SOLDAN")) {
				shadow = new DragShadowBuilder(soldanView);
			} else if (tag.equals("SAGYUKARI")) {
				shadow = new DragShadowBuilder(sagyukariView);
			} else if (tag.equals("SOLYUKARI")) {
				shadow = new DragShadowBuilder(solyukariView);
			} else if (tag.equals("YUKARIDAN")) {
				shadow = new DragShadowBuilder(yukaridanView);
			} else if (tag.equals("VASISTAS")) {
				shadow = new DragShadowBuilder(vasistasView);
			} else if (tag.equals("DORTLU")) {
				shadow = new DragShadowBuilder(dortluView);
			} else if (tag.equals("SAGASURGULU")) {
				shadow = new DragShadowBuilder(sagaSurguluView);
			} else if (tag.equals("SOLASURGULU")) {
				shadow = new DragShadowBuilder(solaSurguluView);
			} else if (tag.equals("VOLSWAGENSOLA")) {
				shadow = new DragShadowBuilder(volswagenSolaView);
			} else if (tag.equals("VOLSWAGENSAGA")) {
				shadow = new DragShadowBuilder(volswagenSagaView);
			} else if (tag.equals("IKILI")) {
				shadow = new DragShadowBuilder(ikiliView);
			}  else if (tag.equals("LAMBRI")) {
				shadow = new DragShadowBuilder(lambriView);
			} else if (tag.equals("SINEKLIK")) {
				shadow = new DragShadowBuilder(sineklikView);
			} else if (tag.equals("BUZLUCAM")) {
				shadow = new DragShadowBuilder(buzlucamView);
			}

			v.startDrag(data, shadow, null, 0);
			// Returning false reports the long click as not consumed after the drag has started.
			return false;
		}

		return false;
	}

}
