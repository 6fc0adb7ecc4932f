/*
 * Tests the price screen and the cost report, both reached from MenuActivity. Each test seeds the
 * "FILE_PREFERENCE" preferences and the customer and window tables directly, starts the menu with
 * no active network, and moves around by tapping rows of the sliding menu. Price fields are found
 * by walking the price fragment's view tree, so tests address them by position. Window rows carry
 * pane JSON and the totals the drag screen would have saved, and the report turns them into
 * quantities and a price.
 */
package com.dalvavia.pvcmobile.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.ResideMenu.MenuActivity;
import com.dalvavia.pvcmobile.ResideMenu.PhoneDialogFragment;
import com.dalvavia.pvcmobile.database.CustomerDbAdapter;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("FILE_PREFERENCE", 0);

    /**
     * Builds one pane's JSON object at y 0; for example, pane("LAMBRI", 500, 500, 1500) is a
     * 500x1500 pane at x 500.
     */
    static String pane(String name, int x, int w, int h) {
        return "{\"pHeight\":" + h + ",\"pWidth\":" + w + ",\"pPositionX\":" + x + ",\"pPositionY\":0,\"pDragDropItemName\":\"" + name + "\"}";
    }

    MenuActivity startMenu(boolean loggedIn) {
        // The login flag is stored as the text "true" or "false".
        prefs.edit().putString("giris_yapildimi", "" + loggedIn).commit();
        // With no active network, the device looks offline to any connectivity check.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // One customer is added so the customer list has a first row to open.
        new CustomerDbAdapter(app).open().insertCustomer("Ayse", "Kaya", "Adres", "555", "a@b.c");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    /**
     * The rows sit in the sliding menu's second child; row 0 leads to the customer list and row 1
     * to the price screen.
     */
    static void tapMenuRow(MenuActivity menu, int row) {
        ((ViewGroup) menu.getSlidingMenu().getChildAt(1)).getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void openWindowList(MenuActivity menu) {
        ListView customers = (ListView) menu.findViewById(R.id.listView1);
        // Clicks the first customer with its adapter id, which opens that customer's windows.
        customers.performItemClick(null, 0, customers.getAdapter().getItemId(0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects EditTexts depth first in child order, which gives a stable field order.
     */
    static List<EditText> fields(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static List<EditText> priceFields(MenuActivity menu) {
        return fields(menu.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView(), new ArrayList<EditText>());
    }

    static String started(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void job18_pricesShowStoredValuesCancelKeepsThemSaveStoresEveryField() {
        // Only one float price, 18, and the currency TL are stored beforehand.
        prefs.edit().putFloat("kdv_fiyat\u0131", 18f).putString("para_birimi", "TL").commit();
        MenuActivity menu = startMenu(false);
        tapMenuRow(menu, 1);
        List<EditText> f = priceFields(menu);
        // 33 number fields, with the currency field last.
        assertEquals(34, f.size());
        // Prices that were never stored show 0.0; only field 32 shows the stored 18.
        for (int i = 0; i < 33; i++) assertEquals(i == 32 ? "18.0" : "0.0", f.get(i).getText().toString());
        assertEquals("TL", f.get(33).getText().toString());
        // Field i gets i + 1 followed by ".5", so field 4 gets "5.5"; the first three are then
        // given empty text, "." and a blank.
        for (int i = 0; i < 33; i++) f.get(i).setText(i + 1 + ".5");
        f.get(0).setText("");
        f.get(1).setText(".");
        f.get(2).setText(" ");
        f.get(33).setText("EUR");
        // Cancel goes back to the menu and writes nothing: only the one seeded float and TL
        // remain.
        menu.findViewById(R.id.btnIptal).performClick();
        assertEquals(MenuActivity.class.getName(), started(menu));
        assertEquals(1, prefs.getAll().values().stream().filter(v -> v instanceof Float).count());
        assertEquals("TL", prefs.getString("para_birimi", null));

        // Save writes all 33 prices as floats plus the currency; the three unreadable entries are
        // stored as 0, as the reload shows.
        menu.findViewById(R.id.btnKaydet).performClick();
        assertEquals("Fiyatlar kaydedildi", ShadowToast.getTextOfLatestToast());
        assertEquals(MenuActivity.class.getName(), started(menu));
        assertEquals(33, prefs.getAll().values().stream().filter(v -> v instanceof Float).count());
        assertEquals("EUR", prefs.getString("para_birimi", null));
        tapMenuRow(menu, 1);
        f = priceFields(menu);
        for (int i = 0; i < 33; i++) assertEquals(i < 3 ? "0.0" : i + 1 + ".5", f.get(i).getText().toString());
        assertEquals("EUR", f.get(33).getText().toString());
    }

    /**
     * Inserts a 1000 wide window named "W" with a one-byte picture; every other value is stored as
     * given.
     */
    void addWindow(int customer, String panes, String height, String frame, String sash, String door, String joints, String marble,
                   String glass, String colour, String sill, String joint, String locks) {
        new WindowDbAdapter(app).open().insertWindow(customer, "W", "[" + panes + "]", "1000.0", height, frame, sash, door, joints, marble,
                glass, colour, sill, joint, locks, new byte[]{1});
    }

    @Test
    public void job17_reportPricesAllWindowsOfCustomerFromPricesSavedOnPriceScreen() {
        addWindow(1, pane("SAGDAN", 0, 500, 1500) + "," + pane("LAMBRI", 500, 500, 1500), "1500.0", "6500.0", "4000.0", "0.0",
                "150.0_", "1000.0", "CAM_CIFT_CAM", "PROFIL_BEYAZ", "PERVAZ_IC", "BAG_PROFILI", "1");
        addWindow(1, pane("SOLDAN_SINEKLIK", 0, 500, 2000) + "," + pane("TEK_KAPI_BUZLUCAM", 500, 500, 2000), "2000.0", "8000.0",
                "5000.0", "5000.0", "300.0_450.0_", "1000.0", "CAM_ISI_CAM_SINERJI", "PROFIL_RENKLI", "PERVAZ_IC_DIS", "GENIS_BAG_PROFILI", "");
        addWindow(1, pane("VASISTAS", 0, 500, 1000) + "," + pane("IKILI", 500, 500, 1000), "1000.0", "5000.0", "8000.0", "0.0",
                "100.0_", "0.0", "CAM_ISI_CAM_KONFOR", "PROFIL_BEYAZ", "PERVAZ_IC", "KUTU_PROFILI_PVC_DEMIR", "2");
        // This window belongs to customer 2, so it must stay out of customer 1's report.
        addWindow(2, pane("SAGDAN", 0, 500, 1500), "1500.0", "6500.0", "4000.0", "0.0", "", "1000.0", "CAM_CIFT_CAM", "PROFIL_BEYAZ",
                "PERVAZ_IC", "BAG_PROFILI", "5");
        MenuActivity menu = startMenu(true);
        tapMenuRow(menu, 1);
        // Prices in screen order; frosted glass, tilt and VW locks stay 0, and so does the discount (the report does not use it).
        String[] prices = "10 20 30 2 50 3 4 5 6 7 8 9 25 26 0 1 11 0 0 14 15 16 17 18 19 22 21 23 24 10 20 0 18 TL".split(" ");
        List<EditText> f = priceFields(menu);
        for (int i = 0; i < prices.length; i++) f.get(i).setText(prices[i]);
        menu.findViewById(R.id.btnKaydet).performClick();
        // Saving prices returns to the menu; row 0 and then the first customer lead to the
        // calculate button.
        assertEquals(MenuActivity.class.getName(), started(menu));
        tapMenuRow(menu, 0);
        openWindowList(menu);
        menu.findViewById(R.id.btnHesapla).performClick();
        Intent sent = shadowOf(menu).getNextStartedActivity();
        assertEquals(RaporActivity.class.getName(), sent.getComponent().getClassName());
        RaporActivity report = Robolectric.buildActivity(RaporActivity.class, sent).setup().get();

        // Counted items end in a tab followed by the adet string.
        String pcs = "\t" + report.getString(R.string.adet);
        int[] ids = {R.id.txtCamCiftCam, R.id.txtCamIsiCamSinerji, R.id.txtCamIsiCamKonfor, R.id.txtCerceve, R.id.txtRenkliCerceve,
                R.id.txtRenkliKapiCerceve, R.id.txtBagProfili, R.id.txtRenkliGenisBagProfili, R.id.txtKutuProfiliPVCDemir,
                R.id.txtPervazIcMermer, R.id.txtPervazIcDisMermer, R.id.txtSineklik, R.id.txtLambri, R.id.txtBuzlucam, R.id.txtSilikon,
                R.id.txtPencereKilidi, R.id.txtGuvenlikKilidi, R.id.txtKapiKilidi, R.id.txtIkiliAcilirKilidi, R.id.txtTekAcilirAksesuar,
                R.id.txtRenkliTekAcilirAksesuar, R.id.txtRenkliKapiAksesuar, R.id.txtVasistasPimAksesuari};
        // Glass is summed per glass type over glazed panes only, so 500x1500 gives 0.75 m2 of
        // CAM_CIFT_CAM and the LAMBRI pane is left out. The white frame is frame plus sash of
        // windows 1 and 3: 6.5 + 5 + 4 + 8 = 23.5 m. Bag profile is the number of stored positions
        // times the window height: one position at 1500 gives 1.5 m, and two at 2000 give 4.0 m.
        // Security locks add up to 1 + 0 + 2 = 3.
        String[] shown = {"0.75\tm2", "1.00\tm2", "1.00\tm2", "23.5\tm", "13.0\tm", "5.0\tm", "1.5\tm", "4.0\tm", "1.0\tm",
                "1.0\tm", "1.0\tm", "1.00\tm2", "0.49\tm2", "1.00\tm2", "3" + pcs, "2" + pcs, "3" + pcs, "1" + pcs, "1" + pcs,
                "3" + pcs, "1" + pcs, "1" + pcs, "1" + pcs};
        for (int i = 0; i < ids.length; i++) {
            TextView line = (TextView) report.findViewById(ids[i]);
            assertEquals(shown[i], line.getText().toString());
            assertEquals(View.VISIBLE, ((View) line.getParent()).getVisibility());
        }
        // Rows for items that none of these windows use are hidden entirely.
        for (int id : new int[]{R.id.parentKapiCerceve, R.id.parentRenkliBagProfili, R.id.parentGenisBagProfili, R.id.parentKutuProfili,
                R.id.parentRenkliKutuProfiliPVCDemir, R.id.parentVasistasPencereKilidi, R.id.parentCiftAcilirPencereKilidi,
                R.id.parentPivotAcilimKilidi, R.id.parentVolswagenPencereKilidi, R.id.parentKapiAksesuari}) {
            assertEquals(View.GONE, report.findViewById(id).getVisibility());
        }
        // Rows 42.5 + 120.5 + 63, panels, screens, silicone, accessories and locks 268.7296; +10 % assembly, +20 % profit, 18 % VAT.
        assertEquals("653.04 TL", ((TextView) report.findViewById(R.id.txtToplamMaliyet)).getText().toString());
        // 18 % of 653.04 is 117.547, shown rounded as 117.55; the total adds the two, giving
        // 770.59.
        assertEquals("117.55 TL", ((TextView) report.findViewById(R.id.txtKDV)).getText().toString());
        assertEquals("770.59 TL", ((TextView) report.findViewById(R.id.txtToplamFiyat)).getText().toString());
    }

    /**
     * Only the tilt lock, VW lock and frosted glass are priced, with one pane of each; 15.00 is 3
     * + 5 + 7 for the 1 m2 frosted pane, and the unset percentage prices add nothing.
     */
    @Test
    public void job17_reportPricesTiltAndVwLocksAndFrostedGlass() {
        prefs.edit().putFloat("vasistas_pencere_kilidi_fiyati", 3f).putFloat("volswagen_pencere_kilidi_fiyati", 5f)
                .putFloat("BUZLUCAM", 7f).putString("para_birimi", "TL").commit();
        addWindow(1, pane("SAGASURGULU", 0, 500, 1000) + "," + pane("VOLSWAGENSOLA", 500, 500, 1000) + "," + pane("BUZLUCAM", 1000, 1000, 1000),
                "1000.0", "0.0", "0.0", "0.0", "", "0.0", "CAM_CIFT_CAM", "PROFIL_BEYAZ", "PERVAZ_IC", "BAG_PROFILI", "");
        MenuActivity menu = startMenu(true);
        // The menu opens on the customer list, so no menu row is tapped first.
        openWindowList(menu);
        menu.findViewById(R.id.btnHesapla).performClick();
        RaporActivity report = Robolectric.buildActivity(RaporActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("15.00 TL", ((TextView) report.findViewById(R.id.txtToplamMaliyet)).getText().toString());
    }

    /**
     * With the login flag "false", calculate starts no report, and the dialog is found by its
     * fragment tag after the looper idles.
     */
    @Test
    public void job17_calculateWhenLoggedOutShowsCallUsDialogOnly() {
        MenuActivity menu = startMenu(false);
        openWindowList(menu);
        menu.findViewById(R.id.btnHesapla).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(menu.getSupportFragmentManager().findFragmentByTag("Alert Dialog Fragment") instanceof PhoneDialogFragment);
    }
}
