/*
 * Lets the user divide a window frame of a given width and height into rectangular segments by
 * horizontal and vertical cuts, drawn to scale in a preview layout. Each segment is a view
 * inflated by addSegmentView and registered as a DragDropItem in that class's static item list.
 * Every split, removal, undo and checkbox pass reads and rewrites that list. A cut runs either
 * across every segment a line crosses or inside one chosen segment, and each segment cut adds its
 * cut length to usedLength. removeSegments then snapshots the segment list and usedLength through
 * pushState, undo pops those snapshots and redraws the previous one, and bindViews wires the
 * buttons to listener objects that receive this activity.
 */
package com.dalvavia.pvcmobile.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.Utils.VerticalTextView;
import com.dalvavia.pvcmobile.pricing.DragDropItem;
import com.dalvavia.pvcmobile.pricing.ItemList;
import com.dalvavia.pvcmobile.pricing.OptionItem;

import java.util.ArrayList;

public class PencereBolActivity extends Activity {

    /**
     * Holds usedLength after each pushState, parallel to undoStack: both are pushed in pushState
     * and popped together in undo. Being static, both lists are shared by every instance of this
     * activity.
     */
    private static ArrayList<Double> savedUsedLengths = new ArrayList<Double>();
    /**
     * Snapshots of the segment list whose last entry is the current state, so undo needs at least
     * two entries to go back.
     */
    public static ArrayList<ItemList> undoStack = new ArrayList<ItemList>();
    /**
     * Set in onCreate to the newest instance, and public static so other classes can reach it.
     */
    public static Activity currentActivity;
    CompoundButton.OnCheckedChangeListener checkListener = new BagProfileCheckedListener(this);
    /**
     * Running total of cut lengths: a horizontal cut adds the cut segment's width, a vertical cut
     * adds its height.
     */
    double usedLength = 0;
    /**
     * Frame size in the same units as segment positions, parsed from the "pen" and "pboy" extras.
     */
    double paperWidth;
    double paperHeight;
    RelativeLayout previewLayout;
    RelativeLayout selectedLayout;
    View.OnClickListener cellClickListener = new WindowPanelClickListener(this);
    String selectedTag;
    String clickedTag;
    String profileName;
    /**
     * True while no segment is highlighted; selectSegment clears it, and splits, resetSelection,
     * undo and reset set it again.
     */
    boolean noSelection = true;
    RelativeLayout bagLayout;
    EditText boydanBolText;
    EditText endenBolText;
    Button boydanBolButton;
    Button endenBolButton;
    Button ileriButton;
    Button geriAlButton;
    Button temizleButton;
    Button geneldeCalisButton;
    Button pencereSilButton;
    TextView enLabel;
    VerticalTextView boyLabel;
    /**
     * Checkboxes currently shown in bagLayout; rebuildCheckBoxes replaces the list on each call.
     */
    public static ArrayList<CheckBox> checkBoxes = new ArrayList<CheckBox>();


    /**
     * Zoom is pixels per frame unit on each axis, so a 600 px wide preview of a 1200 wide frame
     * gives zoomX 0.5; the method then draws one segment covering the whole frame. It needs the
     * preview already laid out, because getWidth and getHeight return 0 before that.
     */
    void applyScale() {
        DragDropItem.setZoomY( previewLayout.getHeight()/paperHeight);
        DragDropItem.setZoomX( previewLayout.getWidth()/paperWidth);
        addSegmentView(previewLayout,0,0,paperWidth, paperHeight);
    }

