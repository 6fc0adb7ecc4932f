/*
 * Edits the user's default prices and rates. onCreateView inflates the form, looks up 34 EditText
 * fields, fills each from the FILE_PREFERENCE SharedPreferences and attaches PriceSaveListener and
 * PriceCancelListener. PriceSaveListener writes the fields back through savePrice and the shared
 * editor, then commits. Every key read here must be spelled exactly as that listener writes it, or
 * the field falls back to 0. All stored values are floats except the currency, which is a string.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.dalvavia.pvcmobile.R;

/**
 * Hosted by MenuActivity; apart from view references and the preferences handles, this class keeps
 * no state of its own.
 */
public class PriceFragment extends Fragment {


    /**
     * Package-private because PriceSaveListener reads their text directly. currency holds free
     * text and is stored with putString rather than savePrice.
     */
    EditText kutuProfiliPrice, kutuProfiliPvcDemirPrice, siliconPrice, montajPrice, kdvPrice, profitPrice, discountPrice,
            currency;
    private Button saveButton,cancelButton;

    /*
    * Kullanıcının iskonto, kar, montaj vb. fiyatları için değişkenler
    */
    EditText camCiftCamPrice,camIsiCamSinerjiPrice,camIsiCamKonforPrice,framePrice,coloredFramePrice,doorFramePrice,insectScreenPrice,lambriPrice,frostedGlassPrice,
    innerMarblePrice,innerOuterMarblePrice,windowLockPrice,tiltWindowLockPrice,
    doubleOpenLockPrice,doorLockPrice,volkswagenWindowLockPrice,pivotLockPrice,twoWayLockPrice,securityLockPrice,
    glassAccessoryPrice,coloredGlassAccessoryPrice,doorAccessoryPrice,coloredDoorAccessoryPrice,tiltPinAccessoryPrice,bagProfilePrice,wideBagProfilePrice;

    /**
     * Opened on the application context in private mode, so the same file is used whichever
     * activity hosts the fragment.
     */
    private SharedPreferences preferences;
    /**
     * Created once per onCreateView and kept for PriceSaveListener. savePrice only stages values
     * in it; nothing reaches storage until that listener calls commit.
     */
    SharedPreferences.Editor editor;

    private View rootView;
    /**
     * Only assigned in loadSlidingMenu; this fragment passes nothing to setSwipeDirectionDisable.
     */
    private com.d.a.e slidingMenu;

    /**
     * Requires the host to be MenuActivity; any other host makes the cast throw
     * ClassCastException.
     */
    private void loadSlidingMenu() {
        MenuActivity parentActivity = (MenuActivity) getActivity();
        slidingMenu = parentActivity.getSlidingMenu();
    }

