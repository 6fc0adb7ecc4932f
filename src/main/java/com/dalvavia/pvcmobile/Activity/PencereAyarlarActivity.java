/*
 * Collects glass, profile colour, casing and bag-profile choices plus a security-lock text for a
 * window whose measurements, description and image arrive as intent extras. Numeric extras are
 * turned into strings at load time. Each spinner shows localized labels through spinner_item,
 * while its selection listener receives a separate array of constant codes in the same order.
 * Selection, save and cancel handling live in listener classes that are given this activity and
 * can reach its package-private fields.
 */
package com.dalvavia.pvcmobile.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalvavia.pvcmobile.R;

public class PencereAyarlarActivity extends SherlockActivity {

    Button saveButton;
    Button cancelButton;

    Spinner glassTypeSpinner;
    Spinner profileColorSpinner;
    Spinner pervazTypeSpinner;
    Spinner bagProfileTypeSpinner;
    EditText securityLockField;

    /**
     * Package-private, so the spinner and button listener classes in this package can read and set
     * these choices.
     */
    String glassType;
    String profileColor;
    String pervazType;
    String securityLock;
    String bagProfileType;

    /**
     * Strings built from the window data carried by the starting intent; see onCreate for how
     * missing extras turn into defaults.
     */
    String penId;
    String penName;
    String penInfos;
    String penWidth;
    String penHeight;
    String totalFrame;
    String totalSash;
    String totalSashOpening;
    String bagProfilePositions;
    String marbleLength;
    /**
     * The raw bytes of the "pen_image" extra, or null when the intent carries none.
     */
    byte[] image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pencere_ayarlar);

        //Acilan ekranda imlecin yanlıslıkla yazı yazar gorunumde olmasi engelleniyor
        View view = this.getCurrentFocus();
        // getCurrentFocus returns null when nothing is focused; the guard keeps
        // hideSoftInputFromWindow from running with a null view.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        //Diger aktiviteden numaralar yüklendi
        penId = "" + getIntent().getIntExtra("pen_mid", 0);
        penName = getIntent().getStringExtra("pen_name");
        penInfos = getIntent().getStringExtra("pen_infos");
        // Doubles are concatenated into text, so 120.5 becomes "120.5" and a missing extra becomes
        // "0.0".
        penWidth = "" + getIntent().getDoubleExtra("pen_en", 0);
        penHeight = "" + getIntent().getDoubleExtra("pen_boy", 0);
        totalFrame = "" + getIntent().getDoubleExtra("pen_toplam_cerceve", 0);
        totalSash = "" + getIntent().getDoubleExtra("pen_toplam_kanat", 0);
        // This key contains the dotless "ı", and the sending activity must use exactly the same
        // characters or the value reads as 0.
        totalSashOpening = "" + getIntent().getDoubleExtra("pen_toplam_kapı_kanat", 0);
        // Unlike the numeric extras, this one and penName and penInfos stay null when absent.
        bagProfilePositions = getIntent().getStringExtra("pen_bag_profil_pozisyonlari");
        marbleLength = "" + getIntent().getDoubleExtra("pen_mermer_uzunlugu", 0);
        image = getIntent().getByteArrayExtra("pen_image");

        //layoutdaki elementler alındı
        securityLockField = (EditText) findViewById(R.id.txtGuvenlikKilidi);
        saveButton = (Button) findViewById(R.id.btnKaydet);
        cancelButton = (Button) findViewById(R.id.btnIptal);
        glassTypeSpinner = (Spinner) findViewById(R.id.spinnerCamTipi);
        profileColorSpinner = (Spinner) findViewById(R.id.spinnerProfilRengi);
        pervazTypeSpinner = (Spinner) findViewById(R.id.spinnerPervazTipi);
        bagProfileTypeSpinner = (Spinner) findViewById(R.id.spinnerBagProfiliTipi);

        //Spinner degerleri olusturuluyor
        String[] firstSpinnerText = new String[]{
                getString(R.string.KEY_CAM_CIFT_CAM),
                getString(R.string.KEY_CAM_ISI_CAM_SINERJI),
                getString(R.string.KEY_CAM_ISI_CAM_KONFOR),
        };
        String[] secondSpinnerText = new String[]{
                getString(R.string.KEY_PROFIL_BEYAZ),
                getString(R.string.KEY_PROFIL_RENKLI)
        };
        String[] thirdSpinnerText = new String[]{
                getString(R.string.KEY_PERVAZ_IC),
                getString(R.string.KEY_PERVAZ_IC_DIS)
        };
        String[] fourthSpinnerText = new String[]{
                getString(R.string.KEY_BAG_PROFIL_BAG),
                getString(R.string.KEY_BAG_PROFIL_GENIS),
                getString(R.string.KEY_BAG_PROFIL_KUTU),
                getString(R.string.KEY_BAG_PROFIL_KUTU_PVC_DEMIR)
        };

        // Each value array must stay the same length and order as its label array: position 1 of
        // the glass spinner shows the KEY_CAM_ISI_CAM_SINERJI label and pairs with
        // "CAM_ISI_CAM_SINERJI".
        String[] firstSpinnerValue = new String[]{
                "CAM_CIFT_CAM",
                "CAM_ISI_CAM_SINERJI",
                "CAM_ISI_CAM_KONFOR"
        };
        String[] secondSpinnerValue = new String[]{
                "PROFIL_BEYAZ",
                "PROFIL_RENKLI"
        };
        String[] thirdSpinnerValue = new String[]{
                "PERVAZ_IC",
                "PERVAZ_IC_DIS"
        };
        // These codes do not repeat the label resource names, so reordering either array silently
        // pairs the wrong label and code.
        String[] fourthSpinnerValue = new String[]{
                "BAG_PROFILI",
                "GENIS_BAG_PROFILI",
                "KUTU_PROFILI",
                "KUTU_PROFILI_PVC_DEMIR"
        };

        //Spinnerlar custom stile sahip yapılıyor
        //spinner_item.xml dosyası içerisindeki Textview stili kullamlıyor
        ArrayAdapter<String> firstAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, firstSpinnerText);
        ArrayAdapter<String> secondAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, secondSpinnerText);
        ArrayAdapter<String> thirdAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, thirdSpinnerText);
        ArrayAdapter<String> fourthAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, fourthSpinnerText);


        glassTypeSpinner.setAdapter(firstAdapter);
        profileColorSpinner.setAdapter(secondAdapter);
        pervazTypeSpinner.setAdapter(thirdAdapter);
        bagProfileTypeSpinner.setAdapter(fourthAdapter);

        // Each listener gets only the code array for its own spinner; swapping two of these lines
        // would pair one spinner's selections with another's codes.
        glassTypeSpinner.setOnItemSelectedListener(new WindowSettingsFirstSpinnerListener(this, firstSpinnerValue));
        profileColorSpinner.setOnItemSelectedListener(new WindowSettingsSecondSpinnerListener(this, secondSpinnerValue));
        pervazTypeSpinner.setOnItemSelectedListener(new WindowSettingsThirdSpinnerListener(this, thirdSpinnerValue));
        bagProfileTypeSpinner.setOnItemSelectedListener(new WindowSettingsFourthSpinnerListener(this, fourthSpinnerValue));

        //İptal butonuna basıldıgında
        cancelButton.setOnClickListener(new WindowSettingsCancelClickListener(this));

        //Kaydet butonuna basıldıgında
        saveButton.setOnClickListener(new WindowSettingsSaveClickListener(this));

    }


    //Ekran yalnızca dokunulduginda klavye kapanir
    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        // Only touches that no child view consumed reach here, so tapping blank space closes the
        // keyboard.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without this null check, a touch while nothing has focus would throw on getWindowToken.
        if (this.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }


}