    /**
     * Cuts horizontally at y = ratio across the whole frame, replacing each segment whose top is
     * above ratio and bottom below it with a top and a bottom piece. For paperHeight 150 and ratio
     * -50, ratio becomes 100, and a segment at y 60 with height 80 becomes y 60 height 40 plus y
     * 100 height 40. Segments the line only touches at an edge are not cut.
     */
    void splitColumnAt(double ratio){
        ArrayList<Integer> removelist = new ArrayList<Integer>();
        // a negative value is measured from the far edge
        if(ratio < 0){
            ratio = paperHeight + ratio;
        }
        ArrayList<DragDropItem> ogeList = DragDropItem.getItems();
        int oglen = ogeList.size();
        // oglen is read before the loop, so the pieces appended by addSegmentView are not examined
        // again in this pass.
        for ( int i = 0; i < oglen; i++ ) {
            DragDropItem segment = ogeList.get(i);
            if (segment.getPositionY() < ratio) if (segment.getHeight() + segment.getPositionY() > ratio) {
                usedLength += segment.getWidth();
                removelist.add(segment.getIndex());
                addSegmentView(previewLayout,segment.getPositionX(), segment.getPositionY(), segment.getWidth(), ratio - segment.getPositionY());
                addSegmentView(previewLayout,segment.getPositionX(), ratio, segment.getWidth(), segment.getPositionY() + (segment.getHeight() - ratio));
            }
        }
        // The originals are removed only after the loop, keeping list positions stable while
        // iterating; removeSegments also records the undo state.
        removeSegments(removelist);
    }

