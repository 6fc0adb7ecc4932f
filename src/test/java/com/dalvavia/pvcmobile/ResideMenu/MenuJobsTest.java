/*
 * Tests the sliding menu, login, logout, licence check and contact screens of MenuActivity.
 * Network calls go through a local HTTP server process. The server writes what it receives to a
 * log file, and the tests point the JVM's HTTP proxy properties at it. AsyncTask work is queued on
 * a paused executor, so idle() must run the background tasks before draining the main looper, or
 * results would never reach the UI. Login state is read and written through the FILE_PREFERENCE
 * shared preferences.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.CustomerDbAdapter;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * The exact toast text a refused login must produce.
     */
    static final String REFUSAL = "Giriş reddedildi: lisans süreniz dolmuş veya kullanıcı bilgileri hatalı.";
    /**
     * The process, its port and its log are static because one server runs for the whole class.
     */
    static Process server;
    static int port;
    static File log;
    /**
     * A new paused executor for each test; tasks stay queued until idle() runs them.
     */
    PausedExecutorService background;

    @BeforeClass
    public static void startStandIn() throws Exception {
        port = freePort();
        log = File.createTempFile("standin", ".log");
        // Server output and errors both go to the log file, which the tests read to see which
        // requests arrived.
        server = new ProcessBuilder("python3", "stubs/server/refusing_server.py", "" + port)
                .redirectErrorStream(true).redirectOutput(log).start();
        // Tries to connect up to 400 times, 25 ms apart, so the server has about ten seconds to
        // start listening before the class fails.
        for (int i = 0; i < 400; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception e) {
                Thread.sleep(25);
            }
        }
        fail("stand-in server did not start");
    }

    @AfterClass
    public static void stopStandIn() {
        server.destroy();
        log.delete();
    }

    @Before
    public void pauseBackground() {
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        background.shutdownNow();
    }

    /**
     * Binds port 0 so the system picks a free port, then closes the socket and returns its number.
     * Nothing listens there afterwards, which the licence test relies on to make a request fail.
     */
    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    static void proxy(int p) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + p);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FILE_PREFERENCE", 0);
    }

    /**
     * Stores a complete logged-in state: the exact flag "true", the credentials and the licence
     * start and end times, which the logout screen shows as dates only.
     */
    static void login(String user) {
        prefs().edit().putString("giris_yapildimi", "true").putString("username", user).putString("password", "pw")
                .putString("start_date", "2026-01-02 10:00:00").putString("end_date", "2027-01-02 10:00:00").commit();
    }

    /**
     * Passing null leaves no active network, which the app checks before any request.
     */
    static void network(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    static NetworkInfo currentNetwork() {
        return ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /**
     * Background tasks run first so that their results, posted to the main looper, are handled in
     * the same idle.
     */
    void idle() {
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    MenuActivity start() {
        MenuActivity a = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * The sliding menu's second child holds the menu rows; in each row the second child is its
     * title text.
     */
    static View row(MenuActivity a, int i) {
        return ((ViewGroup) a.getSlidingMenu().getChildAt(1)).getChildAt(i);
    }

    static List<String> rowTitles(MenuActivity a) {
        ViewGroup rows = (ViewGroup) a.getSlidingMenu().getChildAt(1);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            titles.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText().toString());
        return titles;
    }

    void click(View v) {
        // performClick returns false when no click listener is set, so the assert also proves the
        // view is wired.
        assertTrue(v.performClick());
        idle();
    }

    static Fragment shown(MenuActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    static String title(MenuActivity a) {
        return a.getSupportActionBar().getTitle().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsCustomersAndMenu() {
        MenuActivity a = start();
        assertEquals(a.getString(R.string.fragment_musteriler), title(a));
        assertEquals(Arrays.asList(a.getString(R.string.fragment_musteriler), a.getString(R.string.fragment_fiyatlar),
                a.getString(R.string.fragment_nasil_kullanilir), a.getString(R.string.fragment_hakkimizda),
                a.getString(R.string.fragment_giris_yap)), rowTitles(a));
        assertTrue(shown(a) instanceof CustomerListFragment);
        assertTrue(a.getSlidingMenu().b());
    }

    @Test
    public void menuRowFollowsExactStoredLoginFlag() {
        network(null);
        String[] flags = {"True", "", "true "};
        for (String flag : flags) {
            prefs().edit().putString("giris_yapildimi", flag).commit();
            MenuActivity a = start();
            assertEquals(flag, a.getString(R.string.fragment_giris_yap), rowTitles(a).get(4));
        }
        login("ali");
        MenuActivity a = start();
        assertEquals(a.getString(R.string.fragment_cikis_yap), rowTitles(a).get(4));
        assertEquals(5, rowTitles(a).size());
    }

    @Test
    public void homeAndBackOpenMenuBackLeavesWindowListAndFinishes() {
        WindowListFragment.resumed = false;
        new CustomerDbAdapter(RuntimeEnvironment.getApplication()).open().insertCustomer("Ayse", "Kaya", "Adres", "555", "a@b.c");
        MenuActivity a = start();
        a.getSlidingMenu().a();
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.getSlidingMenu().b());
        a.getSlidingMenu().a();
        ListView list = (ListView) a.findViewById(R.id.listView1);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        idle();
        assertTrue(shown(a) instanceof WindowListFragment);
        a.onBackPressed();
        idle();
        assertTrue(shown(a) instanceof CustomerListFragment);
        assertEquals(a.getString(R.string.fragment_musteriler), title(a));
        assertFalse(a.getSlidingMenu().b());
        a.onBackPressed();
        assertTrue(a.getSlidingMenu().b());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void menuRowsShowTheirScreens() {
        MenuActivity a = start();
        // Menu row indexes paired with the fragment and title each must show; row 2 is checked
        // separately because it starts an activity.
        int[] rows = {1, 3, 4, 0};
        Class<?>[] screens = {PriceFragment.class, AboutFragment.class, LoginFragment.class, CustomerListFragment.class};
        int[] titles = {R.string.fragment_fiyatlar, R.string.fragment_hakkimizda, R.string.fragment_giris_yap,
                R.string.fragment_musteriler};
        for (int i = 0; i < rows.length; i++) {
            // Called before every row click so each click starts from the same menu state.
            a.getSlidingMenu().a(0);
            click(row(a, rows[i]));
            assertEquals(screens[i], shown(a).getClass());
            assertEquals(a.getString(titles[i]), title(a));
            assertFalse(a.getSlidingMenu().b());
        }
        // Row 2 opens no fragment; it starts an ACTION_VIEW intent for a web page.
        click(row(a, 2));
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("http://vendor.example/kullanim-videosu/", video.getDataString());
    }

    @Test
    public void loginIsRefusedAndStoresNothing() throws Exception {
        proxy(port);
        MenuActivity a = start();
        click(row(a, 4));
        View v = shown(a).getView();
        ((EditText) v.findViewById(R.id.editKadi)).setText("ali");
        ((EditText) v.findViewById(R.id.editSifre)).setText("gizli1");
        click(v.findViewById(R.id.btnGiris));
        assertEquals(REFUSAL, ShadowToast.getTextOfLatestToast());
        String asked = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // The request line holds an absolute URL because requests through a proxy are sent in that
        // form.
        assertTrue(asked.contains("\"POST http://vendor.example/app/get_user_details.php HTTP"));
        assertFalse(asked.contains("gizli1"));
        assertTrue(prefs().getAll().isEmpty());
        network(null);
        click(v.findViewById(R.id.btnGiris));
        assertEquals(a.getString(R.string.internet_kontrol), ShadowToast.getTextOfLatestToast());
        assertFalse(background.hasQueuedTasks());
        assertTrue(prefs().getAll().isEmpty());
        // The call button shows the phone dialog fragment and cancel closes the login screen.
        click(v.findViewById(R.id.btnBiziAra));
        Fragment dialog = a.getSupportFragmentManager().findFragmentByTag("Alert Dialog Fragment");
        assertTrue(((PhoneDialogFragment) dialog).getDialog().isShowing());
        click(v.findViewById(R.id.btnIptal));
        assertTrue(a.getSlidingMenu().b());
    }

    @Test
    public void licenceCheckAtStartLogsOutOnlyOnRefusal() throws Exception {
        // The current network is kept so it can be restored after the offline start.
        NetworkInfo net = currentNetwork();
        login("veli");
        // With no network the start-up check cannot run, so the stored login stays.
        network(null);
        MenuActivity a = start();
        assertEquals("true", prefs().getString("giris_yapildimi", null));
        network(net);
        // The proxy points at a port where nothing listens; a failed request must keep the login
        // and start nothing.
        proxy(freePort());
        a = start();
        assertEquals("true", prefs().getString("giris_yapildimi", null));
        assertNull(shadowOf(a).getNextStartedActivity());
        // Through the local server the check sends the stored username and password as query
        // parameters and gets a refusal. The flag is then emptied, a licence toast is shown and
        // MenuActivity is started again.
        proxy(port);
        a = start();
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8")
                .contains("license.example/get_user_details.php?username=veli&password=pw"));
        assertEquals("", prefs().getString("giris_yapildimi", null));
        assertEquals(a.getString(R.string.lisans_sureniz_dolmus), ShadowToast.getTextOfLatestToast());
        assertEquals(MenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutShowsAccountAndLogsOut() {
        login("ali");
        network(null);
        MenuActivity a = start();
        click(row(a, 4));
        assertEquals(a.getString(R.string.fragment_cikis_yap), title(a));
        View v = ((LogoutFragment) shown(a)).getView();
        assertEquals("ali", text(v, R.id.txtKadi));
        assertEquals("2026-01-02", text(v, R.id.txtBaslangic));
        assertEquals("2027-01-02", text(v, R.id.txtBitis));
        click(v.findViewById(R.id.btnIptal));
        assertTrue(a.getSlidingMenu().b());
        assertEquals("true", prefs().getString("giris_yapildimi", null));
        click(v.findViewById(R.id.btnCikis));
        assertEquals("", prefs().getString("giris_yapildimi", null));
        assertEquals("", prefs().getString("username", null));
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aboutOpensSiteAndMail() {
        MenuActivity a = start();
        click(row(a, 3));
        View v = shown(a).getView();
        click(v.findViewById(R.id.txtSite));
        Intent site = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://vendor.example/", site.getDataString());
        click(v.findViewById(R.id.txtMail));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("info@vendor.example", mail.getData().getSchemeSpecificPart());
        assertEquals(a.getString(R.string.mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(a.getString(R.string.mail_text), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void callUsDialogDialsOrCloses() {
        MenuActivity a = start();
        // Negative is tried first and must start nothing; positive must start ACTION_DIAL with a
        // tel: URI. A new fragment is shown on each pass because the first click closes the
        // dialog.
        int[] buttons = {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE};
        for (int button : buttons) {
            PhoneDialogFragment f = new PhoneDialogFragment();
            f.show(a.getSupportFragmentManager(), "call");
            idle();
            AlertDialog d = (AlertDialog) f.getDialog();
            assertTrue(d.isShowing());
            click(d.getButton(button));
            assertFalse(d.isShowing());
            Intent dial = shadowOf(a).getNextStartedActivity();
            if (button == AlertDialog.BUTTON_NEGATIVE) {
                assertNull(dial);
            } else {
                assertEquals(Intent.ACTION_DIAL, dial.getAction());
                assertEquals("tel:+900000000000", dial.getDataString());
            }
        }
    }
}
