/*
 * Lets the user lay out a window by dragging. A long press on a palette image starts a drag
 * carrying the palette tag, and a drop on a pane image sets that pane's DragDropItem name, swaps
 * its picture and updates the totals. onCreate reads the starting frame total and sizes from the
 * intent, binds the palette, then builds one pane view per entry of DragDropItem.getItems().
 * updateTotals keeps totalWidth, doorTotal and totalFrame in step with the pane names by taking
 * off a pane's old share before adding its new one. Door, save, remove, pane clicks and the toggle
 * checkbox go to separate listener classes given this activity.
 */
package com.dalvavia.pvcmobile.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.VerticalTextView;
import com.dalvavia.pvcmobile.pricing.DragDropItem;
import com.dalvavia.pvcmobile.pricing.OptionItem;

import java.util.ArrayList;

/**
 * Acts both as the drag source handler for the palette images (onLongClick) and as the drop
 * handler for every pane image (onDrag).
 */
public class SurukleBirakActivity
extends Activity
implements View.OnDragListener,
View.OnLongClickListener {
    /**
     * Tag text of the most recent drop, read from the drag's ClipData; static, so it is shared by
     * every instance of the activity.
     */
    private static String draggedTag = null;
    /**
     * penWidth and penHeight come from the "pen" and "pboy" extras and default to 0.0 when absent.
     */
    double penWidth;
    double penHeight;
    /**
     * Starts from the "pToplamCerceve" extra; each pane named with UST_KAPI lowers it by that
     * pane's width.
     */
    double totalFrame;
    private double windowSum;
    String name;
    private Button kapiButton;
    RelativeLayout editWindow;
    /**
     * Single slots for the background and image saved on ACTION_DRAG_ENTERED and put back on
     * ACTION_DRAG_EXITED, so they hold only the pane entered last.
     */
    Drawable savedBackground;
    Drawable savedDrawable;
    View dropTarget;
    private ImageView sagdanView;
    private ImageView soldanView;
    private ImageView sagyukariView;
    private ImageView solyukariView;
    private ImageView yukaridanView;
    private ImageView vasistasView;
    private ImageView dortluView;
    private ImageView solaSurguluView;
    private ImageView sagaSurguluView;
    private ImageView volswagenSagaView;
    private ImageView volswagenSolaView;
    private ImageView ikiliView;
    private ImageView lambriView;
    private ImageView buzlucamView;
    private ImageView sineklikView;
    private Button saveButton;
    private Button removeButton;
    private CheckBox toggleCheckBox;

    private ArrayList<DragDropItem> pencereList;

    /**
     * Running totals built by updateTotals, in the same unit as the items' widths and heights;
     * they start at zero for each activity instance.
     */
    double totalWidth = 0.0;
    double doorTotal = 0.0;
    double extraTotal = 0.0;

    ArrayList<ImageView> checkItems = new ArrayList<>();
    /**
     * Built by collectChecked as each checked option's price followed by an underscore, so prices
     * shown as 12 and 30 give "12_30_".
     */
    String selectedCodes = "";


    /**
     * One listener instance shared by every pane image added in addPencereView.
     */
    View.OnClickListener itemClickListener = new DragDropSelectClickListener(this);

    /**
     * Linear search of DragDropItem.getItems() for the item whose layout tag string equals tag,
     * returning its position or -1. Callers index the list with the result directly, so the tag
     * must belong to an item.
     */
    int indexOfTag(String tag) {
        ArrayList<DragDropItem> list = DragDropItem.getItems();
        // With an empty list n is -1, so the loop does not run and -1 is returned.
        int n = list.size() - 1;
        int idx = 0;
        while (idx <= n) {
            if (list.get(idx).getLayout().getTag().toString().equals(tag)) {
               return idx;
            }
            ++idx;
        }
        return -1;
    }

    /**
     * FIT_XY stretches the picture to the view's exact bounds, ignoring its aspect ratio, since
     * each pane has its own width and height.
     */
    void setFitImage(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Adds a ticked, non-clickable checkbox to editWindow at the given option's position, so
     * editWindow must already be set.
     */
    private void addCheckBox(RelativeLayout.LayoutParams layoutParams) {
        CheckBox checkBox = new CheckBox(this.getApplicationContext());
        checkBox.setChecked(true);
        checkBox.setClickable(false);
        editWindow.addView(checkBox, layoutParams);
    }

    /**
     * Builds one pane from the ic_pencere layout: a bordered box with width and height labels and
     * an image that accepts drops and clicks. TargetApi is needed because View.setBackground
     * exists only from API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addPencereView(RelativeLayout relativeLayout, double px, double py, double width, double height, int idx) {
        View layout = this.getLayoutInflater().inflate(R.layout.ic_pencere, null);
        RelativeLayout cPencere = (RelativeLayout)layout.findViewById(R.id.icPencere);
        cPencere.setBackground(this.getResources().getDrawable(R.drawable.border));
        TextView enTextView = (TextView)cPencere.findViewById(R.id.ic_pencere_en);
        enTextView.setText(width + "");
        VerticalTextView vTextView = (VerticalTextView)cPencere.findViewById(R.id.ic_pencere_boy);
        vTextView.setText(height + "");
        ImageView imageView = (ImageView)cPencere.findViewById(R.id.image);
        // The tag is the item's index value; onDrag, markSelected and unmarkView pass it to
        // indexOfTag to find the pane's item.
        imageView.setTag(DragDropItem.getItems().get(idx).getIndex());
        // Sizes and margins are scaled by the zoom factors and truncated by the int cast: width
        // 100 with zoomX 2.5 gives 250 pixels, and px 40 gives a left margin of 100.
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams((int)(width * DragDropItem.getZoomX()), (int)(height * DragDropItem.getZoomY()));
        rParams.leftMargin = (int)(px * DragDropItem.getZoomX());
        rParams.topMargin = (int)(py * DragDropItem.getZoomY());
        imageView.setOnDragListener(this);
        imageView.setOnClickListener(itemClickListener);
        relativeLayout.addView(cPencere, rParams);
    }

    /**
     * Turns a filled pane into its fly screen variant by swapping the picture and appending
     * "_SINEKLIK" to the name. An empty pane only shows a toast; a name with no case here, such as
     * LAMBRI, BUZLUCAM or one already ending in "_SINEKLIK", leaves both picture and name as they
     * were.
     */
    private void applySineklik(DragDropItem item, ImageView imageView) {
        String itemName = item.getDragDropItemName();
        if (itemName == null || itemName.equals("")) {
            Toast.makeText(this.getApplicationContext(), R.string.bos_pencereye_sineklik_koyamazsiniz, Toast.LENGTH_LONG).show();
            return;
        }
        switch (itemName) {
            case "SAGDAN": {
                this.setFitImage(imageView, R.drawable.sagdan_sineklik);
                item.setDragDropItemName("SAGDAN_SINEKLIK");
                break;
            }
            case "SOLDAN": {
                this.setFitImage(imageView, R.drawable.soldan_sineklik);
                item.setDragDropItemName("SOLDAN_SINEKLIK");
                break;
            }
            case "SAGYUKARI": {
                this.setFitImage(imageView, R.drawable.sagyukari_sineklik);
                item.setDragDropItemName("SAGYUKARI_SINEKLIK");
                break;
            }
            case "SOLYUKARI": {
                this.setFitImage(imageView, R.drawable.solyukari_sineklik);
                item.setDragDropItemName("SOLYUKARI_SINEKLIK");
                break;
            }
            case "YUKARIDAN": {
                this.setFitImage(imageView, R.drawable.yukaridan_sineklik);
                item.setDragDropItemName("YUKARIDAN_SINEKLIK");
                break;
            }
            case "VASISTAS": {
                this.setFitImage(imageView, R.drawable.vasistas_sineklik);
                item.setDragDropItemName("VASISTAS_SINEKLIK");
                break;
            }
            case "DORTLU": {
                this.setFitImage(imageView, R.drawable.dortlu_sineklik);
                item.setDragDropItemName("DORTLU_SINEKLIK");
                break;
            }
            case "VOLSWAGENSAGA": {
                this.setFitImage(imageView, R.drawable.volswagen_saga_sineklik);
                item.setDragDropItemName("VOLSWAGENSAGA_SINEKLIK");
                break;
            }
            case "SAGASURGULU": {
                this.setFitImage(imageView, R.drawable.le_sineklik);
                item.setDragDropItemName("SAGASURGULU_SINEKLIK");
                break;
            }
            case "SOLASURGULU": {
                this.setFitImage(imageView, R.drawable.tersle_sineklik);
                item.setDragDropItemName("SOLASURGULU_SINEKLIK");
                break;
            }
            case "VOLSWAGENSOLA": {
                this.setFitImage(imageView, R.drawable.volswagen_sola_sineklik);
                item.setDragDropItemName("VOLSWAGENSOLA_SINEKLIK");
                break;
            }
            case "IKILI": {
                this.setFitImage(imageView, R.drawable.ikili_sineklik);
                // Last case, so no break is needed.
                item.setDragDropItemName("IKILI_SINEKLIK");
            }
        }
    }

    // Adds (or removes) the profile lengths of the item's window type to the running totals
    void updateTotals(DragDropItem item, boolean add) {
        String itemName = item.getDragDropItemName();
        // Empty or null names contribute nothing, which is why every pane starts with "" in
        // onCreate.
        if (itemName == null || itemName.equals("")) {
            return;
        }
        // Each call computes its share into these locals first, so the same amounts can be added
        // or subtracted below.
        double localTotalWidth = 0.0;
        double localTotalFrame = 0.0;
        double localDoorTotal = 0.0;
        // Two-sash case, with or without a fly screen: 2 widths plus 4 heights. For example,
        // 100 x 150 adds 100*2 + 150*4 = 800.
        if (itemName.startsWith("IKILI")) {
            localTotalWidth = localTotalWidth + (item.getWidth() * 2.0 + item.getHeight() * 4.0);
        } else if (!itemName.equals("LAMBRI") && !itemName.equals("SINEKLIK")) {
            // ALT_KAPI and UST_KAPI are tested before the plain KAPI test because both names also
            // contain "KAPI".
            if (itemName.contains("ALT_KAPI")) {
                localDoorTotal = localDoorTotal + (item.getHeight() * 2.0 + item.getWidth() * 2.0);
            } else if (itemName.contains("UST_KAPI")) {
                // UST_KAPI: both heights and one width go to doorTotal, and that width is taken
                // off totalFrame, so 80 x 200 adds 480 to doorTotal and lowers totalFrame by 80.
                localDoorTotal = localDoorTotal + (item.getHeight() * 2.0 + item.getWidth());
                localTotalFrame = localTotalFrame - item.getWidth();
            } else if (itemName.contains("KAPI")) {
                localDoorTotal = localDoorTotal + (item.getHeight() * 2.0 + item.getWidth() * 2.0);
            } else {
                // Any other name, including BUZLUCAM and the "_SINEKLIK" variants other than
                // IKILI's, adds the full perimeter: 100 x 150 adds 500 to totalWidth.
                localTotalWidth = localTotalWidth + (item.getHeight() * 2.0 + item.getWidth() * 2.0);
            }
        }
        // Removal mirrors addition exactly, so calling with false on an unchanged name and size
        // undoes an earlier call with true.
        if (add) {
            this.totalWidth = this.totalWidth + localTotalWidth;
            this.doorTotal = this.doorTotal + localDoorTotal;
            this.totalFrame = this.totalFrame + localTotalFrame;
        } else {
            this.totalWidth = this.totalWidth - localTotalWidth;
            this.doorTotal = this.doorTotal - localDoorTotal;
            this.totalFrame = this.totalFrame - localTotalFrame;
        }
    }

    /**
     * findViewById searches the content view, so this must run after setContentView and before
     * setListeners.
     */
    private void bindViews() {
        this.lambriView = (ImageView)this.findViewById(R.id.lambri);
        this.sagdanView = (ImageView)this.findViewById(R.id.sagdan);
        this.soldanView = (ImageView)this.findViewById(R.id.soldan);
        this.sagyukariView = (ImageView)this.findViewById(R.id.sagyukari);
        this.solyukariView = (ImageView)this.findViewById(R.id.solyukari);
        this.yukaridanView = (ImageView)this.findViewById(R.id.yukaridan);
        this.vasistasView = (ImageView)this.findViewById(R.id.vasistas);
        this.dortluView = (ImageView)this.findViewById(R.id.dortlu);
        this.solaSurguluView = (ImageView)this.findViewById(R.id.solaSurgulu);
        this.sagaSurguluView = (ImageView)this.findViewById(R.id.sagaSurgulu);
        this.volswagenSagaView = (ImageView)this.findViewById(R.id.volswagenSaga);
        this.volswagenSolaView = (ImageView)this.findViewById(R.id.volswagenSola);
        this.ikiliView = (ImageView)this.findViewById(R.id.ikili);
        this.sineklikView = (ImageView)this.findViewById(R.id.sineklik);
        this.buzlucamView = (ImageView)this.findViewById(R.id.buzlucam);
        this.removeButton = (Button)this.findViewById(R.id.btnKaldir);
        this.saveButton = (Button)this.findViewById(R.id.btnKaydet);
        this.kapiButton = (Button)this.findViewById(R.id.btnKapiYap);
    }

    /**
     * Each palette image gets this activity as long-click handler, which starts the drag; the
     * three buttons get their own listener objects.
     */
    private void setListeners() {
        this.sagdanView.setOnLongClickListener(this);
        this.soldanView.setOnLongClickListener(this);
        this.sagyukariView.setOnLongClickListener(this);
        this.solyukariView.setOnLongClickListener(this);
        this.yukaridanView.setOnLongClickListener(this);
        this.vasistasView.setOnLongClickListener(this);
        this.dortluView.setOnLongClickListener(this);
        this.solaSurguluView.setOnLongClickListener(this);
        this.sagaSurguluView.setOnLongClickListener(this);
        this.volswagenSagaView.setOnLongClickListener(this);
        this.volswagenSolaView.setOnLongClickListener(this);
        this.ikiliView.setOnLongClickListener(this);
        this.lambriView.setOnLongClickListener(this);
        this.sineklikView.setOnLongClickListener(this);
        this.buzlucamView.setOnLongClickListener(this);
        this.kapiButton.setOnClickListener(new DoorDropClickListener(this));
        this.saveButton.setOnClickListener(new WindowFinishClickListener(this));
        this.removeButton.setOnClickListener(new DragDropClearClickListener(this));
    }

    /**
     * Looks up the platform's btn_check drawable by name through Resources.getSystem(); it adds to
     * editWindow, so it runs after that field is set.
     */
    private void initCheckBox() {
        this.toggleCheckBox = new CheckBox(this.getApplicationContext());
        int idResourceId = Resources.getSystem().getIdentifier("btn_check", "drawable", "android");
        this.toggleCheckBox.setButtonDrawable(idResourceId);
        // Pinned to the bottom of the edit area.
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.editWindow.addView(this.toggleCheckBox, rParams);
        this.toggleCheckBox.setOnCheckedChangeListener(new MarbleCheckedChangeListener(this));
    }

    /**
     * Resets selectedCodes, then for each option in DragDropItem.getSelectedItems() whose checkbox
     * is ticked appends its price and marks its spot in editWindow with addCheckBox.
     */
    private void collectChecked() {
        OptionItem optionItem;
        this.selectedCodes = "";
        ArrayList<OptionItem> items = DragDropItem.getSelectedItems();
        int size = items.size();
        int idx = 0;
        while (idx < size) {
            optionItem = items.get(idx);
            if (optionItem.getCheckBox().isChecked()) {
                this.selectedCodes = this.selectedCodes + optionItem.getPrice() + "_";
                this.addCheckBox(optionItem.getLayoutParams());
            }
            ++idx;
        }
    }

    void showKapiButton() {
        ((Button)this.findViewById(R.id.btnKapiYap)).setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the pane found through the view's tag: an empty pane gets a background colour
     * behind it, while a filled pane gets a multiplied colour filter over its picture, which
     * unmarkView clears.
     */
    void markSelected(ImageView view) {
        int idx = this.indexOfTag(view.getTag().toString());
        String itemName = DragDropItem.getItems().get(idx).getDragDropItemName();
        if (itemName == null || itemName.equals("")) {
            view.setBackgroundColor(Color.parseColor("#2621386c"));
        } else {
            view.setColorFilter(0x2600AEFF, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * The button is hidden but keeps its space, so the layout does not shift.
     */
    void hideKapiButton() {
        ((Button)this.findViewById(R.id.btnKapiYap)).setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes markSelected: an empty pane gets its border drawable back and any filter cleared; a
     * filled pane only loses its colour filter, since markSelected did not change its background.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void unmarkView(ImageView view) {
        int idx = this.indexOfTag(view.getTag().toString());
        String itemName = DragDropItem.getItems().get(idx).getDragDropItemName();
        if (itemName == null || itemName.equals("")) {
            view.setBackground(this.getResources().getDrawable(R.drawable.border));
            view.setColorFilter(null);
        } else {
            view.setColorFilter(null);
        }
    }

    /**
     * Uses the removeButton field bound in bindViews, which is the same btnKaldir view that
     * hideKaldirButton looks up by id.
     */
    void showKaldirButton() {
        this.removeButton.setVisibility(View.VISIBLE);
    }

    void hideKaldirButton() {
        ((Button)this.findViewById(R.id.btnKaldir)).setVisibility(View.INVISIBLE);
    }

    /**
     * Order matters beyond the window features: setContentView before bindViews and setListeners,
     * and editWindow before the pane loop, collectChecked and initCheckBox, which all add views to
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.windowSum = 0.0;
        // Missing extras fall back to 0.0; name stays null if "pname" is absent.
        this.totalFrame = this.getIntent().getDoubleExtra("pToplamCerceve", 0.0);
        this.penWidth = this.getIntent().getDoubleExtra("pen", 0.0);
        this.penHeight = this.getIntent().getDoubleExtra("pboy", 0.0);
        this.name = this.getIntent().getStringExtra("pname");
        this.setContentView(R.layout.dragdrop);
        this.bindViews();
        this.setListeners();
        this.editWindow = (RelativeLayout)this.findViewById(R.id.editWindow);
        this.pencereList = DragDropItem.getItems();
        int size = this.pencereList.size();
        int idx = 0;
        while (idx < size) {
            // Every pane starts empty, so updateTotals ignores it until a type is dropped and the
            // first drop subtracts nothing.
            this.pencereList.get(idx).setDragDropItemName("");
            // The loop index is passed so addPencereView can tag the image with that item's index
            // value.
            this.addPencereView(this.editWindow, this.pencereList.get(idx).getPositionX(), this.pencereList.get(idx).getPositionY(), this.pencereList.get(idx).getWidth(), this.pencereList.get(idx).getHeight(), idx);
            ++idx;
        }
        // collectChecked runs before initCheckBox, so the toggle checkbox is added after the
        // option checkboxes.
        this.collectChecked();
        this.initCheckBox();
    }

    /**
     * Runs on each pane image. ACTION_DRAG_STARTED must return true for the view to receive the
     * later events of the drag; actions not handled here, such as ACTION_DRAG_ENDED, return false.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public boolean onDrag(View layoutview, DragEvent dragevent) {
        int idx = 0;
        DragDropItem cItem = null;
        switch (dragevent.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED: {
                // Saves the pane's current background and picture so ACTION_DRAG_EXITED can
                // restore them; only the background is changed for the highlight.
                this.savedBackground = layoutview.getBackground();
                this.savedDrawable = ((ImageView)layoutview).getDrawable();
                // A new drawable, so the saved one keeps its colour.
                layoutview.setBackground(new ColorDrawable(Color.parseColor("#2621386c")));
                layoutview.invalidate();
                return true;
            }
            case DragEvent.ACTION_DRAG_EXITED: {
                // Puts back the image and background saved on enter, which clears the highlight.
                this.dropTarget = layoutview;
                ((ImageView)layoutview).setImageDrawable(this.savedDrawable);
                layoutview.setBackground(this.savedBackground);
                layoutview.invalidate();
                return true;
            }
            case DragEvent.ACTION_DRAG_STARTED: {
                layoutview.invalidate();
                return true;
            }
            case DragEvent.ACTION_DROP: {
                // onLongClick put the palette tag as plain text in the first clip item.
                draggedTag = dragevent.getClipData().getItemAt(0).getText().toString();
                idx = this.indexOfTag(layoutview.getTag().toString());
                cItem = DragDropItem.getItems().get(idx);
                String itemName = cItem.getDragDropItemName();
                // Removes any text view linked to this item from editWindow before the pane is
                // re-filled.
                if (cItem.getTextView() != null) {
                    this.editWindow.removeView(cItem.getTextView());
                }
                // The old name's share comes off first, so a pane changed from SAGDAN to IKILI at
                // 100 x 150 goes from 500 to 800, a net gain of 300.
                if (itemName != null && !itemName.equals("")) {
                    this.updateTotals(cItem, false);
                }
                // Maps the palette tag to a code 0 to 14 used by the next switch; the codes follow
                // that switch, not the order here, so LAMBRI is 12. An unknown tag gives -1, which
                // matches no case.
                switch (draggedTag) {
                    case "LAMBRI": {
                        idx = 12;
                        break;
                    }
                    case "SAGDAN": {
                        idx = 0;
                        break;
                    }
                    case "SOLDAN": {
                        idx = 1;
                        break;
                    }
                    case "SAGYUKARI": {
                        idx = 2;
                        break;
                    }
                    case "SOLYUKARI": {
                        idx = 3;
                        break;
                    }
                    case "YUKARIDAN": {
                        idx = 4;
                        break;
                    }
                    case "VASISTAS": {
                        idx = 5;
                        break;
                    }
                    case "DORTLU": {
                        idx = 6;
                        break;
                    }
                    case "VOLSWAGENSAGA": {
                        idx = 7;
                        break;
                    }
                    case "SAGASURGULU": {
                        idx = 8;
                        break;
                    }
                    case "SOLASURGULU": {
                        idx = 9;
                        break;
                    }
                    case "VOLSWAGENSOLA": {
                        idx = 10;
                        break;
                    }
                    case "IKILI": {
                        idx = 11;
                        break;
                    }
                    case "SINEKLIK": {
                        idx = 13;
                        break;
                    }
                    case "BUZLUCAM": {
                        idx = 14;
                        break;
                    }
                    default: {
                        idx = -1;
                    }
                }
                // For -1, or a fly screen the pane cannot take, name and picture stay the same, so
                // the re-add below restores exactly what was subtracted.
                switch (idx) {
                    case 0: {
                        this.setFitImage((ImageView)layoutview, R.drawable.sagdan_mavili);
                        cItem.setDragDropItemName("SAGDAN");
                        break;
                    }
                    case 1: {
                        this.setFitImage((ImageView)layoutview, R.drawable.soldan_mavili);
                        cItem.setDragDropItemName("SOLDAN");
                        break;
                    }
                    case 2: {
                        this.setFitImage((ImageView)layoutview, R.drawable.sagyukari_mavili);
                        cItem.setDragDropItemName("SAGYUKARI");
                        break;
                    }
                    case 3: {
                        this.setFitImage((ImageView)layoutview, R.drawable.solyukari_mavili);
                        cItem.setDragDropItemName("SOLYUKARI");
                        break;
                    }
                    case 4: {
                        this.setFitImage((ImageView)layoutview, R.drawable.yukaridan_mavili);
                        cItem.setDragDropItemName("YUKARIDAN");
                        break;
                    }
                    case 5: {
                        this.setFitImage((ImageView)layoutview, R.drawable.vasistas_mavili);
                        cItem.setDragDropItemName("VASISTAS");
                        break;
                    }
                    case 6: {
                        this.setFitImage((ImageView)layoutview, R.drawable.dortlu_mavili);
                        cItem.setDragDropItemName("DORTLU");
                        break;
                    }
                    case 7: {
                        this.setFitImage((ImageView)layoutview, R.drawable.volswagen_saga_mavili);
                        cItem.setDragDropItemName("VOLSWAGENSAGA");
                        break;
                    }
                    case 8: {
                        this.setFitImage((ImageView)layoutview, R.drawable.le_mavili);
                        cItem.setDragDropItemName("SAGASURGULU");
                        break;
                    }
                    case 9: {
                        this.setFitImage((ImageView)layoutview, R.drawable.tersle_mavili);
                        cItem.setDragDropItemName("SOLASURGULU");
                        break;
                    }
                    case 10: {
                        this.setFitImage((ImageView)layoutview, R.drawable.volswagen_sola_mavili);
                        cItem.setDragDropItemName("VOLSWAGENSOLA");
                        break;
                    }
                    case 11: {
                        this.setFitImage((ImageView)layoutview, R.drawable.ikili_mavili);
                        cItem.setDragDropItemName("IKILI");
                        break;
                    }
                    case 12: {
                        this.setFitImage((ImageView)layoutview, R.drawable.lambri_mavili);
                        cItem.setDragDropItemName("LAMBRI");
                        break;
                    }
                    case 13: {
                        // For a filled pane the subtraction above used the base name, and the
                        // addition below uses the "_SINEKLIK" name, which is priced as its base.
                        this.applySineklik(cItem, (ImageView)layoutview);
                        break;
                    }
                    case 14: {
                        this.setFitImage((ImageView)layoutview, R.drawable.buzlucam_mavili);
                        cItem.setDragDropItemName("BUZLUCAM");
                    }
                }
                ((ImageView)layoutview).setBackgroundColor(Color.parseColor("#00000000"));
                // Adds the share of the name now on the pane; an empty name adds nothing.
                this.updateTotals(cItem, true);
                layoutview.invalidate();
                return true;
            }
        }
        return false;
    }

    /**
     * Each palette image's tag names its type; the drag shadow is drawn from the palette view for
     * that tag, and the clip carries the tag text to ACTION_DROP.
     */
    @Override
    public boolean onLongClick(View v) {
        String dragTag = v.getTag().toString();
        if (dragTag != null) {
            View.DragShadowBuilder builder = null;
            if (dragTag.equals("SAGDAN")) {
                builder = new View.DragShadowBuilder(this.sagdanView);
            } else if (dragTag.equals("SOLDAN")) {
                builder = new View.DragShadowBuilder(this.soldanView);
            } else if (dragTag.equals("SAGYUKARI")) {
                builder = new View.DragShadowBuilder(this.sagyukariView);
            } else if (dragTag.equals("SOLYUKARI")) {
                builder = new View.DragShadowBuilder(this.solyukariView);
            } else if (dragTag.equals("YUKARIDAN")) {
                builder = new View.DragShadowBuilder(this.yukaridanView);
            } else if (dragTag.equals("VASISTAS")) {
                builder = new View.DragShadowBuilder(this.vasistasView);
            } else if (dragTag.equals("DORTLU")) {
                builder = new View.DragShadowBuilder(this.dortluView);
            } else if (dragTag.equals("SAGASURGULU")) {
                builder = new View.DragShadowBuilder(this.sagaSurguluView);
            } else if (dragTag.equals("SOLASURGULU")) {
                builder = new View.DragShadowBuilder(this.solaSurguluView);
            } else if (dragTag.equals("VOLSWAGENSOLA")) {
                builder = new View.DragShadowBuilder(this.volswagenSolaView);
            } else if (dragTag.equals("VOLSWAGENSAGA")) {
                builder = new View.DragShadowBuilder(this.volswagenSagaView);
            } else if (dragTag.equals("IKILI")) {
                builder = new View.DragShadowBuilder(this.ikiliView);
            } else if (dragTag.equals("LAMBRI")) {
                builder = new View.DragShadowBuilder(this.lambriView);
            } else if (dragTag.equals("SINEKLIK")) {
                builder = new View.DragShadowBuilder(this.sineklikView);
            } else if (dragTag.equals ("BUZLUCAM")) {
                builder = new View.DragShadowBuilder(this.buzlucamView);
            }
            // The clip's label is "TAG" and its text is the tag; returning false in either branch
            // leaves the long press unconsumed.
            v.startDrag(ClipData.newPlainText("TAG", dragTag), builder, null, 0);
            return false;
        }
        return false;
    }
}
