/*
 * Runs the window screens inside Robolectric against the real SQLite adapters: each test stores
 * windows, opens the customer list through MenuActivity, and follows the started intents into the
 * viewer, editor, settings and view-all activities. Stored rows share one fixed three-pane layout
 * in PANES, so expected pixel boxes, sash totals and saved columns can all be traced back to those
 * pane sizes. Tests that go through the list must insert windows first and then call
 * openWindowList, because that helper adds the customer and taps it. Results are read back through
 * the same adapters and compared column by column.
 */
package com.dalvavia.pvcmobile.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.ResideMenu.MenuActivity;
import com.dalvavia.pvcmobile.ResideMenu.PhoneDialogFragment;
import com.dalvavia.pvcmobile.Utils.ImageUtils;
import com.dalvavia.pvcmobile.database.CustomerDbAdapter;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;
import com.dalvavia.pvcmobile.pricing.DragDropItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WindowJobsTest {
    /**
     * Robolectric's application for this test; every helper builds its adapters and preferences on
     * it, so all of them see the same database and preference file.
     */
    final Application app = RuntimeEnvironment.getApplication();
    // Left pane SAGDAN full height; right column: upper LAMBRI pane, lower empty pane.
    static final String PANES = "[{\"pHeight\":1500,\"pWidth\":500,\"pPositionX\":0,\"pPositionY\":0,\"pDragDropItemName\":\"SAGDAN\"},"
            + "{\"pHeight\":1000,\"pWidth\":500,\"pPositionX\":500,\"pPositionY\":0,\"pDragDropItemName\":\"LAMBRI\"},"
            + "{\"pHeight\":500,\"pWidth\":500,\"pPositionX\":500,\"pPositionY\":1000,\"pDragDropItemName\":\"\"}]";

    /**
     * Returns a newly opened adapter on every call, so inserts and reads made through separate
     * calls still hit the same database file.
     */
    WindowDbAdapter db() {
        return new WindowDbAdapter(app).open();
    }

    /**
     * Builds a blank bitmap and turns it into bytes with ImageUtils; the chosen sizes let later
     * asserts tell the drawings apart, as job16 does with 40x30 against 20x10.
     */
    byte[] png(int w, int h) {
        return ImageUtils.toByteArray(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
    }

    /**
     * Width 1000 and height 1500 match the outer edges of PANES, which is why the viewer scales by
     * those numbers. The marble value is the tenth argument and the stored image is last; the
     * returned row id is what the editor later passes on as pen_pid.
     */
    long addWindow(int customer, String name, String marble, byte[] image) {
        return db().insertWindow(customer, name, PANES, "1000.0", "1500.0", "7000.0", "4000.0", "0.0", "150.0_", marble,
                "CAM_ISI_CAM_SINERJI", "PROFIL_RENKLI", "PERVAZ_IC_DIS", "GENIS_BAG_PROFILI", "2", image);
    }

    MenuActivity openWindowList(boolean loggedIn) {
        // The login flag is stored as the text "true" or "false" and not as a boolean, because the
        // screens read it back as a string.
        app.getSharedPreferences("FILE_PREFERENCE", 0).edit().putString("giris_yapildimi", "" + loggedIn).commit();
        // Setting no active network keeps the start-up path offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // In a fresh database this customer gets id 1, which is the customer id that addWindow
        // calls use, so windows inserted earlier belong to it.
        new CustomerDbAdapter(app).open().insertCustomer("Ayse", "Kaya", "Adres", "555", "a@b.c");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView customers = (ListView) menu.findViewById(R.id.listView1);
        // Tapping the only customer row opens that customer's window list in the same list view,
        // and idling lets the fragment swap finish.
        customers.performItemClick(null, 0, customers.getAdapter().getItemId(0));
        ShadowLooper.idleMainLooper();
        return menu;
    }

    static View child(View group, int i) {
        return ((ViewGroup) group).getChildAt(i);
    }

    /**
     * Gives the resource id the drawable was created from, or 0 when the pane has no image, so an
     * empty pane can be compared against 0.
     */
    static int resId(View image) {
        ImageView v = (ImageView) image;
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void job12_tapOnWindowRowDrawsStoredPanesAtScaleWithMarks() {
        addWindow(1, "Salon", "1000.0", png(10, 10));
        MenuActivity menu = openWindowList(false);
        ListView windows = (ListView) menu.findViewById(R.id.listView1);
        windows.performItemClick(null, 0, windows.getAdapter().getItemId(0));
        Intent sent = shadowOf(menu).getNextStartedActivity();
        assertEquals(PencereGoruntuleActivity.class.getName(), sent.getComponent().getClassName());
        PencereGoruntuleActivity view = Robolectric.buildActivity(PencereGoruntuleActivity.class, sent).setup().get();
        ShadowLooper.idleMainLooper();
        RelativeLayout area = (RelativeLayout) view.findViewById(R.id.showWindow);
        // If the area is 500 pixels wide, sx is 0.5 and the right column's left margin is
        // (int)(500*0.5) = 250; the asserts below truncate in the same way.
        double sx = area.getWidth() / 1000.0, sy = area.getHeight() / 1500.0;
        assertTrue(sx > 0 && sy > 0);
        // Three panes followed by the bag and marble checkboxes, in that order.
        assertEquals(5, area.getChildCount());
        int[][] boxes = {{0, 0, 500, 1500}, {500, 0, 500, 1000}, {500, 1000, 500, 500}};
        int[] images = {R.drawable.sagdan_mavili, R.drawable.lambri_mavili, 0};
        for (int i = 0; i < 3; i++) {
            View pane = area.getChildAt(i);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pane.getLayoutParams();
            assertEquals((int) (boxes[i][0] * sx), lp.leftMargin);
            assertEquals((int) (boxes[i][1] * sy), lp.topMargin);
            assertEquals((int) (boxes[i][2] * sx), lp.width);
            assertEquals((int) (boxes[i][3] * sy), lp.height);
            // Each pane's width label shows the stored unscaled width with ".0", such as "500.0",
            // and not the scaled pixel width.
            assertEquals(boxes[i][2] + ".0", ((TextView) pane.findViewById(R.id.ic_pencere_en)).getText().toString());
            // The third pane has an empty item name, so it is expected to show no image.
            assertEquals(images[i], resId(pane.findViewById(R.id.image)));
        }
        CheckBox bag = (CheckBox) area.getChildAt(3), marble = (CheckBox) area.getChildAt(4);
        assertTrue(bag.isChecked() && marble.isChecked());
        // The bag checkbox sits at left margin 150, the number at the start of the stored bag
        // value "150.0_".
        assertEquals(150, ((RelativeLayout.LayoutParams) bag.getLayoutParams()).leftMargin);
        RelativeLayout.LayoutParams mp = (RelativeLayout.LayoutParams) marble.getLayoutParams();
        // A nonzero marble value checks the marble box, which is 130 pixels wide and pinned to the
        // bottom of the area.
        assertEquals(130, mp.width);
        assertEquals(RelativeLayout.TRUE, mp.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    /**
     * Swipes the first list row from right to left and then clicks the popup child at the given
     * index; index 0 is the button that starts the editor in job13.
     */
    void swipeFirstRowAndTap(MenuActivity menu, int button) {
        menu.getSlidingMenu().a();
        ShadowLooper.idleMainLooper();
        View row = ((ListView) menu.findViewById(R.id.listView1)).getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Starts 5 pixels inside the row's right edge, at half its height; with a row at x 0 that
        // is 480 wide, the touch starts at 475.
        float x = at[0] + row.getWidth() - 5, y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Five events 20 ms apart: a down, three moves and an up, each 80 pixels further left, so
        // the finger ends 320 pixels left of where it started.
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            menu.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x - 80 * i, y, 0));
        }
        ShadowLooper.idleMainLooper();
        // The swipe is expected to open a popup whose content is a LinearLayout of action buttons.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((LinearLayout) popup.getContentView()).getChildAt(button).performClick();
    }

    /**
     * A drop event whose clip data carries the item name as plain text, as if the item had been
     * dragged from the palette.
     */
    static DragEvent dropOf(String tag) {
        return DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipData(ClipData.newPlainText("TAG", tag)).build();
    }

    @Test
    public void job13_editScreenLoadsPanesEditsThemAndSavesIntoSameRow() throws Exception {
        byte[] old = png(10, 10);
        long id = addWindow(1, "Salon", "0.0", old);
        MenuActivity menu = openWindowList(false);
        swipeFirstRowAndTap(menu, 0);
        Intent sent = shadowOf(menu).getNextStartedActivity();
        assertEquals(PencereDuzenleActivity.class.getName(), sent.getComponent().getClassName());
        PencereDuzenleActivity edit = Robolectric.buildActivity(PencereDuzenleActivity.class, sent).setup().get();
        ShadowLooper.idleMainLooper();
        // In the edit area child 0 is a checkbox and children 2 to 4 are the three stored panes,
        // in the same order as PANES.
        ViewGroup area = edit.editWindowLayout;
        ImageView a = (ImageView) child(area, 2).findViewById(R.id.image), b = (ImageView) child(area, 3).findViewById(R.id.image),
                c = (ImageView) child(area, 4).findViewById(R.id.image);
        assertEquals(R.drawable.sagdan_mavili, resId(a));
        assertEquals(R.drawable.lambri_mavili, resId(b));
        assertEquals(0, resId(c));
        edit.onDrag(a, dropOf("IKILI"));
        assertEquals(R.drawable.ikili_mavili, resId(a));
        // The drop also renames the first entry in DragDropItem's shared item list, which is what
        // gets saved.
        assertEquals("IKILI", DragDropItem.getItems().get(0).getDragDropItemName());
        // Pane a is 500 wide and 1500 high; with IKILI the expected sash is 2*500 + 4*1500 = 7000.
        assertEquals(2 * 500 + 4 * 1500, edit.totalSash, 0);
        // A SINEKLIK drop on the same pane is expected to leave the sash total unchanged.
        edit.onDrag(a, dropOf("SINEKLIK"));
        assertEquals(2 * 500 + 4 * 1500, edit.totalSash, 0);
        View door = edit.findViewById(R.id.btnKapiYap), remove = edit.findViewById(R.id.btnKaldir);
        b.performClick();
        c.performClick();
        // With two panes selected the door button becomes visible.
        assertEquals(View.VISIBLE, door.getVisibility());
        door.performClick();
        assertEquals(R.drawable.ust_kapi_lambri, resId(b));
        assertEquals(R.drawable.kapi_alt, resId(c));
        // Pane b (500x1000) as an upper door gives 2*1000 + 500 = 2500 and pane c (500x500) as a
        // lower door gives 2*500 + 2*500 = 2000, so the door sash totals 4500.
        assertEquals((2 * 1000 + 500) + (2 * 500 + 2 * 500), edit.totalDoorSash, 0);
        b.performClick();
        c.performClick();
        // Removing the door from b and c and then giving them BUZLUCAM and the door again must
        // bring back the same totals, so no amount is counted twice.
        remove.performClick();
        edit.onDrag(b, dropOf("BUZLUCAM"));
        edit.onDrag(c, dropOf("BUZLUCAM"));
        b.performClick();
        c.performClick();
        door.performClick();
        assertEquals(2 * 500 + 4 * 1500, edit.totalSash, 0);
        assertEquals((2 * 1000 + 500) + (2 * 500 + 2 * 500), edit.totalDoorSash, 0);
        a.performClick();
        remove.performClick();
        assertEquals(0, resId(a));
        // Clearing pane a's item removes its 7000 from the sash total, so the total drops to 0,
        // and the remove button is hidden again.
        assertEquals(0, edit.totalSash, 0);
        assertEquals(View.INVISIBLE, remove.getVisibility());
        a.performClick();
        door.performClick();
        // A single selected pane turned into a door gets the single-door image.
        assertEquals(R.drawable.tek_kapi, resId(a));
        ((CheckBox) child(area, 0)).performClick();
        edit.findViewById(R.id.btnKaydet).performClick();

        assertEquals("Pencere düzenlendi", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(PencereDuzenleAyarlarActivity.class.getName(), next.getComponent().getClassName());
        // The settings screen gets the same row id as a string, so it edits the same row.
        assertEquals("" + id, next.getStringExtra("pen_pid"));
        Cursor row = db().fetchWindowsByCustomer(1);
        assertEquals(1, row.getCount());
        // Column 3 holds the panes as JSON; the names come from the door and glass items applied
        // above.
        JSONArray panes = new JSONArray(row.getString(3));
        assertEquals("TEK_KAPI UST_KAPI_BUZLUCAM ALT_KAPI_BUZLUCAM", panes.getJSONObject(0).getString("pDragDropItemName") + " "
                + panes.getJSONObject(1).getString("pDragDropItemName") + " " + panes.getJSONObject(2).getString("pDragDropItemName"));
        // Positions are kept, so the lower pane still starts at Y 1000.
        assertEquals(1000, panes.getJSONObject(2).getDouble("pPositionY"), 0);
        // Columns 6 to 8 hold the recomputed totals. The name in column 2 and the customer link
        // stay as they were.
        assertEquals(6500, row.getDouble(6), 0);
        assertEquals(0, row.getDouble(7), 0);
        assertEquals(8500, row.getDouble(8), 0);
        assertEquals(1000, row.getDouble(10), 0);
        assertEquals("Salon", row.getString(2));
        // The stored image is redrawn on save, so the bytes differ from the blank bitmap inserted
        // at the start.
        assertFalse(java.util.Arrays.equals(old, row.getBlob(16)));
    }

    @Test
    public void job13_settingsOfEditedRowArePrefilledAndSavedBack() {
        long id = addWindow(1, "Salon", "0.0", png(10, 10));
        PencereDuzenleAyarlarActivity settings = Robolectric.buildActivity(PencereDuzenleAyarlarActivity.class,
                new Intent(app, PencereDuzenleAyarlarActivity.class).putExtra("pen_pid", "" + id)).setup().get();
        ShadowLooper.idleMainLooper();
        Spinner[] spinners = {settings.camTipiSpinner, settings.profilRengiSpinner, settings.pervazTipiSpinner, settings.bagProfiliSpinner};
        // Positions picked from each spinner's list; 2, 0, 0 and 3 map to the names asserted
        // below.
        int[] choose = {2, 0, 0, 3};
        for (int i = 0; i < 4; i++) {
            assertEquals(1, spinners[i].getSelectedItemPosition());
            spinners[i].setSelection(choose[i]);
        }
        assertEquals("2", settings.guvenlikKilidiText.getText().toString());
        settings.guvenlikKilidiText.setText("3");
        // Idling lets any pending text-change work finish before the save reads the field.
        ShadowLooper.idleMainLooper();
        settings.btnKaydet.performClick();
        assertEquals("Kaydedildi", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // The row is searched by its id as text, and exactly one row must match.
        Cursor row = db().searchWindows("" + id);
        assertEquals(1, row.getCount());
        assertEquals("CAM_ISI_CAM_KONFOR PROFIL_BEYAZ PERVAZ_IC KUTU_PROFILI_PVC_DEMIR 3",
                row.getString(11) + " " + row.getString(12) + " " + row.getString(13) + " " + row.getString(14) + " " + row.getString(15));
        assertEquals("Salon", row.getString(2));
    }

    @Test
    public void job16_viewAllShowsEveryDrawingOfTheCustomerAndMailsThemInOneChooser() {
        addWindow(1, "Salon", "0.0", png(40, 30));
        addWindow(2, "Other", "0.0", png(5, 5));
        addWindow(1, "Mutfak", "0.0", png(20, 10));
        MenuActivity menu = openWindowList(true);
        menu.findViewById(R.id.btnTopluGor).performClick();
        Intent sent = shadowOf(menu).getNextStartedActivity();
        assertEquals(TopluPencereler.class.getName(), sent.getComponent().getClassName());
        TopluPencereler all = Robolectric.buildActivity(TopluPencereler.class, sent).setup().get();
        assertEquals("Müşteri: Ayse Kaya", ((TextView) all.findViewById(R.id.txtMusteriInfo)).getText().toString());
        ViewGroup images = (ViewGroup) all.findViewById(R.id.pencereler);
        assertEquals(2, images.getChildCount());
        Bitmap first = ((BitmapDrawable) ((ImageView) images.getChildAt(0)).getDrawable()).getBitmap();
        Bitmap second = ((BitmapDrawable) ((ImageView) images.getChildAt(1)).getDrawable()).getBitmap();
        // The bitmap sizes show which stored image each view holds: 40x30 is the first window and
        // 20x10 the third.
        assertEquals("40x30 20x10", first.getWidth() + "x" + first.getHeight() + " " + second.getWidth() + "x" + second.getHeight());
        // Robolectric gives output streams only for content URIs registered like this, so the
        // first send can write both images to the media store URIs ending in 1 and 2.
        for (int i = 1; i <= 2; i++) {
            shadowOf(all.getContentResolver()).registerOutputStream(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i), new ByteArrayOutputStream());
        }
        all.findViewById(R.id.btnMailAt).performClick();
        Intent chooser = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("Müşteri: Ayse Kaya", share.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        // A second send finds no further registered streams, and the test expects its stream list
        // to be empty.
        all.findViewById(R.id.btnMailAt).performClick();
        share = shadowOf(all).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).isEmpty());
    }

    @Test
    public void job16_viewAllWhenLoggedOutShowsCallUsDialogOnly() {
        MenuActivity menu = openWindowList(false);
        menu.findViewById(R.id.btnTopluGor).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(menu.getSupportFragmentManager().findFragmentByTag("Alert Dialog Fragment") instanceof PhoneDialogFragment);
    }
}
