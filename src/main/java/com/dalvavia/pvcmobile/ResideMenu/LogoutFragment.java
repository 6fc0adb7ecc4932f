/*
 * Shows the signed-in account screen: it fills the username and the start and end dates from the
 * private FILE_PREFERENCE store, and connects the cancel and logout buttons to
 * PriceMenuToggleListener and UtilsActionClickListener, each constructed with this fragment.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dalvavia.pvcmobile.R;

public class LogoutFragment extends Fragment {

    TextView startDateView, endDateView, usernameView;
    com.d.a.e slidingMenu;
    private View rootView;
    Button logoutButton, cancelButton;

    /**
     * Gets the menu through MenuActivity.getSlidingMenu, so the host must be a MenuActivity or the
     * cast fails; it passes 0 where MenuActivity.setupMenu passes 1.
     */
    private void enableSidebarSwipe() {
        slidingMenu = ((MenuActivity)getActivity()).getSlidingMenu();
        slidingMenu.setSwipeDirectionDisable(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.cikis_yap_fragment, container, false);
        enableSidebarSwipe();

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        usernameView = (TextView) rootView.findViewById(R.id.txtKadi);
        startDateView = (TextView) rootView.findViewById(R.id.txtBaslangic);
        endDateView = (TextView) rootView.findViewById(R.id.txtBitis);

        SharedPreferences sf = getActivity().getApplicationContext().getSharedPreferences("FILE_PREFERENCE", Context.MODE_PRIVATE);
        // Only the text before the first space is shown, so a stored "A B" displays "A". A missing
        // key gives "", whose split yields one empty element, so index 0 exists in that case.
        String[] startDate = sf.getString("start_date", "").split(" ");

        String[] endDate = sf.getString("end_date", "").split(" ");

        usernameView.setText(sf.getString("username", ""));
        startDateView.setText(startDate[0]);
        endDateView.setText(endDate[0]);

        cancelButton = (Button)rootView.findViewById(R.id.btnIptal);
        logoutButton = (Button)rootView.findViewById(R.id.btnCikis);

        cancelButton.setOnClickListener(new PriceMenuToggleListener(this));
        logoutButton.setOnClickListener(new UtilsActionClickListener(this));

        return rootView;
    }
}