    /**
     * Same depth-first walk as LoginFragment's version, but it installs
     * PriceHideKeyboardTouchListener. Every non-EditText view, including the root and each
     * container, gets a touch listener that hides the keyboard, while the price fields keep their
     * normal focus behavior.
     */
    public static void attachHideKeyboard(View view, final Activity activity) {
        // Klavyeyi kapatmak için
        if(!(view instanceof EditText)){
            // Replaces any touch listener already set on the view. The click listeners added later
            // in onCreateView are separate and still fire, because this listener returns false.
            view.setOnTouchListener(new PriceHideKeyboardTouchListener(activity));
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // getChildCount is read on every pass, so the loop covers the children present at call
            // time; since this runs once after inflation, views added later get no listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachHideKeyboard(innerView, activity);
            }
        }
    }

    /**
     * Kaydedilecek değeri float'a çevirip kaydediyor. Değer null, boş, "." veya " " ise 0 kaydediliyor.
     * @param name kaydedilecek değişkenin adı.
     * @param value Aktif olan değer.
     *
     */
    void savePrice(String name, String value){
        // Turns one field's text into a staged float under name. Float.parseFloat ignores
        // surrounding whitespace, so "12.5" and " 12.5 " both store 12.5. Text it cannot read,
        // such as "1,5" or "abc", throws NumberFormatException, which escapes into
        // PriceSaveListener.onClick before its commit.
        if(value != null && !value.equals("") && !value.equals(".") && !value.equals(" ")) {
            editor.putFloat(name, Float.parseFloat(value));
        }else{
            // Example: a cleared field gives "" and stores 0.0, which onCreateView later shows as
            // "0.0".
            editor.putFloat(name, 0);
        }
    }

    /**
     * Hides the soft keyboard using the window token of the touched view; called from
     * PriceHideKeyboardTouchListener.
     */
    static void hideKeyboard(Activity activity, View view){
        // Klavyeyi kapatmak için
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    /**
     * Builds the form in a fixed order: inflate, load the sliding menu, attach keyboard listeners,
     * open preferences and create the editor, look up every field, fill them, then attach the save
     * and cancel listeners. This order guarantees the editor exists before PriceSaveListener can
     * run. Each float field is filled with getFloat(key, 0) + "", so a stored 12.5 shows as "12.5"
     * and a missing key shows "0.0". The currency shows a single space when it has never been
     * saved.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(
                R.layout.activity_fiyatlandirma, container, false);

        // Keyboard listeners are attached right after this, over the freshly inflated tree, so
        // they cover every view, the save and cancel buttons included.
        loadSlidingMenu();
        //Klavyeyi kapatmak için
        attachHideKeyboard(rootView, getActivity());

        //Kullanıcı default fiyatlandırmaları kaydetmek için
        preferences = getActivity().getApplicationContext().getSharedPreferences("FILE_PREFERENCE", Context.MODE_PRIVATE);
        // One editor per view creation. If onCreateView runs again, this field is replaced, and
        // PriceSaveListener, which reads fragment.editor at click time, uses the new one.
        editor = preferences.edit();


        /** Initilize custom screen items  BEGIN **/

        //Çift camlı cam
        camCiftCamPrice = (EditText) rootView.findViewById(R.id.txtCamCiftCamFiyat);

        //İsi camlı cam Sinerji fiyat
        camIsiCamSinerjiPrice = (EditText) rootView.findViewById(R.id.txtCamIsiCamSinerjiFiyat);

        //İsi camlı cam konfor fiyat
        camIsiCamKonforPrice = (EditText) rootView.findViewById(R.id.txtCamIsiCamKonforFiyat);

        //Cerceve fiyat
        framePrice = (EditText) rootView.findViewById(R.id.txtCerceveFiyat);

        //Renklir çerceve fiyat
        coloredFramePrice = (EditText) rootView.findViewById(R.id.txtRenkliCerceveFiyat);

        //Kapi çerceve fiyat
        doorFramePrice = (EditText) rootView.findViewById(R.id.txtKapiCerceveFiyat);

        //Sinek fiyat
        insectScreenPrice = (EditText) rootView.findViewById(R.id.txtSineklikFiyat);

        //Lambri fiyat
        lambriPrice = (EditText) rootView.findViewById(R.id.txtLambriFiyat);

        //Buzlu cam fiyat
        frostedGlassPrice = (EditText) rootView.findViewById(R.id.txtBuzlucamFiyat);

        //Pervaz ıç mermer fiyat
        innerMarblePrice = (EditText) rootView.findViewById(R.id.txtPervazIcMermer);

        //Pervaz dışı iç mermer fiyat
        innerOuterMarblePrice = (EditText) rootView.findViewById(R.id.txtPervazIcDisMermer);

        /** Aksesuar alanları */

        //Pencere kilidi fiyat
        windowLockPrice = (EditText) rootView.findViewById(R.id.txtPencereKilidiFiyat);

        //Kapı kilidi fiyat
        doorLockPrice = (EditText) rootView.findViewById(R.id.txtKapiKilidiFiyat);

        //Çift açılır kilidi fiyat
        doubleOpenLockPrice = (EditText) rootView.findViewById(R.id.txtCiftAcilirKilidiFiyat);

        //Vasistas pencere kilidi
        tiltWindowLockPrice = (EditText) rootView.findViewById(R.id.txtVasistasPencereKilidiFiyat);

        //Volswagen kilidi
        volkswagenWindowLockPrice = (EditText) rootView.findViewById(R.id.txtVolswagenPencereKilidiFiyat);

        //İkili açılır kilit
        twoWayLockPrice = (EditText) rootView.findViewById(R.id.txtIkiliAcilirKilidiFiyat);

        //Pivot kilit
        pivotLockPrice = (EditText) rootView.findViewById(R.id.txtPivotKilidiFiyat);

        //Güvenlik kilit
        securityLockPrice = (EditText) rootView.findViewById(R.id.txtGuvenlikKilidiFiyat);

        //Cam aksesuarı fiyat
        glassAccessoryPrice = (EditText) rootView.findViewById(R.id.txtCamAksesuariFiyat);

        //Kapı aksesuarı fiyat
        doorAccessoryPrice = (EditText) rootView.findViewById(R.id.txtKapiAksesuariFiyat);

        //Renkli cam aksesuarı
        coloredGlassAccessoryPrice = (EditText) rootView.findViewById(R.id.txtRenkliCamAksesuariFiyat);

        //Renkli kapı aksesuarı fiyat
        coloredDoorAccessoryPrice = (EditText) rootView.findViewById(R.id.txtRenkliKapiAksesuariFiyat);

        //Vasistas pim aksesuarı
        tiltPinAccessoryPrice = (EditText) rootView.findViewById(R.id.txtVasistasPimAksesuariFiyat);

        //Montaj fiyat
        montajPrice = (EditText) rootView.findViewById(R.id.txtMontajFiyat);

        //Kdv Fiyat
        kdvPrice = (EditText) rootView.findViewById(R.id.txtKDVFiyat);

        //Kar Fiyat
        profitPrice = (EditText) rootView.findViewById(R.id.txtKarFiyat);

        //İskonto FIyatı
        discountPrice = (EditText) rootView.findViewById(R.id.txtIskontoFiyat);

        //Para Birimi
        currency = (EditText) rootView.findViewById(R.id.txtParaBirimi);

        //Bağ Profili
        bagProfilePrice  = (EditText) rootView.findViewById(R.id.txtBagProfiliFiyat);

        //Geniş Bağ Profili
        wideBagProfilePrice  = (EditText) rootView.findViewById(R.id.txtGenisBagProfiliFiyat);

        //Kutu Profili
        kutuProfiliPrice= (EditText) rootView.findViewById(R.id.txtKutuProfiliFiyat);

        //Kutu Profili Pvc Demir
        kutuProfiliPvcDemirPrice = (EditText) rootView.findViewById(R.id.txtKutuProfiliPVCDemirFiyat);

        //Silikon Fiyat
        siliconPrice= (EditText) rootView.findViewById(R.id.txtSilikonFiyat);

        /** Save button BEGIN **/
        saveButton = (Button) rootView.findViewById(R.id.btnKaydet);
        /** Save button END  **/
        
        /** Cancel button BEGIN **/
        cancelButton = (Button) rootView.findViewById(R.id.btnIptal);
        /** Cancel button END  **/


        /** Initilize custom screen items END **/

        /** Menü ekranıyla paylaşılan alanlar burada verilere erişip doldurmak için */

        //KDV fiyatı
        kdvPrice.setText(preferences.getFloat("kdv_fiyat\u0131", 0) + "");
        //Montaj fiyatı
        montajPrice.setText(preferences.getFloat("montaj_fiyat\u0131", 0) + "");
        //Kar Fiyat
        profitPrice.setText(preferences.getFloat("kar_fiyat\u0131",0)+"");
        //&ıskonto Fiyatı
        discountPrice.setText(preferences.getFloat("iskonto_fiyat\u0131",0)+"");

        //Çift camlı cam
        camCiftCamPrice.setText(preferences.getFloat("cam_cift_cam_fiyat\u0131", 0) + "");
        //İsi camlı cam sinerji
        camIsiCamSinerjiPrice.setText(preferences.getFloat("cam_isi_cam_sinerji_fiyat\u0131", 0) + "");
        //İsi camlı cam konfor
        camIsiCamKonforPrice.setText(preferences.getFloat("cam_isi_cam_konfor_fiyat\u0131", 0) + "");
        //Cerceve
        framePrice.setText(preferences.getFloat("cerceve_fiyati", 0) + "");
        //Renklı çerçeve
        coloredFramePrice.setText(preferences.getFloat("renkli_cerceve_fiyati", 0) + "");
        //Kapı çerçeve
        doorFramePrice.setText(preferences.getFloat("kapi_cerceve_fiyati", 0) + "");
        //Bağ Profili
        bagProfilePrice.setText(preferences.getFloat("bag_profili_fiyati", 0) + "");
        //Geniş Bağ Profili
        wideBagProfilePrice.setText(preferences.getFloat("genis_bag_profili_fiyati", 0) + "");

        //Kutu Profili
        kutuProfiliPrice.setText(preferences.getFloat("kutu_profili_fiyati", 0) + "");

        //KUtu Profili Pvc Demir
        kutuProfiliPvcDemirPrice.setText(preferences.getFloat("kutu_profili_pvs_demir_fiyati",0)+"");

        //Pervaz iç mermer
        innerMarblePrice.setText(preferences.getFloat("pervaz_ic_mermer_fiyati", 0) + "");
        //Pervaz iç dış mermer
        innerOuterMarblePrice.setText(preferences.getFloat("pervaz_ic_dis_mermer_fiyati", 0) + "");

        //Silikon fiyat
        siliconPrice.setText(preferences.getFloat("silikon_fiyati", 0) + "");

        //Pencere Kilidi Fiyat
        windowLockPrice.setText(preferences.getFloat("pencere_kilidi_fiyati", 0) + "");
        //Vasistas pencere kilidi
        tiltWindowLockPrice.setText(preferences.getFloat("vasistas_pencere_kilidi_fiyati", 0) + "");
        //VolkSwagen pencere kilidi
        volkswagenWindowLockPrice.setText(preferences.getFloat("volswagen_pencere_kilidi_fiyati", 0) + "");
        //Çift kilid
        doubleOpenLockPrice.setText(preferences.getFloat("cift_kilidi_fiyati", 0) + "");
        //Cam kilid
        doorLockPrice.setText(preferences.getFloat("cam_kilidi_fiyati", 0) + "");
        //Gvenlık kilidi
        securityLockPrice.setText(preferences.getFloat("guvenlik_kilidi_fiyati", 0) + "");
        //İkili kilidi
        twoWayLockPrice.setText(preferences.getFloat("ikili_kilidi_fiyati", 0) + "");
        //Pivot kilidi fiyat
        pivotLockPrice.setText(preferences.getFloat("pivot_kilidi_fiyati", 0) + "");

        //Cam aksesuarı
        glassAccessoryPrice.setText(preferences.getFloat("cam_aksesuari_fiyati", 0) + "");
        //Kapı aksesuarı
        doorAccessoryPrice.setText(preferences.getFloat("kapi_aksesuari_fiyati", 0) + "");
        //Renkli cam aksesuarı
        coloredGlassAccessoryPrice.setText(preferences.getFloat("renkli_cam_aksesuari_fiyati", 0) + "");
        //Renkli kapı aksesuarı
        coloredDoorAccessoryPrice.setText(preferences.getFloat("renkli_kapi_aksesuari_fiyati", 0) + "");
        //Vasistas pimi
        tiltPinAccessoryPrice.setText(preferences.getFloat("vasistas_pim_aksesuari_fiyat", 0) + "");

        //Sineklik
        insectScreenPrice.setText(preferences.getFloat("SINEKLIK",0)+ "");
        //Lambri
        lambriPrice.setText(preferences.getFloat("LAMBRI",0)+ "");
        //Buzlucam
        frostedGlassPrice.setText(preferences.getFloat("BUZLUCAM",0)+ "");

        //Para birimi
        currency.setText(preferences.getString("para_birimi", " "));

        /** Menü ekranıyla paylaşılan alanlar burada verilere erişip doldurmak için */

        /** SAVE BUTTON BEGIN **/
        //Kaydet butonuna basınca
        saveButton.setOnClickListener(new PriceSaveListener(this));
        /** SAVE BUTTON END **/


        /** Cancel BUTTON */
        cancelButton.setOnClickListener(new PriceCancelListener(this));
        /** Cancel BUTTON */

        return rootView;
    }


}
