/*
 * Builds the about screen inside the host MenuActivity. onCreateView inflates the layout and
 * passes 0 to the slidingMenu's setSwipeDirectionDisable. It then hands the site and mail text
 * views to OpenSiteListener and SendMailListener, which use this fragment to start their intents.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvavia.pvcmobile.R;

public class AboutFragment extends Fragment {

    private com.d.a.e slidingMenu;
    private View rootView;
    TextView siteText,mailText;

    /**
     * Casts the host to MenuActivity, so the fragment only works when attached to one; any other
     * host makes the cast throw ClassCastException.
     */
    private void loadSlidingMenu() {
        MenuActivity parentActivity = (MenuActivity) getActivity();
        slidingMenu = parentActivity.getSlidingMenu();
        slidingMenu.setSwipeDirectionDisable(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(
                R.layout.hakkimizda_fragment, container, false);

        //Menü açmak için gerek, mutlaka ekle !
        loadSlidingMenu();

        // Both ids must exist in the inflated layout; a missing one gives null and the
        // setOnClickListener call below then throws.
        siteText = (TextView) rootView.findViewById(R.id.txtSite);
        mailText = (TextView) rootView.findViewById(R.id.txtMail);

        //Siteye tıkladığı zaman site ile aç.
        siteText.setOnClickListener(new OpenSiteListener(this));

        //Maile tıklayınca mail gönder
        mailText.setOnClickListener(new SendMailListener(this));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
