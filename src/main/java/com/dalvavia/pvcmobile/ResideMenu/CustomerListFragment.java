/*
 * Shows the stored customers in a swipeable, filterable list. Each kind of interaction goes to a
 * helper listener class that holds a reference back to this fragment. onCreateView inflates the
 * layout, adds keyboard-hiding touch listeners, sets up the sliding menu and opens the customer
 * database. onResume then rebuilds the list from a fresh cursor every time the fragment returns to
 * view, and onDestroyView closes the database. loadCustomers therefore needs rootView and
 * customerDb to be set by onCreateView first.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleCursorAdapter;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dalvavia.pvcmobile.R;
import com.dalvavia.pvcmobile.database.CustomerDbAdapter;

public class CustomerListFragment extends Fragment {

	private View rootView;
	/**
	 * Open from onCreateView until onDestroyView; every query in loadCustomers runs against it.
	 */
	CustomerDbAdapter customerDb;
	SimpleCursorAdapter adapter;
	private com.d.a.e slidingMenu;
	SwipeMenuListView listView;
	private Button addButton;

	public CustomerListFragment() {
	}

	private void setupSwipeMenu() 
    {
        SwipeMenuFactory swipeListviewCreator = new SwipeMenuFactory(this);
        this.listView.setMenuCreator(swipeListviewCreator);
    }


	/**
	 * Walks the view tree depth first and gives a HideKeyboardTouchListener to every view that is
	 * not an EditText, so text fields keep their own touch handling. A ViewGroup gets the listener
	 * itself before each of its children is visited.
	 */
	public static void attachHideKeyboardListener(View view, Activity activity)
    {
        if (!(view instanceof EditText))
            view.setOnTouchListener(new HideKeyboardTouchListener(activity));
        if ((view instanceof ViewGroup))
            for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
                attachHideKeyboardListener(((ViewGroup)view).getChildAt(i), activity);
    }


	/**
	 * Casts the host to MenuActivity, so any other host activity throws ClassCastException here.
	 */
	private void initSlidingMenu() {
		slidingMenu = ((MenuActivity) getActivity()).getSlidingMenu();
		slidingMenu.setSwipeDirectionDisable(0);

	}

    /**
     * Asks the input method service to hide the soft keyboard shown for the given view's window;
     * the 0 passes no extra hide flags.
     */
    static  void hideKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

	/**
	 * Builds a new adapter from a fresh query each time it is called. The old adapter's cursor is
	 * swapped for null first, and changeCursor closes that old cursor, so repeated onResume calls
	 * do not leave cursors open.
	 */
	final void loadCustomers()
    {
        if (this.adapter != null)
            this.adapter.changeCursor(null);
        Cursor musteriCursor = this.customerDb.fetchAllCustomers();
        // Columns and view ids pair by index, so _id fills R.id.mid, mname fills R.id.name, and so
        // on; a new column needs an entry in both arrays at the same position, and
        // SimpleCursorAdapter requires the _id column.
        String[] arrayOfString = { "_id", "mname", "msname", "madres", "mtel", "mmail" };
        int[] arrayOfInt = { R.id.mid, R.id.name, R.id.sname, R.id.adres, R.id.telefon, R.id.mail };
        this.adapter = new SimpleCursorAdapter(getActivity(), R.layout.musteri_list_item, musteriCursor, arrayOfString, arrayOfInt, 0);
        this.listView = ((SwipeMenuListView)this.rootView.findViewById(R.id.listView1));
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new CustomerItemClickListener(this));
        ((EditText)this.rootView.findViewById(R.id.myFilter)).addTextChangedListener(new CustomerFilterTextWatcher(this));
        this.adapter.setFilterQueryProvider(new CustomerFilterQueryProvider(this));
        // Must come after the findViewById above, because setupSwipeMenu installs the menu creator
        // on listView.
        setupSwipeMenu();
        this.listView.setOnMenuItemClickListener(new CustomerSwipeMenuListener(this));
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.musteri_fragment, container, false);
        attachHideKeyboardListener(rootView, getActivity());
		initSlidingMenu();
		customerDb = new CustomerDbAdapter(getActivity());
		customerDb.open();

        addButton = (Button) rootView.findViewById(R.id.btnMusteriEkle);
        addButton.setOnClickListener(new AddCustomerClickListener(this));
		return rootView;
	}

	
	@Override
	public void onResume() {
		super.onResume();
		loadCustomers();


	}

	/**
	 * Closes the database along with the view; a later onCreateView opens a new adapter before
	 * onResume queries again.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		customerDb.close();
	}



}
