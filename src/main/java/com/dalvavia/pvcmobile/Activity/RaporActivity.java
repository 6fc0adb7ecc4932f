/*
 * Builds the material and cost report for one customer's windows. It reads every window row stored
 * for that customer, decodes each row's JSON list of parts, and adds glass, mesh, panel and
 * frosted areas plus hardware counts into fields that hold their values across rows. Per-row
 * frame, joint-profile and sill lengths are priced as each row is read. After the cursor is
 * closed, each non-zero total is shown in its own row of the layout. Surface, silicone and
 * hardware prices are then added, followed by the assembly, profit and VAT percentages taken from
 * PriceSettings.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;
import com.dalvavia.pvcmobile.pricing.PriceSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that does all of its work once, in onCreate; nothing is recalculated later, so the totals
 * reflect the database as it was when the screen opened.
 */
public class RaporActivity extends SherlockActivity {

    /**
     * Value labels for the joint-profile, sill, mesh, panel, frosted-glass and silicone rows, and
     * for the three money lines at the bottom.
     */
    private TextView kutuProfiliTxt, renkliKutuProfiliTxt, kutuProfiliPVCDemirTxt, renkliKutuProfiliPVCDemirTxt, sineklikTxt,
            lambriTxt, buzlucamTxt, pervazIcMermerTxt, pervazIcDisMermerTxt, silikonTxt, toplamMaliyetTxt, kdvTxt, toplamFiyatTxt;

    /**
     * Containers for the hardware rows; each one is switched to VISIBLE only when its count is
     * above zero.
     */
    private LinearLayout pencereKilidiLayout, vasistasPencereKilidiLayout, volswagenPencereKilidiLayout, kapiKilidiLayout, pivotAcilimKilidiLayout
            , guvenlikKilidiLayout, ciftAcilirKilidiLayout, ikiliAcilirKilidiLayout, tekAcilirAksesuarLayout, renkliTekAcilirAksesuarLayout,
            kapiAksesuarLayout, renkliKapiAksesuarLayout, vasistasPimAksesuariLayout;

    /**
     * Labels that receive the hardware counts, each followed by the localized unit string.
     */
    private TextView pencereKilidiTxt, vasistasPencereKilidiTxt, volswagenPencereKilidiTxt, kapiKilidiTxt, pivotAcilimKilidiTxt
            , guvenlikKilidiTxt, ciftAcilirKilidiTxt, ikiliAcilirKilidiTxt, tekAcilirAksesuarTxt, kapiAksesuarTxt,
            renkliTekAcilirAksesuarTxt, renkliKapiAksesuarTxt, vasistasPimAksesuariTxt;

    /**
     * Containers for the material rows; like the hardware rows, each is made visible only for a
     * positive total.
     */
    private LinearLayout camCiftCamLayout, camSinerjiLayout, camKonforLayout, cerceveLayout, renkliCerceveLayout,
            kapiCerceveLayout, renkliKapiCerceveLayout, bagProfiliLayout, renkliBagProfiliLayout,
            genisBagProfiliLayout, renkliGenisBagProfiliLayout, kutuProfiliLayout, renkliKutuProfiliLayout,
            kutuProfiliPVCDemirLayout, renkliKutuProfiliPVCDemirLayout, sineklikLayout, lambriLayout, buzlucamLayout,
            pervazIcMermerLayout, pervazIcDisMermerLayout, silikonLayout;

    /**
     * Labels for the glass areas (m², two decimals) and for the frame and joint-profile lengths
     * (m, printed without rounding).
     */
    private TextView camCiftCamTxt, camSinerjiTxt, camKonforTxt, cerceveTxt, renkliCerceveTxt,
            kapiCerceveTxt, renkliKapiCerceveTxt, bagProfiliTxt, renkliBagProfiliTxt,
            genisBagProfiliTxt, renkliGenisBagProfiliTxt;

    /**
     * totalCost builds up in currency units, first during the row loop and then in the closing
     * price steps; vat is derived from the final totalCost.
     */
    private double totalCost = 0, vat = 0, reserveN = 0;
    /**
     * Hardware counters summed over all rows and never reset per row. pencereSayisi and kapiSayisi
     * are reset per row and are added into aksesuar/renkliAksesuar or
     * kapiAksesuar/renkliKapiAksesuar, depending on the row's profile colour.
     */
    private int kilit = 0, aksesuar = 0, renkliAksesuar = 0, kapiAksesuar = 0, renkliKapiAksesuar = 0, vasistasAksesuar = 0, vasistas = 0, guvenlikKilidiAdet = 0, volswagen = 0, cift = 0, pivot = 0,
            ikili = 0, kapiKilidiAdet = 0;
    /**
     * Mesh, panel and frosted-glass areas in square millimetres, summed over all rows and turned
     * into m² only for display and pricing.
     */
    double reserveC = 0, reserveD = 0, sineklik = 0, lambri = 0, camBuzluIslemiYapAlanı = 0;
    /**
     * Part name used to choose a case in the part switch; for mesh parts it is cut down to the
     * text before the first underscore.
     */
    String gelenPartDegeri = "";
    /**
     * Row attributes read from the cursor and matched by exact string comparison; a null value
     * from the database makes the switch or equals call throw NullPointerException.
     */
    private String camCins, pervaz, profilRengi, bagProfiliTipi;
    /**
     * Customer key used to select the window rows.
     */
    private int midId;
    /**
     * Length from column 5, multiplied by the number of joint positions to get the joint-profile
     * length of the row.
     */
    private double pencereBoyu;
    /**
     * Per-row values: the four lengths are overwritten from the cursor, while camH (glass area)
     * and bagUzunluk are reset to 0 at the start of each row before they are added to.
     */
    double toplamCerceve, toplamKanat, toplamKapiKanat, mermerUzunlugu, camH, bagUzunluk;

