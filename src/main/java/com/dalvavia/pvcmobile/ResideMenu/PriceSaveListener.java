/*
 * Saves the price form. Each numeric field is staged through PriceFragment.savePrice under its
 * preference key, and the currency text is staged as a string. A single commit then writes them
 * together, before a confirmation toast and a return to MenuActivity. Keys here must match those
 * PriceFragment.onCreateView reads, or saved values will not appear on the form.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvavia.pvcmobile.R;

class PriceSaveListener implements View.OnClickListener {
    final PriceFragment fragment;

    PriceSaveListener(PriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The order of these calls does not matter: they only stage values in the same editor, and
        // the keys are distinct, so no call overwrites another.
        fragment.savePrice("montaj_fiyat\u0131", fragment.montajPrice.getText().toString());
        fragment.savePrice("kdv_fiyat\u0131", fragment.kdvPrice.getText().toString());
        fragment.savePrice("kar_fiyat\u0131", fragment.profitPrice.getText().toString());
        fragment.savePrice("iskonto_fiyat\u0131", fragment.discountPrice.getText().toString());
        fragment.savePrice("cam_cift_cam_fiyat\u0131", fragment.camCiftCamPrice.getText().toString());
        fragment.savePrice("cam_isi_cam_sinerji_fiyat\u0131", fragment.camIsiCamSinerjiPrice.getText().toString());
        fragment.savePrice("cam_isi_cam_konfor_fiyat\u0131", fragment.camIsiCamKonforPrice.getText().toString());

        fragment.savePrice("cerceve_fiyati", fragment.framePrice.getText().toString());
        fragment.savePrice("renkli_cerceve_fiyati", fragment.coloredFramePrice.getText().toString());
        fragment.savePrice("kapi_cerceve_fiyati", fragment.doorFramePrice.getText().toString());

        fragment.savePrice("bag_profili_fiyati",fragment.bagProfilePrice.getText().toString());
        fragment.savePrice("genis_bag_profili_fiyati",fragment.wideBagProfilePrice.getText().toString());

        fragment.savePrice("kutu_profili_fiyati",fragment.kutuProfiliPrice.getText().toString());
        fragment.savePrice("kutu_profili_pvs_demir_fiyati", fragment.kutuProfiliPvcDemirPrice.getText().toString());

        fragment.savePrice("pervaz_ic_mermer_fiyati", fragment.innerMarblePrice.getText().toString());
        fragment.savePrice("pervaz_ic_dis_mermer_fiyati", fragment.innerOuterMarblePrice.getText().toString());

        fragment.savePrice("silikon_fiyati", fragment.siliconPrice.getText().toString());

        fragment.savePrice("pencere_kilidi_fiyati", fragment.windowLockPrice.getText().toString());
        fragment.savePrice("vasistas_pencere_kilidi_fiyati", fragment.tiltWindowLockPrice.getText().toString());
        fragment.savePrice("volswagen_pencere_kilidi_fiyati", fragment.volkswagenWindowLockPrice.getText().toString());
        fragment.savePrice("cift_kilidi_fiyati", fragment.doubleOpenLockPrice.getText().toString());
        fragment.savePrice("cam_kilidi_fiyati", fragment.doorLockPrice.getText().toString());
        fragment.savePrice("guvenlik_kilidi_fiyati", fragment.securityLockPrice.getText().toString());
        fragment.savePrice("ikili_kilidi_fiyati", fragment.twoWayLockPrice.getText().toString());
        fragment.savePrice("pivot_kilidi_fiyati", fragment.pivotLockPrice.getText().toString());

        fragment.savePrice("cam_aksesuari_fiyati", fragment.glassAccessoryPrice.getText().toString());
        fragment.savePrice("kapi_aksesuari_fiyati", fragment.doorAccessoryPrice.getText().toString());
        fragment.savePrice("renkli_cam_aksesuari_fiyati", fragment.coloredGlassAccessoryPrice.getText().toString());
        fragment.savePrice("renkli_kapi_aksesuari_fiyati", fragment.coloredDoorAccessoryPrice.getText().toString());
        fragment.savePrice("vasistas_pim_aksesuari_fiyat", fragment.tiltPinAccessoryPrice.getText().toString());

        // These three keys are upper case; PriceFragment reads them in exactly the same form.
        fragment.savePrice("SINEKLIK", fragment.insectScreenPrice.getText().toString());
        fragment.savePrice("LAMBRI", fragment.lambriPrice.getText().toString());
        fragment.savePrice("BUZLUCAM", fragment.frostedGlassPrice.getText().toString());

        // The currency is stored as typed, without the checks savePrice applies. An empty field
        // saves "", and the form then shows an empty field instead of the single-space default.
        fragment.editor.putString("para_birimi", fragment.currency.getText().toString());
        // commit writes synchronously and persists every staged value at once. If any savePrice
        // call above threw NumberFormatException, execution never gets here and the stored prices
        // stay as they were.
        fragment.editor.commit();

        /*
            * Kaydedildi uyarısı
            * */
        Toast.makeText(fragment.getActivity().getApplicationContext(),
                //kaydedildi
                R.string.fiyatlar_kaydedildi,
                Toast.LENGTH_SHORT).show();

        /* Kaydettikten sonra menü activity ye yönlendiriyoruz. */
        Intent returnToMenuIntent=new Intent(fragment.getActivity(),MenuActivity.class);
        // Starts MenuActivity with no intent flags after the toast has been queued; the toast
        // outlives the screen change because it uses the application context.
        fragment.startActivity(returnToMenuIntent);
    }
}