    /**
     * Cuts only the segment at list position index, horizontally, with ratio measured from its top
     * or, when negative, from its bottom: height 100 and ratio -30 give pieces of 70 and 30. A
     * ratio at or beyond the height leaves the segment untouched and shows a toast.
     */
    void splitSegmentAt(double ratio, int index){
        ArrayList<Integer> removelist = new ArrayList<Integer>();
        DragDropItem segment = DragDropItem.getItems().get(index);
        if( ratio < 0){
            ratio = segment.getHeight() + ratio;
        }
        if(ratio < segment.getHeight() ) {
            usedLength += segment.getWidth();
            removelist.add(segment.getIndex());
            addSegmentView(previewLayout,segment.getPositionX(), segment.getPositionY(), segment.getWidth(), ratio);
            addSegmentView(previewLayout,segment.getPositionX(), segment.getPositionY() + ratio, segment.getWidth(), segment.getHeight() - ratio);
            // The selected segment has just been replaced, so the selection is dropped and its
            // buttons are hidden.
            noSelection = true;
            removeSegments(removelist);
            geneldeCalisButton.setVisibility(View.INVISIBLE);
            pencereSilButton.setVisibility(View.INVISIBLE);
        }
        else{
            Toast.makeText(getApplicationContext(), R.string.gecerli_alanda_degil, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Highlights the clicked segment and stores its tag, which findSelectedIndex later matches
     * against item layouts.
     */
    void selectSegment(View v) {
        clickedTag = v.getTag().toString();
        geneldeCalisButton.setVisibility(View.VISIBLE);
        pencereSilButton.setVisibility(View.VISIBLE);
        noSelection = false;
        Drawable background = getResources().getDrawable(R.drawable.border_clicked);
        v.setBackground(background);
        setSelectedTag(v.getTag().toString());
        selectedLayout = (RelativeLayout) v;
    }

    /**
     * Inflates one segment view labelled with its width and height, places it at the zoomed
     * position and size, and registers a DragDropItem for it. The int casts truncate pixel values,
     * so adjacent pieces can be off by one pixel.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addSegmentView(RelativeLayout targetLayout,double posx, double posy, double width, double height) {
        LayoutInflater inflater = getLayoutInflater();
        View segmentView = inflater.inflate(R.layout.ic_pencere, null);
        RelativeLayout newLayout = (RelativeLayout) segmentView.findViewById(R.id.icPencere);
        TextView widthtv = (TextView) newLayout.findViewById(R.id.ic_pencere_en);
        widthtv.setText(width + "");
        VerticalTextView heighttv = (VerticalTextView) newLayout.findViewById(R.id.ic_pencere_boy);
        heighttv.setText(height + "");
        Drawable background = getResources().getDrawable(R.drawable.border);
        newLayout.setBackground(background);
        newLayout.setOnClickListener(cellClickListener);
        // The tag is the count before the new item registers, and findSelectedIndex compares its
        // string form.
        newLayout.setTag(DragDropItem.getCount());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(DragDropItem.getZoomX() * width), (int)(DragDropItem.getZoomY() * height));
        params.leftMargin = (int)(DragDropItem.getZoomX() * posx);
        params.topMargin = (int)(DragDropItem.getZoomY() * posy);
        targetLayout.addView(newLayout, params);
        // the new item registers itself in the item list
        new DragDropItem(newLayout, posx, posy, width, height);
    }

    private void setSelectedTag(String s) {
        selectedTag = s;
    }


    /**
     * Removes each item whose getIndex appears in list, together with its view, then snapshots the
     * result with pushState, so each successful split ends in exactly one undo entry.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void removeSegments(ArrayList<Integer> list){
        int oglen = DragDropItem.getItems().size();
        for (int j = 0; j <= list.size() - 1; j++) {
            for (int i = 0; i < oglen; i++) {
                if (DragDropItem.getItems().get(i).getIndex() == list.get(j)) {
                    previewLayout.removeView(DragDropItem.getItems().get(i).getLayout());
                    DragDropItem.getItems().remove(i);
                    // The list size is re-read after each removal so the loop bound follows the
                    // shrinking list.
                    oglen = DragDropItem.getItems().size();
                }
            }
        }
        pushState();
    }

    /**
     * Looks up the controls and attaches a listener object to each button, each one given this
     * activity.
     */
    private void bindViews(){
        bagLayout = (RelativeLayout) findViewById(R.id.bagProfili);
        boydanBolText = (EditText) findViewById(R.id.txtBoydanBol);
        endenBolText = (EditText) findViewById(R.id.txtEndenBol);
        enLabel = (TextView) findViewById(R.id.en);
        boyLabel = (VerticalTextView)findViewById(R.id.boyBilgisi);
        boydanBolButton = (Button) findViewById(R.id.btnBoydanBol);
        endenBolButton = (Button) findViewById(R.id.btnEndenBol);
        ileriButton = (Button) findViewById(R.id.btnIleri);
        geriAlButton = (Button) findViewById(R.id.btnGeriAl);
        temizleButton = (Button) findViewById(R.id.btnTemizle);
        geneldeCalisButton = (Button) findViewById(R.id.btnGeneldeCalis);
        pencereSilButton = (Button) findViewById(R.id.btnPencereSil);

        pencereSilButton.setOnClickListener(new WindowSplitClickListener(this));
        geneldeCalisButton.setOnClickListener(new ShowHintClickListener(this));
        temizleButton.setOnClickListener(new ResetClickListener(this));
        geriAlButton.setOnClickListener(new UndoClickListener(this));
        ileriButton.setOnClickListener(new OpenDragDropClickListener(this));
        boydanBolButton.setOnClickListener(new HeightInputClickListener(this));
        endenBolButton.setOnClickListener(new WidthInputClickListener(this));
    }

    /**
     * Vertical counterpart of splitColumnAt: cuts at x = ratio across the frame and adds each cut
     * segment's height to usedLength. For paperWidth 1000 and ratio -400, x becomes 600, and a
     * segment at x 500 with width 300 becomes x 500 width 100 plus x 600 width 200.
     */
    void splitRowAt(double ratio){
        ArrayList<Integer> removelist = new ArrayList<Integer>();
        // a negative value is measured from the far edge
        if( ratio < 0){
            ratio = paperWidth + ratio;
        }
        ArrayList<DragDropItem> ogeList = DragDropItem.getItems();
        int oglen = ogeList.size();
        for (int i = 0; i < oglen; i++) {
            DragDropItem segment = ogeList.get(i);
            if( segment.getPositionX() < ratio) {
                if (segment.getWidth() + segment.getPositionX() > ratio) {
                    usedLength += segment.getHeight();
                    removelist.add(segment.getIndex());
                    addSegmentView(previewLayout,segment.getPositionX(), segment.getPositionY(), ratio - segment.getPositionX(), segment.getHeight());
                    addSegmentView(previewLayout,ratio, segment.getPositionY(), (segment.getWidth() + segment.getPositionX()) - ratio, segment.getHeight());
                }
            }
        }
        removeSegments(removelist);
    }


    /**
     * Vertical cut inside one segment, with ratio measured from its left edge or, if negative,
     * from its right: width 80 and ratio -20 give 60 and 20. A ratio at or past the width only
     * shows a toast.
     */
    void splitRowSegmentAt(double ratio, int index){
        ArrayList<Integer> removelist = new ArrayList<Integer>();
        DragDropItem segment = DragDropItem.getItems().get(index);
        if( ratio < 0){
            ratio = segment.getWidth() + ratio;
        }
        if(ratio < segment.getWidth() ) {
            usedLength += segment.getHeight();
            removelist.add(segment.getIndex());
            addSegmentView(previewLayout, segment.getPositionX(), segment.getPositionY(), ratio, segment.getHeight());
            addSegmentView(previewLayout, segment.getPositionX() + ratio, segment.getPositionY(), segment.getWidth() - ratio, segment.getHeight());
            noSelection = true;
            removeSegments(removelist);
            geneldeCalisButton.setVisibility(View.INVISIBLE);
            pencereSilButton.setVisibility(View.INVISIBLE);
        }
        else{
            Toast.makeText(getApplicationContext(), R.string.gecerli_alanda_degil, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unhighlights the last selected segment and hides the selection buttons; selectedTag keeps
     * its old value.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void resetSelection(){
        geneldeCalisButton.setVisibility(View.INVISIBLE);
        pencereSilButton.setVisibility(View.INVISIBLE);
        noSelection = true;
        if( selectedLayout != null) {
            selectedLayout.setBackground(getResources().getDrawable(R.drawable.border));
        }
    }

    /**
     * Returns the list position of the item whose view tag equals selectedTag, or -1 when none
     * matches, for example after that segment was split away.
     */
    int findSelectedIndex() {
        ArrayList<DragDropItem> oglist = DragDropItem.getItems();
        String selectedTag = getSelectedTag();
        int oglen = oglist.size() - 1;
        for( int i = 0; i <= oglen; i++) {
            DragDropItem it = oglist.get(i);
            if (it.getLayout().getTag().toString().equals(selectedTag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Pops the current snapshot and redraws the one beneath it with fresh views and items,
     * restoring usedLength from the parallel list. With one snapshot or fewer it only shows a
     * toast, so the first state cannot be undone.
     */
    void undo(){
        if (undoStack.size() > 1) {
            DragDropItem.setItems(new ArrayList<DragDropItem>());
            noSelection = true;
            previewLayout.removeAllViews();
            // The count restarts at 0 so the redrawn views get tags 0, 1, 2 in snapshot order.
            DragDropItem.count = 0;

            savedUsedLengths.remove(savedUsedLengths.size()-1);
            // No pushState follows, so undo shrinks both stacks without adding an entry.
            usedLength = savedUsedLengths.get(savedUsedLengths.size()-1);

            undoStack.remove(undoStack.size() - 1);
            ItemList state = undoStack.get(undoStack.size() - 1);
            ArrayList<DragDropItem> savedItems = state.getItems();

            // redraw the previous state
            int clen = savedItems.size()-1;
            for (int i = 0; i <= clen; i++) {
                DragDropItem savedItem = savedItems.get(i);
                addSegmentView(previewLayout, savedItem.getPositionX(),savedItem.getPositionY(),savedItem.getWidth(),savedItem.getHeight());
            }
            rebuildCheckBoxes();
        }
        else
            Toast.makeText(getApplicationContext(),R.string.geri_alamazsiniz, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns to a single whole-frame segment with usedLength 0 and pushes that as a new undo
     * entry, so a reset can itself be undone.
     */
    void reset(){
        DragDropItem.setItems(new ArrayList<DragDropItem>());
        DragDropItem.setCount(0);
        noSelection = true;
        previewLayout.removeAllViews();
        applyScale();
        usedLength = 0;
        pushState();
    }

    // places a checkbox at the right edge of every top-row segment that does not reach the full width
    private void rebuildCheckBoxes(){
        // Clears the option list first so it holds no entries for discarded checkboxes, then
        // rebuilds it from the current segments.
        DragDropItem.setSelectedItems(new ArrayList<OptionItem>());
        ArrayList<OptionItem> list = new ArrayList<OptionItem>();

        int fs = checkBoxes.size();
        for (int i1 = 0; i1 < fs; i1++) {
            CheckBox c = checkBoxes.get(i1);
            // Old checkboxes are only hidden; they stay in bagLayout.
            c.setVisibility(View.GONE);
        }
        checkBoxes = new ArrayList<CheckBox>();

        int occurelen = DragDropItem.getItems().size();
        for(int i2 =0;i2<occurelen;i2++) {
            DragDropItem it = DragDropItem.getItems().get(i2);
            // Only segments on the top edge whose right side stops short of paperWidth qualify,
            // which gives one box per inner vertical edge at the top. Each box sits 20 px left of
            // that edge in zoomed pixels.
            if (it.getPositionY() == 0 && it.getPositionX() + it.getWidth() < paperWidth) {
                CheckBox cb = new CheckBox(getApplicationContext());
                RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                pm.leftMargin = ((int)((it.getPositionX() +it.getWidth()) * DragDropItem.getZoomX())) - 20;
                bagLayout.addView(cb, pm);
                checkBoxes.add(cb);
                cb.setOnCheckedChangeListener(checkListener);
                // Uses the platform's own check drawable, looked up by name.
                int resId = Resources.getSystem().getIdentifier("btn_check", "drawable", "android");
                cb.setButtonDrawable(resId);
                list.add(new OptionItem(cb, pm, pm.leftMargin));
            }
        }
        DragDropItem.setSelectedItems(list);
    }

    // saves the current segments and used length for undo
    void pushState() {
        // Checkboxes are rebuilt first so they match the segments being saved; the saved list
        // holds references to the same DragDropItem objects, not copies of them.
        rebuildCheckBoxes();
        savedUsedLengths.add(usedLength);
        ArrayList<DragDropItem> curlist = new ArrayList<DragDropItem>();
        int ogLen = DragDropItem.getItems().size() - 1;
        for (int i = 0; i <= ogLen; i++) {
            curlist.add(DragDropItem.getItems().get(i));
        }
        ItemList state = new ItemList(curlist);
        undoStack.add(state);
    }

    String getSelectedTag () {
        return selectedTag;
    }

    /**
     * Reads the frame size and profile name from the intent; parseDouble throws if "pen" or "pboy"
     * is missing or not numeric.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pencere_bol);
        View view = PencereBolActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        currentActivity = this;
        paperWidth = Double.parseDouble(getIntent().getStringExtra("pen"));
        paperHeight = Double.parseDouble(getIntent().getStringExtra("pboy"));
        profileName = getIntent().getStringExtra("pname");
        bindViews();
        previewLayout = (RelativeLayout)findViewById(R.id.layout_preview);
        // the scale needs the laid-out size of the preview
        previewLayout.post(new WindowSplitRunnable(this));
    }

    /**
     * Hides the soft keyboard on any touch that reaches the activity, and returns true to consume
     * the event.
     */
    @Override
    public boolean onTouchEvent (MotionEvent event){
        View view = PencereBolActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }

}