    /**
     * Running totals over all rows, kept separate for white and coloured profiles so each can be
     * shown on its own row; areas are in mm² and lengths in mm.
     */
    double camCiftAlan=0, camSinerjiAlan=0, camKonforAlan=0, cerceveParca=0, renkliProfilParca=0,
            kapiCerceveParca=0, renkliKapiCerceveParca=0, bagProfiliUzunluk=0, renkliBagProfiliUzunluk=0,
            genisBagProfiliUzunluk=0, renkliGenisBagProfiliUzunluk=0, kutuProfiliParca=0, renkliKutuProfiliParca=0, KutuProfilPVCDemirParca=0,
            renkliKutuProfilPVCDemirParca=0, pervazIc=0, pervazDis=0;
    // pencereSayisi / kapiSayisi: per-row window and door counts used for accessory totals
    int areaConverter=1000000, lengthConverter=1000, multiplyPercentage=100, parcaAdeti=0, pencereSayisi=0, kapiSayisi=0;

    /**
     * Caches every value label. It has to run after setContentView, because findViewById returns
     * null until the layout is inflated.
     */
    private void bindTextViews() {
        pencereKilidiTxt = (TextView) findViewById(R.id.txtPencereKilidi);
        vasistasPencereKilidiTxt = (TextView) findViewById(R.id.txtVasistasPencereKilidi);
        pivotAcilimKilidiTxt = (TextView) findViewById(R.id.txtPivotAcilimKilidi);
        volswagenPencereKilidiTxt = (TextView) findViewById(R.id.txtVolswagenPencereKilidi);
        kapiKilidiTxt = (TextView) findViewById(R.id.txtKapiKilidi);
        guvenlikKilidiTxt = (TextView) findViewById(R.id.txtGuvenlikKilidi);
        ciftAcilirKilidiTxt = (TextView) findViewById(R.id.txtCiftAcilirKilidi);
        ikiliAcilirKilidiTxt = (TextView) findViewById(R.id.txtIkiliAcilirKilidi);
        tekAcilirAksesuarTxt = (TextView) findViewById(R.id.txtTekAcilirAksesuar);
        renkliTekAcilirAksesuarTxt = (TextView) findViewById(R.id.txtRenkliTekAcilirAksesuar);
        kapiAksesuarTxt = (TextView) findViewById(R.id.txtKapiAksesuar);
        renkliKapiAksesuarTxt = (TextView) findViewById(R.id.txtRenkliKapiAksesuar);
        vasistasPimAksesuariTxt = (TextView) findViewById(R.id.txtVasistasPimAksesuari);
        camCiftCamTxt = (TextView) findViewById(R.id.txtCamCiftCam);
        camSinerjiTxt = (TextView) findViewById(R.id.txtCamIsiCamSinerji);
        camKonforTxt = (TextView) findViewById(R.id.txtCamIsiCamKonfor);
        cerceveTxt = (TextView) findViewById(R.id.txtCerceve);
        renkliCerceveTxt = (TextView) findViewById(R.id.txtRenkliCerceve);
        kapiCerceveTxt = (TextView) findViewById(R.id.txtKapıCerceve);
        renkliKapiCerceveTxt = (TextView) findViewById(R.id.txtRenkliKapiCerceve);
        bagProfiliTxt = (TextView) findViewById(R.id.txtBagProfili);
        renkliBagProfiliTxt = (TextView) findViewById(R.id.txtRenkliBagProfili);
        genisBagProfiliTxt = (TextView) findViewById(R.id.txtGenisBagProfili);
        renkliGenisBagProfiliTxt = (TextView) findViewById(R.id.txtRenkliGenisBagProfili);
        kutuProfiliTxt = (TextView) findViewById(R.id.txtKutuProfili);
        renkliKutuProfiliTxt = (TextView) findViewById(R.id.txtRenkliKutuProfili);
        kutuProfiliPVCDemirTxt = (TextView) findViewById(R.id.txtKutuProfiliPVCDemir);
        renkliKutuProfiliPVCDemirTxt = (TextView) findViewById(R.id.txtRenkliKutuProfiliPVCDemir);
        pervazIcMermerTxt = (TextView) findViewById(R.id.txtPervazIcMermer);
        pervazIcDisMermerTxt = (TextView) findViewById(R.id.txtPervazIcDisMermer);
        lambriTxt = (TextView) findViewById(R.id.txtLambri);
        sineklikTxt = (TextView) findViewById(R.id.txtSineklik);
        buzlucamTxt = (TextView) findViewById(R.id.txtBuzlucam);
        silikonTxt = (TextView) findViewById(R.id.txtSilikon);
        toplamMaliyetTxt = (TextView) findViewById(R.id.txtToplamMaliyet);
        kdvTxt = (TextView) findViewById(R.id.txtKDV);
        toplamFiyatTxt = (TextView) findViewById(R.id.txtToplamFiyat);
    }

