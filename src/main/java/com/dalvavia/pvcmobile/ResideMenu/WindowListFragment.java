/*
 * Lists one customer's windows and offers actions on them. onCreateView takes the customer id and
 * names from the arguments, opens WindowDbAdapter and records the login flag. onResume then
 * rebuilds the cursor adapter, click handlers and swipe menu through loadWindows, and
 * onDestroyView closes the database. The static customerId and resumed fields are shared with the
 * listener classes and MenuActivity.onBackPressed, so they hold whatever the most recent instance
 * set.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.WindowDbAdapter;

public class WindowListFragment extends Fragment {

    /**
     * Opened in onCreateView and closed in onDestroyView; loadWindows and the listeners use it
     * only between those two calls.
     */
    WindowDbAdapter windowDatabase;
    SwipeMenuListView windowList;
    /**
     * Replaced on each loadWindows call; listeners look it up through this field when they fire,
     * so they read the current adapter.
     */
    SimpleCursorAdapter windowAdapter;
    TextView customerNameView, customerSurnameView;
    /**
     * Static: set from the KEY_MID argument and read by ReportClickListener, ViewAllClickListener
     * and WindowFilterQueryProvider without needing an instance.
     */
    public static int customerId;
    private View rootView;
    private Button addWindowButton, calculateButton, viewAllButton;
    FragmentManager fragmentManager;
    boolean loggedIn = false;
    /**
     * True from onCreateView or onResume until onPause; MenuActivity.onBackPressed reads it to
     * send a back press to the customer list.
     */
    public static boolean resumed = false;



    private void setupSwipeMenu() {

        WindowSwipeMenuCreator creator = new WindowSwipeMenuCreator(this);
        // set creator
        windowList.setMenuCreator(creator);
    }

    /**
     * Called from onResume and after each copy or delete in WindowSwipeMenuListener.
     * changeCursor(null) detaches and closes the previous cursor before the new query, so any
     * cursor obtained earlier must not be read after this call.
     */
    final void loadWindows() {

        if (windowAdapter != null) {
            windowAdapter.changeCursor(null);
        }
        Cursor cursor = windowDatabase.fetchWindowsByCustomer(customerId);
        // Binds pname, pen and pboy to each row's name, en and boy views, in that order, so the
        // two arrays must stay the same length.
        String[] columns = new String[]{"pname", "pen", "pboy"};
        int[] to = new int[]{R.id.name, R.id.en, R.id.boy};

        // Flag 0 turns off auto-requery and the content observer, so the list refreshes only
        // through loadWindows.
        windowAdapter = new SimpleCursorAdapter(getActivity(), R.layout.pencere_list_item, cursor, columns, to, 0);

        // Assign adapter to ListView
        windowList = (SwipeMenuListView) rootView.findViewById(R.id.listView1);
        // The list view is looked up again and its handlers reinstalled on every call, so
        // WindowSwipeMenuListener's windowList reference matches the current adapter.
        windowList.setAdapter(windowAdapter);
        windowList.setOnItemClickListener(new WindowItemClickListener(this));

        //Filtering the listView
        windowAdapter.setFilterQueryProvider(new WindowFilterQueryProvider(this));

        /***************************************SWIPE MENU*******************************************/
        setupSwipeMenu();

        /**********************************************************************************************
         * Buttons for editing, deleting or copying windows
         */

        /// set MenuItemClickListener
        windowList.setOnMenuItemClickListener(new WindowSwipeMenuListener(this));

    }


    private boolean isLoggedIn() {

        // Same giris_yapildimi test as MenuActivity.isLoggedIn but with no network task; a missing
        // key counts as logged out.
        if (getActivity().getApplicationContext().getSharedPreferences("FILE_PREFERENCE", 0).getString("giris_yapildimi", "false").equals("true")) {
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        resumed = true;

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.pencereler_fragment,
                container, false);

        fragmentManager = getActivity().getSupportFragmentManager();

        /**************************************************************************************
         * Received customer name and surname from
         * previous class activity and reserving it to TextViews
         */
        customerNameView = (TextView) rootView.findViewById(R.id.txtMusteriAdi);
        customerSurnameView = (TextView) rootView.findViewById(R.id.txtMusteriSadi);

        // With no arguments, the static customerId keeps what the last instance set and the name
        // views keep their inflated text; a Bundle without KEY_MID gives id 1.
        Bundle args = getArguments();
        if (args != null) {
            customerId = args.getInt("KEY_MID", 1);
            customerNameView.setText(args.getString("KEY_M_NAME"));
            customerSurnameView.setText(args.getString("KEY_M_SNAME"));
        }

        windowDatabase = new WindowDbAdapter(getActivity());
        windowDatabase.open();

        // Read only once here, so logging in while this view exists does not change the buttons'
        // behaviour until the view is recreated.
        loggedIn = isLoggedIn();


        /***********************************************************************
         * Pencereler altındaki Butonlar
         */

        viewAllButton = (Button) rootView.findViewById(R.id.btnTopluGor);
        viewAllButton.setOnClickListener(new ViewAllClickListener(this));

        calculateButton = (Button) rootView.findViewById(R.id.btnHesapla);
        calculateButton.setOnClickListener(new ReportClickListener(this));

        addWindowButton = (Button) rootView.findViewById(R.id.btnPencereEkle);
        addWindowButton.setOnClickListener(new AddWindowClickListener(this));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Relies on the database opened in onCreateView, which the fragment lifecycle runs before
        // onResume.
        loadWindows();
        resumed = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        windowDatabase.close();
    }
}
