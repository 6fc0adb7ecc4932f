/*
 * Reads pricing values from the app's private SharedPreferences file FILE_PREFERENCE, one getter
 * per stored key. Float getters return 0 when their key is absent, and the currency getter returns
 * a single space. Nothing here writes these values, so whatever saves them must use the same file
 * name and exactly the same keys. The class extends Activity but is built directly from a Context,
 * reaching MODE_PRIVATE through that inheritance.
 */
package com.dalvavia.pvcmobile.pricing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PriceSettings extends Activity {

    /**
     * Set once in the constructor and read by every getter, so a null Context fails in the
     * constructor before any getter runs.
     */
    private SharedPreferences preferences;

    public PriceSettings(Context context) {
        // The field is always null in a fresh object, so each constructed instance does its own
        // lookup.
        if (preferences == null) {
            preferences = context.getSharedPreferences("FILE_PREFERENCE", MODE_PRIVATE);
        }

    }

    public float getColoredDoorAccessoryPrice() {
        // SharedPreferences.getFloat throws ClassCastException if the key holds another type, such
        // as a value saved with putString; the same holds for every float getter below.
        return preferences.getFloat("renkli_kapi_aksesuari_fiyati", 0f);
    }

    public float getWindowStayAccessoryPrice() {
        return preferences.getFloat("vasistas_pim_aksesuari_fiyat", 0f);
    }

    public float getDoubleLockPrice() {
        return preferences.getFloat("ikili_kilidi_fiyati", 0f);
    }

    public String getCurrencySymbol() {
        // Falls back to one space, never null, so callers can concatenate the symbol without a
        // null check.
        return preferences.getString("para_birimi", " ");
    }

    public float getAssemblyPrice() {
        // This key and the next five end in a dotless ı, unlike the other keys; lookups are exact,
        // so a writer saving the key with a plain i would leave this getter returning 0.
        return preferences.getFloat("montaj_fiyatı", 0f) ;
    }

    public float getVatPrice() {
        return preferences.getFloat("kdv_fiyatı", 0f) ;
    }

    public float getProfitPrice() {
        return preferences.getFloat("kar_fiyatı", 0f) ;
    }

    public float getDoubleGlassPrice() {
        return preferences.getFloat("cam_cift_cam_fiyatı", 0f);
    }

    public float getHeatGlassSynergyPrice() {
        return preferences.getFloat("cam_isi_cam_sinerji_fiyatı", 0f);
    }

    public float getHeatGlassComfortPrice() {
        return preferences.getFloat("cam_isi_cam_konfor_fiyatı", 0f);
    }

    public float getFramePrice() {
        return preferences.getFloat("cerceve_fiyati", 0f);
    }

    public float getColoredFramePrice() {
        return preferences.getFloat("renkli_cerceve_fiyati", 0f);
    }

    public float getDoorFramePrice() {
        return preferences.getFloat("kapi_cerceve_fiyati", 0f);
    }

    public float getBagProfilePrice() {
        return preferences.getFloat("bag_profili_fiyati", 0f);
    }

    public float getWideBagProfilePrice() {
        return preferences.getFloat("genis_bag_profili_fiyati", 0f);
    }

    public float getBoxProfilePrice() {
        return preferences.getFloat("kutu_profili_fiyati", 0f);
    }

    public float getBoxProfilePvsIronPrice() {
        return preferences.getFloat("kutu_profili_pvs_demir_fiyati", 0f);
    }

    public float getInnerMarbleSillPrice() {
        return preferences.getFloat("pervaz_ic_mermer_fiyati", 0f);
    }

    public float getInnerOuterMarbleSillPrice() {
        return preferences.getFloat("pervaz_ic_dis_mermer_fiyati", 0f);
    }

    public float getSiliconePrice() {
        return preferences.getFloat("silikon_fiyati", 0f);
    }

    public float getWainscotPrice() {
        // Keys are case-sensitive, so this upper-case key and the two later upper-case ones match
        // only that exact spelling.
        return preferences.getFloat("LAMBRI", 0f);
    }

    public float getInsectScreenPrice() {
        return preferences.getFloat("SINEKLIK", 0f);
    }

    public float getWindowLockPrice() {
        return preferences.getFloat("pencere_kilidi_fiyati", 0f);
    }

    public float getPairLockPrice() {
        return preferences.getFloat("cift_kilidi_fiyati", 0f);
    }

    public float getGlassLockPrice() {
        return preferences.getFloat("cam_kilidi_fiyati", 0f);
    }

    public float getSecurityLockPrice() {
        return preferences.getFloat("guvenlik_kilidi_fiyati", 0f);
    }

    public float getTiltWindowLockPrice() {
        return preferences.getFloat("vasistas_pencere_kilidi_fiyati", 0f);
    }

    public float getVolkswagenWindowLockPrice() {
        return preferences.getFloat("volswagen_pencere_kilidi_fiyati", 0f);
    }

    public float getFrostedGlassPrice() {
        return preferences.getFloat("BUZLUCAM", 0f);
    }

    public float getPivotLockPrice() {
        return preferences.getFloat("pivot_kilidi_fiyati", 0f);
    }

    public float getGlassAccessoryPrice() {
        return preferences.getFloat("cam_aksesuari_fiyati", 0f);
    }

    public float getColoredGlassAccessoryPrice() {
        return preferences.getFloat("renkli_cam_aksesuari_fiyati", 0f);
    }

    public float getDoorAccessoryPrice() {
        return preferences.getFloat("kapi_aksesuari_fiyati", 0f);
    }

}