    /**
     * Caches every row container, under the same rule: it must run after setContentView so the ids
     * resolve.
     */
    private void bindLayouts() {
        pencereKilidiLayout = (LinearLayout) findViewById(R.id.parentPencereKilidi);
        vasistasPencereKilidiLayout = (LinearLayout) findViewById(R.id.parentVasistasPencereKilidi);
        pivotAcilimKilidiLayout = (LinearLayout) findViewById(R.id.parentPivotAcilimKilidi);
        volswagenPencereKilidiLayout = (LinearLayout) findViewById(R.id.parentVolswagenPencereKilidi);
        kapiKilidiLayout = (LinearLayout) findViewById(R.id.parentKapiKilidi);
        guvenlikKilidiLayout = (LinearLayout) findViewById(R.id.parentGuvenlikKilidi);
        ciftAcilirKilidiLayout = (LinearLayout) findViewById(R.id.parentCiftAcilirPencereKilidi);
        ikiliAcilirKilidiLayout = (LinearLayout) findViewById(R.id.parentIkiliAcilirKilidi);
        tekAcilirAksesuarLayout = (LinearLayout) findViewById(R.id.parentTekAcilirPencereAksesuari);
        renkliTekAcilirAksesuarLayout = (LinearLayout) findViewById(R.id.parentRenkliTekAcilirPencereAksesuari);
        kapiAksesuarLayout = (LinearLayout) findViewById(R.id.parentKapiAksesuari);
        renkliKapiAksesuarLayout = (LinearLayout) findViewById(R.id.parentRenkliKapiAksesuari);
        vasistasPimAksesuariLayout = (LinearLayout) findViewById(R.id.parentVasistasPimAksesuari);
        camCiftCamLayout = (LinearLayout) findViewById(R.id.parentCamCiftCam);
        camSinerjiLayout = (LinearLayout) findViewById(R.id.parentCamSinerji);
        camKonforLayout = (LinearLayout) findViewById(R.id.parentCamKonforSinerji);
        cerceveLayout = (LinearLayout) findViewById(R.id.parentCerceve);
        renkliCerceveLayout = (LinearLayout) findViewById(R.id.parentRenkliCerceve);
        kapiCerceveLayout = (LinearLayout) findViewById(R.id.parentKapiCerceve);
        renkliKapiCerceveLayout = (LinearLayout) findViewById(R.id.parentRenkliKapiCerceve);
        bagProfiliLayout = (LinearLayout) findViewById(R.id.parentBagProfili);
        renkliBagProfiliLayout = (LinearLayout) findViewById(R.id.parentRenkliBagProfili);
        genisBagProfiliLayout = (LinearLayout) findViewById(R.id.parentGenisBagProfili);
        renkliGenisBagProfiliLayout = (LinearLayout) findViewById(R.id.parentRenkliGenisBagProfili);
        kutuProfiliLayout = (LinearLayout) findViewById(R.id.parentKutuProfili);
        renkliKutuProfiliLayout = (LinearLayout) findViewById(R.id.parentRenkliKutuProfili);
        kutuProfiliPVCDemirLayout = (LinearLayout) findViewById(R.id.parentKutuProfiliPVCDemir);
        renkliKutuProfiliPVCDemirLayout = (LinearLayout) findViewById(R.id.parentRenkliKutuProfiliPVCDemir);
        pervazIcMermerLayout = (LinearLayout) findViewById(R.id.parentPervazIcMermer);
        pervazIcDisMermerLayout = (LinearLayout) findViewById(R.id.parentPervazIcDisMermer);
        lambriLayout = (LinearLayout) findViewById(R.id.parentLambri);
        sineklikLayout = (LinearLayout) findViewById(R.id.parentSineklik);
        buzlucamLayout = (LinearLayout) findViewById(R.id.parentBuzlucam);
        silikonLayout = (LinearLayout) findViewById(R.id.parentSilikon);
    }

