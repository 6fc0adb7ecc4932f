/*
 * Drives the customer list in MenuActivity with real touches and swipes and checks the screens
 * against the customer and window tables. Rows are read back through the same adapters into lists
 * of strings. Blobs become Base64 so whole rows compare by content. start() must run after the
 * data a test needs is inserted, because the list is built when the activity sets up. Swipe popups
 * carry edit, delete or copy buttons by index, and their meaning depends on whether the customer
 * or the window list is showing.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvavia.pvcmobile.Activity.MusteriDuzenleActivity;
import com.dalvavia.pvcmobile.Activity.MusteriEkleActivity;
import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.CustomerDbAdapter;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3-7, 14 and 15: customers and a customer's windows, from the customer list. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    /**
     * Bytes stored as every window's image; they are only compared as Base64 text and never drawn
     * by the tests.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    /**
     * Field ids in the same order as customer columns 1 to 5, so fields() and type() line up with
     * subList(1, 6) of a stored row.
     */
    private static final int[] FIELDS = {R.id.name, R.id.sname, R.id.adres, R.id.telefon, R.id.mail};

    /**
     * The controller is kept so a test can stop the menu and later restart it, as in the
     * add-customer test.
     */
    private ActivityController<MenuActivity> menu;
    private MenuActivity activity;

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private CustomerDbAdapter customerDb;
    private WindowDbAdapter windowDb;

    @Before
    public void openDatabases() {
        customerDb = new CustomerDbAdapter(app()).open();
        windowDb = new WindowDbAdapter(app()).open();
    }

    @After
    public void closeDatabases() {
        customerDb.close();
    }

    /**
     * The address and mail are built from the name, so every customer gets its own values without
     * extra arguments.
     */
    private long customer(String name, String surname) {
        return customerDb.insertCustomer(name, surname, name + " Sk. 1", "0555 111 22 33", name + "@mail.example");
    }

    /**
     * Stores a window with an empty pane list "[]"; width and height are kept as the given
     * strings, which the list later shows unchanged.
     */
    private long window(long customer, String name, String width, String height) {
        return windowDb.insertWindow((int) customer, name, "[]", width, height,
                "540.0", "270.0", "0.0", "", "0.0", "Isicam", "Beyaz", "Yok", "Yok", "0", PNG);
    }

    /** Stored customers as [id, name, surname, address, phone, mail]. */
    private List<List<String>> customers() {
        return rows(customerDb.fetchAllCustomers());
    }

    /** A customer's stored windows, every column (the image as Base64). */
    private List<List<String>> windows(long customer) {
        return rows(windowDb.fetchWindowsByCustomer((int) customer));
    }

    /**
     * Walks the cursor from first to last and closes it. Blob columns become Base64 strings
     * because List.equals would compare byte arrays by identity, which would fail the copy test's
     * whole-row comparison.
     */
    private static List<List<String>> rows(Cursor c) {
        List<List<String>> rows = new ArrayList<>();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            List<String> row = new ArrayList<>();
            for (int i = 0; i < c.getColumnCount(); i++)
                row.add(c.getType(i) == Cursor.FIELD_TYPE_BLOB
                        ? Base64.getEncoder().encodeToString(c.getBlob(i)) : c.getString(i));
            rows.add(row);
        }
        c.close();
        return rows;
    }

    /**
     * Picks one column from each row, such as names at index 1 for customers or index 2 for
     * windows.
     */
    private static List<String> column(List<List<String>> rows, int i) {
        List<String> out = new ArrayList<>();
        for (List<String> row : rows) out.add(row.get(i));
        return out;
    }

    private void start() {
        menu = Robolectric.buildActivity(MenuActivity.class).setup();
        activity = menu.get();
        // The call runs before the first idle, so the list is tested in the state that call
        // leaves.
        activity.getSlidingMenu().a();
        idle();
    }

    private static void idle() {
        // Idles the main looper for one second of clock time, so delayed posts from filtering or
        // touch handling run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.listView1);
    }

    /** The texts of view id in the list's rows, as on screen. */
    private List<String> shown(int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++)
            out.add(((TextView) list().getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static List<String> fields(Activity a) {
        List<String> out = new ArrayList<>();
        for (int id : FIELDS) out.add(((TextView) a.findViewById(id)).getText().toString());
        return out;
    }

    /**
     * Fills the five fields in FIELDS order; values must hold at least five strings.
     */
    private static void type(Activity a, String... values) {
        for (int i = 0; i < FIELDS.length; i++) ((TextView) a.findViewById(FIELDS[i])).setText(values[i]);
    }

    private void touch(long down, int action, float x, float y) {
        // Every event in one gesture shares its down time, while the event time is the current
        // uptime.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        activity.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Returns the row's centre x and y and half its width, so a caller can reach the right edge as
     * centre plus half width.
     */
    private float[] where(int position) {
        View row = list().getChildAt(position);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        return new float[]{at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f, row.getWidth() / 2f};
    }

    private void tap(int position) {
        float[] p = where(position);
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(down, MotionEvent.ACTION_UP, p[0], p[1]);
        idle();
    }

    /**
     * Starts 10 pixels inside the row's right edge and moves left 90 pixels three times, then
     * lifts at 270 pixels left of the start. A row at x 0 that is 480 wide starts at 470 and ends
     * at 200. Button 0 edits; button 1 deletes a customer or copies a window; button 2 deletes a
     * window.
     */
    private void swipeAndClick(int position, int button) {
        float[] p = where(position);
        float x = p[0] + p[2] - 10;
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, p[1]);
        for (int i = 1; i <= 3; i++) touch(down, MotionEvent.ACTION_MOVE, x - 90 * i, p[1]);
        touch(down, MotionEvent.ACTION_UP, x - 270, p[1]);
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((LinearLayout) popup.getContentView()).getChildAt(button).performClick();
        idle();
    }

    /**
     * Tapping the add button must start MusteriEkleActivity; the returned screen is built from
     * that exact intent.
     */
    private MusteriEkleActivity openAddScreen() {
        activity.findViewById(R.id.btnMusteriEkle).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusteriEkleActivity.class.getName(), add.getComponent().getClassName());
        return Robolectric.buildActivity(MusteriEkleActivity.class, add).setup().get();
    }

    @Test
    public void addCustomerStoresTheTypedRowAndTheListShowsItOnReturn() {
        start();
        MusteriEkleActivity add = openAddScreen();
        // Pausing and stopping the menu means its restart later goes through the path that reloads
        // the list from the database.
        menu.pause().stop();
        type(add, "Ahmet", "Kaya", "Lale Sk. 5", "0555 123 45 67", "ahmet@mail.example");
        shadowOf(add).setCurrentFocus(add.findViewById(R.id.mail));
        add.findViewById(R.id.btnKaydet).performClick();

        assertEquals(app().getString(R.string.musteri_eklendi), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<List<String>> stored = customers();
        assertEquals(1, stored.size());
        // Index 0 is the generated id, so only the five typed fields are compared.
        assertEquals(asList("Ahmet", "Kaya", "Lale Sk. 5", "0555 123 45 67", "ahmet@mail.example"),
                stored.get(0).subList(1, 6));

        menu.restart().start().resume();
        idle();
        assertEquals(1, list().getAdapter().getCount());
        assertEquals(asList("Ahmet"), shown(R.id.name));
        assertEquals(asList("Kaya"), shown(R.id.sname));
    }

    @Test
    public void addCustomerWithEmptyNameOnlyToastsAndCancelSavesNothing() {
        start();
        MusteriEkleActivity add = openAddScreen();
        type(add, "", "Kaya", "Lale Sk. 5", "0555 123 45 67", "ahmet@mail.example");
        shadowOf(add).setCurrentFocus(add.findViewById(R.id.sname));
        add.findViewById(R.id.btnKaydet).performClick();
        assertEquals(app().getString(R.string.isim_bos_birakma), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(customers().isEmpty());

        ((TextView) add.findViewById(R.id.name)).setText("Ahmet");
        add.findViewById(R.id.btnIptal).performClick();
        assertTrue(add.isFinishing());
        assertTrue(customers().isEmpty());
    }

    @Test
    public void filterNarrowsTheListToNamesContainingTheTextAndClearingShowsAll() {
        customer("Ahmet", "Kaya");
        customer("Ayse", "Ahmetoglu");
        customer("Mehmet", "Demir");
        start();
        TextView filter = (TextView) activity.findViewById(R.id.myFilter);

        filter.setText("hme");
        idle();
        assertEquals(asList("Ahmet", "Mehmet"), shown(R.id.name));

        filter.setText("");
        idle();
        assertEquals(asList("Ahmet", "Ayse", "Mehmet"), shown(R.id.name));
    }

    @Test
    public void editCustomerFromSwipeIsPrefilledSavesFiveFieldsAndCancelChangesNothing() {
        long id = customer("Ahmet", "Kaya");
        customer("Mehmet", "Demir");
        start();
        swipeAndClick(0, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusteriDuzenleActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(id), edit.getStringExtra("_id"));

        List<String> before = customers().get(0).subList(1, 6);
        MusteriDuzenleActivity screen = Robolectric.buildActivity(MusteriDuzenleActivity.class, edit).setup().get();
        assertEquals(before, fields(screen));
        List<String> typed = asList("Ali", "Veli", "Gul Sk. 9", "0532 000 11 22", "ali@mail.example");
        type(screen, typed.toArray(new String[0]));
        screen.findViewById(R.id.btnKaydet).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(typed, customers().get(0).subList(1, 6));
        assertEquals("Mehmet", customers().get(1).get(1));

        // The same intent is reused, so the second screen loads the values saved just before.
        MusteriDuzenleActivity again = Robolectric.buildActivity(MusteriDuzenleActivity.class, edit).setup().get();
        type(again, "X", "Y", "Z", "1", "x@mail.example");
        again.findViewById(R.id.btnIptal).performClick();
        assertTrue(again.isFinishing());
        assertEquals(typed, customers().get(0).subList(1, 6));
    }

    @Test
    public void deleteCustomerRemovesItAndOnlyItsWindowsAndRebuildsTheList() {
        long ahmet = customer("Ahmet", "Kaya");
        long mehmet = customer("Mehmet", "Demir");
        window(ahmet, "Salon", "120.0", "150.0");
        window(ahmet, "Mutfak", "80.0", "60.0");
        window(mehmet, "Banyo", "50.0", "40.0");
        start();
        swipeAndClick(0, 1);

        assertEquals(asList("Mehmet"), column(customers(), 1));
        assertTrue(windows(ahmet).isEmpty());
        assertEquals(asList("Banyo"), column(windows(mehmet), 2));
        assertEquals(1, list().getAdapter().getCount());
        assertEquals(asList("Mehmet"), shown(R.id.name));
    }

    @Test
    public void tappingACustomerShowsItsNameAndWindows() {
        long ahmet = customer("Ahmet", "Kaya");
        long mehmet = customer("Mehmet", "Demir");
        window(ahmet, "Salon", "120.0", "150.0");
        window(mehmet, "Banyo", "50.0", "40.0");
        window(ahmet, "Mutfak", "80.0", "60.0");
        start();
        tap(0);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment)
                instanceof WindowListFragment);
        assertEquals("Ahmet", ((TextView) activity.findViewById(R.id.txtMusteriAdi)).getText().toString());
        assertEquals("Kaya", ((TextView) activity.findViewById(R.id.txtMusteriSadi)).getText().toString());
        assertEquals(asList("Salon", "Mutfak"), shown(R.id.name));
        assertEquals(asList("120.0", "80.0"), shown(R.id.en));
        assertEquals(asList("150.0", "60.0"), shown(R.id.boy));
        assertEquals(app().getString(R.string.fragment_pencereler), MenuActivity.actionBar.getTitle().toString());
    }

    @Test
    public void copyWindowAddsTheSameDataForTheSameCustomerWithTheCopySuffix() {
        long ahmet = customer("Ahmet", "Kaya");
        window(ahmet, "Salon", "120.0", "150.0");
        start();
        tap(0);
        swipeAndClick(0, 1);

        List<List<String>> stored = windows(ahmet);
        assertEquals(2, stored.size());
        List<String> expected = new ArrayList<>(stored.get(0));
        expected.set(2, "Salon" + app().getString(R.string.KEY_KOPYA));
        // The comparison starts at index 1, so the new id may differ while customer, panes, sizes,
        // settings and image must match.
        assertEquals(expected.subList(1, expected.size()), stored.get(1).subList(1, expected.size()));
        assertEquals(asList("Salon", "Salon (Kopya)"), shown(R.id.name));
    }

    @Test
    public void deleteWindowRemovesTheRowAndRebuildsTheList() {
        long ahmet = customer("Ahmet", "Kaya");
        window(ahmet, "Salon", "120.0", "150.0");
        window(ahmet, "Mutfak", "80.0", "60.0");
        start();
        tap(0);
        swipeAndClick(0, 2);

        assertEquals(asList("Mutfak"), column(windows(ahmet), 2));
        assertEquals(asList("Mutfak"), shown(R.id.name));
    }
}