    /**
     * Reads the customer's rows, prices them and fills the report in a single pass. The database
     * is closed before any view is updated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the two bind calls, since they look up views inside
        // it.
        setContentView(R.layout.activity_rapor);
        bindLayouts();
        bindTextViews();

        getSupportActionBar().setTitle(R.string.hesapla);

        // Price source used both inside the row loop and in the closing price steps.
        priceTable = new PriceSettings(getApplicationContext());

        Intent intent = getIntent();
        // If the launching intent carries no KEY_MID extra, the report falls back to customer id
        // 1.
        midId = intent.getIntExtra("KEY_MID",1);

        database = new WindowDbAdapter(this);
        // The adapter has to be opened before the query; it is closed again once the loop ends.
        database.open();

        Cursor cursor = database.fetchWindowsByCustomer(midId);

        // An empty result skips the loop, so every total stays 0, no row becomes visible, and the
        // money lines show 0.00.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                // Numeric columns are stored as text. Text that is not numeric throws
                // NumberFormatException and a null throws NullPointerException, so either one
                // stops onCreate.
                pencereBoyu = Double.parseDouble(cursor.getString(5));
                toplamCerceve = Double.parseDouble(cursor.getString(6));
                toplamKanat = Double.parseDouble(cursor.getString(7));
                toplamKapiKanat = Double.parseDouble(cursor.getString(8));
                mermerUzunlugu = Double.parseDouble(cursor.getString(10));
                // Clears the per-row accumulators so one window's glass, counts and joint length
                // do not carry over into the next row's pricing.
                camH = 0;
                pencereSayisi = 0;
                kapiSayisi = 0;
                bagUzunluk = 0;
                // Columns 11 to 14 pick the glass price, the profile colour branch, the sill price
                // and the joint-profile price for this row.
                camCins = cursor.getString(11);
                profilRengi = cursor.getString(12);
                pervaz = cursor.getString(13);
                bagProfiliTipi = cursor.getString(14);
                String bagProfilPozisyonlari = cursor.getString(9);
                String guvenlikKilidiAdetText = cursor.getString(15);
                // Empty text adds no security locks. Any other text must parse as an int, or the
                // parse throws.
                if (guvenlikKilidiAdetText.equals("")) {
                    guvenlikKilidiAdet = guvenlikKilidiAdet + 0;
                } else {
                    guvenlikKilidiAdet = guvenlikKilidiAdet + Integer.parseInt(guvenlikKilidiAdetText);
                }
                // Joint length is the position count times pencereBoyu. With positions "a_b_c" and
                // pencereBoyu 1200, that is 3 × 1200 = 3600 mm. Empty text splits to a single empty
                // item, so the length stays 0.
                String[] items = bagProfilPozisyonlari.split("_");
                if (!items[0].equals("")) {
                    bagUzunluk = items.length * pencereBoyu;
                }
                // One count per window row. This count later sets both the displayed silicone
                // quantity and its cost.
                parcaAdeti++;

                // Column 3 holds a JSON array of parts. Each part has a name, a height and a
                // width, and the code treats those two as millimetres.
                String result = cursor.getString(3);
                try{
                    JSONArray resultArray = new JSONArray(result);
                    for (int j = 0; j < resultArray.length(); j++) {
                        JSONObject jSubObj = resultArray.getJSONObject(j);
                        // A missing name becomes an empty string and falls to the default case. A
                        // missing pHeight or pWidth throws JSONException, which ends this row's
                        // part loop. Parts already read stay counted, and pricing of the row
                        // carries on.
                        String title = jSubObj.optString("pDragDropItemName");
                        double height = jSubObj.getDouble("pHeight");
                        double width = jSubObj.getDouble("pWidth");
                        gelenPartDegeri = title;
                        // Mesh area is counted on top of the part's normal handling. For example,
                        // "SAGDAN_SINEKLIK" of 1000 × 800 adds 800,000 mm² of mesh and is then
                        // handled as SAGDAN, so it also adds glass, a window and a lock.
                        if (title.contains("SINEKLIK")) {
                            sineklik += height * width;
                            gelenPartDegeri = title.split("_")[0];
                        }

                        // Each case adds the part's area to one surface (glass camH, frosted glass
                        // or panel) and bumps the matching hardware counters. Only door and window
                        // counts feed the per-row accessory totals.
                        switch (gelenPartDegeri) {
                            //Sağdan Açılır-Solda Sabit
                            case "SAGDAN":
                                // Single opening sashes: one window for the accessory count, one
                                // window lock, and the area as glass.
                                pencereSayisi++;
                                kilit++;
                                camH += height * width;
                                break;
                            //Soldan Açılır-Sağda Sabit
                            case "SOLDAN":
                                pencereSayisi++;
                                kilit++;
                                camH += height * width;
                                break;
                            //Yukarıdan Açılır-Aşağıda Sabit
                            case "YUKARIDAN":
                                pencereSayisi++;
                                kilit++;
                                camH += height * width;
                                break;
                            //Alt Kapı
                            case "ALT_KAPI":
                                // The lower door part adds glass only; the door lock and door
                                // accessory are counted on the upper or single door part.
                                camH += height * width;
                                break;

                            //Üst Kapı
                            case "UST_KAPI":
                                // Upper door glass counts one door lock and one door for the door
                                // accessory.
                                camH += height * width;
                                kapiKilidiAdet++;
                                kapiSayisi++;
                                break;
                            //Sağa-Sola Sürgülü
                            case "SAGASURGULU":
                            // Both sliding directions share this case: one lock of the vasistas
                            // kind, priced as a tilt-window lock, plus one window accessory.
                            case "SOLASURGULU":
                                camH += height * width;
                                vasistas++;
                                pencereSayisi++;
                                break;
                            //Tek Kapı
                            case "TEK_KAPI":
                                // A single door counts its own lock and door accessory as well as
                                // its glass.
                                kapiSayisi++;
                                kapiKilidiAdet++;
                                camH += height * width;
                                break;
                            //Volswagen Sağa-Sola
                            case "VOLSWAGENSOLA":
                            // Both directions share one lock counter and one window accessory
                            // each.
                            case "VOLSWAGENSAGA":
                                camH += height * width;
                                pencereSayisi++;
                                volswagen++;
                                break;
                            //Vasistas
                            case "VASISTAS":
                                // Counts a pin accessory but no window, so no single-opening
                                // accessory is added for this part.
                                vasistasAksesuar++;
                                camH += height * width;
                                break;
                            //Sağ-Sol Yukarı
                            case "SAGYUKARI":
                            case "SOLYUKARI":
                                // Left and right top-opening variants share the pair-lock counter.
                                pencereSayisi++;
                                cift++;
                                camH += height * width;
                                break;
                            //Dörtlü
                            case "DORTLU":
                                // One pivot lock and one window per part.
                                pencereSayisi++;
                                pivot++;
                                camH += height * width;
                                break;
                            //İkili
                            case "IKILI":
                                // Counts as two windows for accessories but only one ikili lock.
                                // For example, one IKILI part adds 2 to aksesuar and 1 to ikili.
                                pencereSayisi = pencereSayisi + 2;
                                ikili++;
                                camH += height * width;
                                break;
                            //Buzlu Cam
                            case "BUZLUCAM":
                                // Frosted area goes to its own total and not into camH, so it is
                                // priced at the frosted rate and not at the row's glass rate.
                                camBuzluIslemiYapAlanı = camBuzluIslemiYapAlanı + width * height;
                                break;

                            case "LAMBRI":
                                // The panel area is reduced by 140 mm on each side only when both
                                // sides are larger than 140. For example, 1000 × 600 gives 860 ×
                                // 460 = 395,600 mm², while 120 × 600 counts in full as 72,000 mm².
                                if (height > 140 && width > 140) {
                                    lambri = lambri + (height - 140) * (width - 140);
                                } else {
                                    lambri += height * width;
                                }
                                break;

                            //Üst Kapı Buzlucam
                            case "UST_KAPI_BUZLUCAM":
                                // The frosted upper door part counts the door lock and door
                                // accessory, like UST_KAPI, but its area is frosted glass.
                                kapiSayisi++;
                                kapiKilidiAdet++;
                                camBuzluIslemiYapAlanı = camBuzluIslemiYapAlanı + width * height;
                                break;
                            //Alt Kapı Buzlucam
                            case "ALT_KAPI_BUZLUCAM":
                                // Only area; the lower door part carries no lock or accessory.
                                camBuzluIslemiYapAlanı = camBuzluIslemiYapAlanı + width * height;
                                break;
                            //Tek Kapı Buzlucam
                            case "TEK_KAPI_BUZLUCAM":
                                // The frosted single door counts its lock and accessory and adds
                                // frosted area.
                                kapiSayisi++;
                                kapiKilidiAdet++;
                                camBuzluIslemiYapAlanı = camBuzluIslemiYapAlanı + width * height;
                                break;

                            //Tek Kapı Lambri
                            case "TEK_KAPI_LAMBRI":
                                kapiSayisi++;
                                kapiKilidiAdet++;
                                // Door panels lose 200 mm per side when both sides are larger than
                                // 200. For example, 2000 × 900 gives 1800 × 700 = 1,260,000 mm².
                                if (height > 200 && width > 200) {
                                    lambri = lambri + (height - 200) * (width - 200);
                                } else {
                                    lambri = lambri + width * height;
                                }
                                break;
                            //Alt Kapı Lambri
                            case "ALT_KAPI_LAMBRI":
                                // The lower door panel uses the same 200 mm reduction but adds no
                                // lock or door count.
                                if (height > 200 && width > 200) {
                                    lambri = lambri + (height - 200) * (width - 200);
                                } else {
                                    lambri = lambri + width * height;
                                }
                                break;
                            //Üst Kapı Lambri
                            case "UST_KAPI_LAMBRI":
                                // The upper door panel counts a lock and a door, and then applies
                                // the 200 mm reduction.
                                kapiKilidiAdet++;
                                kapiSayisi++;
                                if (height > 200 && width > 200) {
                                    lambri = lambri + (height - 200) * (width - 200);
                                } else {
                                    lambri = lambri + width * height;
                                }
                                break;
                            // Any other name, including the text before the first underscore of a
                            // mesh part that no case lists, is counted as plain glass.
                            default:
                                camH += height * width;
                                break;
                        }
                    }
                }catch(JSONException e){
                    // After a parse failure the row still goes through glass, profile and sill
                    // pricing, using whatever camH was built before the failure.
                    e.printStackTrace();
                }

                // Glass is priced per m² by dividing mm² by areaConverter (1,000,000). A glass
                // type that matches no case adds neither cost nor area for this row.
                switch (camCins) {
                    case "CAM_CIFT_CAM":
                        // For example, camH 1,200,000 mm² at a price of 50 per m² adds 1,200,000 ×
                        // 50 / 1,000,000 = 60.
                        totalCost += camH * priceTable.getDoubleGlassPrice() / areaConverter;
                        camCiftAlan += camH;
                        break;
                    case "CAM_ISI_CAM_SINERJI":
                        totalCost = camH * priceTable.getHeatGlassSynergyPrice() / areaConverter + totalCost;
                        camSinerjiAlan += camH;
                        break;
                    case "CAM_ISI_CAM_KONFOR":
                        totalCost = camH * priceTable.getHeatGlassComfortPrice() / areaConverter + totalCost;
                        camKonforAlan += camH;
                        break;
                }

                // White profile: sash, frame and door-sash lengths in mm are divided by
                // lengthConverter (1000) and priced per metre. For example, 4000 mm at 25 per m
                // adds 100.
                if (profilRengi.equals("PROFIL_BEYAZ")) {
                    totalCost += priceTable.getFramePrice() * toplamKanat / lengthConverter;
                    cerceveParca += toplamKanat;
                    totalCost += priceTable.getFramePrice() * toplamCerceve / lengthConverter;
                    cerceveParca += toplamCerceve;
                    totalCost += priceTable.getDoorFramePrice() * toplamKapiKanat / lengthConverter;
                    kapiCerceveParca += toplamKapiKanat;
                    // This row's window and door counts go to the white accessory totals; the else
                    // branch sends them to the coloured ones.
                    aksesuar += pencereSayisi;
                    kapiAksesuar += kapiSayisi;

                    // The joint length is priced at the rate for its type and added to that type's
                    // white total. Any other type value adds nothing.
                    switch (bagProfiliTipi) {
                        case "BAG_PROFILI":
                            totalCost += priceTable.getBagProfilePrice() * bagUzunluk / lengthConverter;
                            bagProfiliUzunluk += bagUzunluk;
                            break;
                        case "GENIS_BAG_PROFILI":
                            totalCost += priceTable.getWideBagProfilePrice() * bagUzunluk / lengthConverter;
                            genisBagProfiliUzunluk += bagUzunluk;
                            break;
                        case "KUTU_PROFILI":
                            totalCost += priceTable.getBoxProfilePrice() * bagUzunluk / lengthConverter;
                            kutuProfiliParca += bagUzunluk;
                            break;
                        case "KUTU_PROFILI_PVC_DEMIR":
                            totalCost += priceTable.getBoxProfilePvsIronPrice() * bagUzunluk / lengthConverter;
                            KutuProfilPVCDemirParca += bagUzunluk;
                            break;
                    }
                } else {
                    // Coloured profile: each length is priced at the white rate first, and then
                    // getColoredFramePrice is added as a percentage of that price.
                    double aVal = priceTable.getFramePrice() * toplamKanat / lengthConverter;
                    double bVal = priceTable.getFramePrice() * toplamCerceve / lengthConverter;
                    double cVal = priceTable.getDoorFramePrice() * toplamKapiKanat / lengthConverter;
                    // For example, aVal 100 with a coloured percentage of 20 adds 100 + 20 × 100 /
                    // 100 = 120.
                    totalCost = aVal + priceTable.getColoredFramePrice() * aVal / multiplyPercentage + totalCost;
                    totalCost += bVal + priceTable.getColoredFramePrice() * bVal / multiplyPercentage;
                    totalCost += cVal + priceTable.getColoredFramePrice() * cVal / multiplyPercentage;

                    // Sash and frame lengths share one coloured total, matching the white branch
                    // where both go into cerceveParca.
                    renkliProfilParca += toplamKanat;
                    renkliProfilParca += toplamCerceve;
                    renkliKapiCerceveParca += toplamKapiKanat;
                    renkliAksesuar += pencereSayisi;
                    renkliKapiAksesuar += kapiSayisi;

                    // Joint profiles on coloured windows get the same percentage surcharge, based
                    // on the profile percentage and not a separate joint rate.
                    switch (bagProfiliTipi) {
                        case "BAG_PROFILI":
                            // For example, 3600 mm at 10 per m gives temp 36; with a 20 percent
                            // surcharge the row adds 36 + 7.2 = 43.2.
                            double temp = priceTable.getBagProfilePrice() * bagUzunluk / lengthConverter;
                            totalCost = temp + priceTable.getColoredFramePrice() * temp / multiplyPercentage + totalCost;
                            renkliBagProfiliUzunluk += bagUzunluk;
                            break;
                        case "GENIS_BAG_PROFILI":
                            double tempWide = priceTable.getWideBagProfilePrice() * bagUzunluk / lengthConverter;
                            totalCost = tempWide + priceTable.getColoredFramePrice() * tempWide / multiplyPercentage + totalCost;
                            renkliGenisBagProfiliUzunluk += bagUzunluk;
                            break;
                        case "KUTU_PROFILI":
                            double tempBox = priceTable.getBoxProfilePrice() * bagUzunluk / lengthConverter;
                            totalCost = tempBox + priceTable.getColoredFramePrice() * tempBox / multiplyPercentage + totalCost;
                            renkliKutuProfiliParca += bagUzunluk;
                            break;
                        case "KUTU_PROFILI_PVC_DEMIR":
                            double tempBoxPVCDemir = priceTable.getBoxProfilePvsIronPrice() * bagUzunluk / lengthConverter;
                            totalCost = tempBoxPVCDemir + priceTable.getColoredFramePrice() * tempBoxPVCDemir / multiplyPercentage + totalCost;
                            renkliKutuProfilPVCDemirParca += bagUzunluk;
                            break;
                    }
                }

                // The marble length is the sill length. Anything other than PERVAZ_IC is priced and
                // counted as an inner and outer sill.
                if (pervaz.equals("PERVAZ_IC")) {
                    // For example, a 1500 mm sill at 80 per m adds 1500 × 80 / 1000 = 120.
                    totalCost = priceTable.getInnerMarbleSillPrice() * mermerUzunlugu / lengthConverter + totalCost;
                    pervazIc += mermerUzunlugu;
                } else {
                    totalCost = priceTable.getInnerOuterMarbleSillPrice() * mermerUzunlugu / lengthConverter + totalCost;
                    pervazDis += mermerUzunlugu;
                }
                // The loop is bounded by getCount and moves the cursor by hand at the end of each
                // pass, so every row is visited exactly once.
                cursor.moveToNext();
            }
        }

        // Both the cursor and the database are released here, before the views are filled; nothing
        // after this point reads from the database.
        cursor.close();
        database.close();

        // Each material row is shown only for a positive total. Areas are turned into m² and
        // rounded to two decimals. For example, 2,345,000 mm² shows as 2.35 m2.
        if (camCiftAlan / areaConverter > 0) {
            camCiftCamTxt.setText(String.format("%.2f", camCiftAlan / areaConverter) + "\tm2");
            camCiftCamLayout.setVisibility(View.VISIBLE);
        }

        if (camSinerjiAlan / areaConverter > 0) {
            camSinerjiTxt.setText(String.format("%.2f", camSinerjiAlan / areaConverter) + "\tm2");
            camSinerjiLayout.setVisibility(View.VISIBLE);
        }

        if (camKonforAlan / areaConverter > 0) {
            camKonforTxt.setText(String.format("%.2f", camKonforAlan / areaConverter) + "\tm2");
            camKonforLayout.setVisibility(View.VISIBLE);
        }

        if (cerceveParca / lengthConverter > 0) {
            // Lengths are printed as raw doubles without formatting. For example, 4500 mm shows as
            // 4.5 m, and an uneven sum can show many decimals.
            cerceveTxt.setText(cerceveParca / lengthConverter + "\tm");
            cerceveLayout.setVisibility(View.VISIBLE);
        }

        if (renkliProfilParca / lengthConverter > 0) {
            renkliCerceveTxt.setText(renkliProfilParca / lengthConverter + "\tm");
            renkliCerceveLayout.setVisibility(View.VISIBLE);
        }

        if (kapiCerceveParca / lengthConverter > 0) {
            kapiCerceveTxt.setText(kapiCerceveParca / lengthConverter + "\tm");
            kapiCerceveLayout.setVisibility(View.VISIBLE);
        }

        if (renkliKapiCerceveParca / lengthConverter > 0) {
            renkliKapiCerceveTxt.setText(renkliKapiCerceveParca / lengthConverter + "\tm");
            renkliKapiCerceveLayout.setVisibility(View.VISIBLE);
        }

        if (bagProfiliUzunluk / lengthConverter > 0) {
            bagProfiliTxt.setText(bagProfiliUzunluk / lengthConverter + "\tm");
            bagProfiliLayout.setVisibility(View.VISIBLE);
        }

        if (genisBagProfiliUzunluk / lengthConverter > 0) {
            genisBagProfiliTxt.setText(genisBagProfiliUzunluk / lengthConverter + "\tm");
            genisBagProfiliLayout.setVisibility(View.VISIBLE);
        }

        if (kutuProfiliParca / lengthConverter > 0) {
            kutuProfiliTxt.setText(kutuProfiliParca / lengthConverter + "\tm");
            kutuProfiliLayout.setVisibility(View.VISIBLE);
        }

        if (KutuProfilPVCDemirParca / lengthConverter > 0) {
            kutuProfiliPVCDemirTxt.setText(KutuProfilPVCDemirParca / lengthConverter + "\tm");
            kutuProfiliPVCDemirLayout.setVisibility(View.VISIBLE);
        }

        if (renkliBagProfiliUzunluk / lengthConverter > 0) {
            renkliBagProfiliTxt.setText(renkliBagProfiliUzunluk / lengthConverter + "\tm");
            renkliBagProfiliLayout.setVisibility(View.VISIBLE);
        }

        if (renkliGenisBagProfiliUzunluk / lengthConverter > 0) {
            renkliGenisBagProfiliTxt.setText(renkliGenisBagProfiliUzunluk / lengthConverter + "\tm");
            renkliGenisBagProfiliLayout.setVisibility(View.VISIBLE);
        }

        if (renkliKutuProfiliParca / lengthConverter > 0) {
            renkliKutuProfiliTxt.setText(renkliKutuProfiliParca / lengthConverter + "\tm");
            renkliKutuProfiliLayout.setVisibility(View.VISIBLE);
        }

        if (renkliKutuProfilPVCDemirParca / lengthConverter > 0) {
            renkliKutuProfiliPVCDemirTxt.setText(renkliKutuProfilPVCDemirParca / lengthConverter + "\tm");
            renkliKutuProfiliPVCDemirLayout.setVisibility(View.VISIBLE);
        }

        if (pervazIc / lengthConverter > 0) {
            pervazIcMermerTxt.setText(pervazIc / lengthConverter + "\tm");
            pervazIcMermerLayout.setVisibility(View.VISIBLE);
        }

        if (pervazDis / lengthConverter > 0) {
            pervazIcDisMermerTxt.setText(pervazDis / lengthConverter + "\tm");
            pervazIcDisMermerLayout.setVisibility(View.VISIBLE);
        }

        // Mesh area from every part whose name contains SINEKLIK, shown in m².
        if (sineklik / areaConverter > 0) {
            sineklikTxt.setText(String.format("%.2f", sineklik / areaConverter) + "\tm2");
            sineklikLayout.setVisibility(View.VISIBLE);
        }

        // The panel area shown is the one already reduced by the 140 or 200 mm margins.
        if (lambri / areaConverter > 0) {
            lambriTxt.setText(String.format("%.2f", lambri / areaConverter) + "\tm2");
            lambriLayout.setVisibility(View.VISIBLE);
        }

        if (camBuzluIslemiYapAlanı / areaConverter > 0) {
            buzlucamTxt.setText(String.format("%.2f", camBuzluIslemiYapAlanı / areaConverter) + "\tm2");
            buzlucamLayout.setVisibility(View.VISIBLE);
        }

        // The silicone quantity equals the number of window rows read, whether or not their JSON
        // parsed.
        if (parcaAdeti > 0) {
            silikonTxt.setText(parcaAdeti + "\t" + getString(R.string.adet));
            silikonLayout.setVisibility(View.VISIBLE);
        }

        // Hardware counts are whole numbers followed by the localized unit word; a zero count
        // keeps its row out of view.
        if (kilit > 0) {
            pencereKilidiTxt.setText(kilit + "\t" + getString(R.string.adet));
            pencereKilidiLayout.setVisibility(View.VISIBLE);
        }

        if (vasistas > 0) {
            vasistasPencereKilidiTxt.setText(vasistas + "\t" + getString(R.string.adet));
            vasistasPencereKilidiLayout.setVisibility(View.VISIBLE);
        }

        if (cift > 0) {
            ciftAcilirKilidiTxt.setText(cift + "\t" + getString(R.string.adet));
            ciftAcilirKilidiLayout.setVisibility(View.VISIBLE);
        }

        if (guvenlikKilidiAdet > 0) {
            guvenlikKilidiTxt.setText(guvenlikKilidiAdet + "\t" + getString(R.string.adet));
            guvenlikKilidiLayout.setVisibility(View.VISIBLE);
        }

        if (pivot > 0) {
            pivotAcilimKilidiTxt.setText(pivot + "\t" + getString(R.string.adet));
            pivotAcilimKilidiLayout.setVisibility(View.VISIBLE);
        }

        if (kapiKilidiAdet > 0) {
            kapiKilidiTxt.setText(kapiKilidiAdet + "\t" + getString(R.string.adet));
            kapiKilidiLayout.setVisibility(View.VISIBLE);
        }

        if (volswagen > 0) {
            volswagenPencereKilidiTxt.setText(volswagen + "\t" + getString(R.string.adet));
            volswagenPencereKilidiLayout.setVisibility(View.VISIBLE);
        }

        if (ikili > 0) {
            ikiliAcilirKilidiTxt.setText(ikili + "\t" + getString(R.string.adet));
            ikiliAcilirKilidiLayout.setVisibility(View.VISIBLE);
        }

        // The four accessory totals are split by profile colour: white rows feed aksesuar and
        // kapiAksesuar, all other colours feed the coloured pair.
        if (aksesuar > 0) {
            tekAcilirAksesuarTxt.setText(aksesuar + "\t" + getString(R.string.adet));
            tekAcilirAksesuarLayout.setVisibility(View.VISIBLE);
        }

        if (renkliAksesuar > 0) {
            renkliTekAcilirAksesuarTxt.setText(renkliAksesuar + "\t" + getString(R.string.adet));
            renkliTekAcilirAksesuarLayout.setVisibility(View.VISIBLE);
        }

        if (kapiAksesuar > 0) {
            kapiAksesuarTxt.setText(kapiAksesuar + "\t" + getString(R.string.adet));
            kapiAksesuarLayout.setVisibility(View.VISIBLE);
        }

        if (renkliKapiAksesuar > 0) {
            renkliKapiAksesuarTxt.setText(renkliKapiAksesuar + "\t" + getString(R.string.adet));
            renkliKapiAksesuarLayout.setVisibility(View.VISIBLE);
        }

        if (vasistasAksesuar > 0) {
            vasistasPimAksesuariTxt.setText(vasistasAksesuar + "\t" + getString(R.string.adet));
            vasistasPimAksesuariLayout.setVisibility(View.VISIBLE);
        }


        // Area-based items are priced per m², and count-based items are priced per piece at their
        // own rate; this runs after the display code, so it does not change any shown quantity.
        totalCost = priceTable.getWainscotPrice() * lambri / areaConverter + totalCost;
        totalCost = priceTable.getInsectScreenPrice() * sineklik / areaConverter + totalCost;
        // Silicone is charged once per window row.
        totalCost = priceTable.getSiliconePrice() * parcaAdeti + totalCost;
        totalCost = priceTable.getGlassAccessoryPrice() * aksesuar + totalCost;
        totalCost = priceTable.getColoredGlassAccessoryPrice() * renkliAksesuar + totalCost;
        totalCost = priceTable.getDoorAccessoryPrice() * kapiAksesuar + totalCost;
        totalCost = priceTable.getColoredDoorAccessoryPrice() * renkliKapiAksesuar + totalCost;
        totalCost = priceTable.getWindowStayAccessoryPrice() * vasistasAksesuar + totalCost;
        // Window locks come from the single-opening sash parts; door locks are priced at
        // getGlassLockPrice.
        totalCost = priceTable.getWindowLockPrice() * kilit + totalCost;
        totalCost = priceTable.getPairLockPrice() * cift + totalCost;
        totalCost = priceTable.getGlassLockPrice() * kapiKilidiAdet + totalCost;
        totalCost = priceTable.getSecurityLockPrice() * guvenlikKilidiAdet + totalCost;
        totalCost = priceTable.getPivotLockPrice() * pivot + totalCost;
        totalCost = priceTable.getDoubleLockPrice() * ikili + totalCost;
        // The vasistas counter, filled by the sliding parts, is priced at the tilt-window lock
        // rate.
        totalCost = priceTable.getTiltWindowLockPrice() * vasistas + totalCost;
        totalCost = priceTable.getVolkswagenWindowLockPrice() * volswagen + totalCost;
        // Frosted glass is the last material item; the percentages below are applied to the total
        // of everything before it.
        totalCost = priceTable.getFrostedGlassPrice() * camBuzluIslemiYapAlanı / areaConverter + totalCost;

        // Assembly is a percentage of the material subtotal. For example, 1000 at 10 becomes 1100.
        totalCost = totalCost + totalCost * priceTable.getAssemblyPrice() / multiplyPercentage;

        // Profit is taken on the total that already includes assembly, so the two percentages
        // compound. For example, 1100 at 20 becomes 1320.
        totalCost = totalCost + totalCost * priceTable.getProfitPrice() / multiplyPercentage;

        // The cost line shows the total before VAT, in the configured currency symbol.
        toplamMaliyetTxt.setText(String.format("%.2f", totalCost) + " " + priceTable.getCurrencySymbol());

        // VAT is a percentage of the total after profit. For example, 1320 at 18 gives 237.60, so
        // the price line shows 1557.60.
        vat = totalCost * priceTable.getVatPrice() / multiplyPercentage;
        kdvTxt.setText(String.format("%.2f", vat) + " " + priceTable.getCurrencySymbol());
        toplamFiyatTxt.setText(String.format("%.2f", totalCost + vat) + " " + priceTable.getCurrencySymbol());

    }

    /**
     * Adapter created and opened in onCreate, then closed in the same method once the rows are
     * read.
     */
    private WindowDbAdapter database;
    /**
     * Price lookups for every rate and percentage; it is created from the application context
     * before the row loop uses it.
     */
    private PriceSettings priceTable;
}
