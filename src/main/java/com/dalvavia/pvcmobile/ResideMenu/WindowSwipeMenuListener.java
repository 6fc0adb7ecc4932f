/*
 * Carries out the action of a tapped swipe button on a window row: index 0 opens
 * PencereDuzenleActivity with the row's values, 1 inserts a copy of the row and 2 deletes it. Copy
 * and delete then call loadWindows, which refreshes the list and closes the cursor read here. Any
 * other index does nothing, and every case returns false.
 */
package com.dalvavia.pvcmobile.ResideMenu;

import android.content.Intent;
import android.database.Cursor;

import com.dalvavia.pvcmobile.Activity.PencereDuzenleActivity;
import com.dalvavia.pvcmobile.R;

class WindowSwipeMenuListener implements com.baoyz.swipemenulistview.h {

    final WindowListFragment windowFragment;

    WindowSwipeMenuListener(WindowListFragment windowFragment){
        this.windowFragment = windowFragment;
    }

    @Override
    public boolean a(int position, com.baoyz.swipemenulistview.SwipeMenu menu, int index) {

        int pencere_id;
        double pen;
        double pboy;
        double pToplamCerceve;
        double pToplamKanat;
        double pToplamKapiKanat;

        // This is the adapter's cursor moved to the given position, so all reads must finish
        // before loadWindows closes it.
        Cursor cursor = (Cursor) windowFragment.windowList.getItemAtPosition(position);
        Intent intent;

        switch (index) {

            case 0:

                intent = new Intent(windowFragment.getActivity(), PencereDuzenleActivity.class);
                intent.putExtra("_id", cursor.getString(0));

                // Columns 6, 7, 8, 4 and 5 must hold numeric text, because parseDouble throws on
                // null or non-numeric values and one bad cell stops the edit screen from opening.
                // For example, "120.5" in column 4 becomes the double extra pen = 120.5.
                pToplamCerceve = Double.parseDouble(cursor.getString(6));

                pToplamKanat = Double.parseDouble(cursor.getString(7));

                pToplamKapiKanat = Double.parseDouble(cursor.getString(8));


                pen = Double.parseDouble(cursor.getString(4));

                pboy = Double.parseDouble(cursor.getString(5));

                intent.putExtra("pToplamCerceve", pToplamCerceve);

                intent.putExtra("pToplamKanat", pToplamKanat);

                intent.putExtra("pToplamKapiKanat", pToplamKapiKanat);

                intent.putExtra("pen", pen);

                intent.putExtra("pboy", pboy);

                // Name and info are sent as strings, and columns 10 and 9 go as strings under the
                // same keys WindowItemClickListener uses.
                intent.putExtra("pname", cursor.getString(2));

                intent.putExtra("pinfos", cursor.getString(3));

                intent.putExtra("pMermerUzunlugu", cursor.getString(10));

                intent.putExtra("pBagProfilPozisyonlari", cursor.getString(9));

                windowFragment.startActivity(intent);
                break;

            case 1:

                // The image column is found by name; if the query has no pImage column,
                // getColumnIndex returns -1 and getBlob fails.
                int image_index = cursor.getColumnIndex("pImage");

                // The copy keeps the customer from column 1 and appends the KEY_KOPYA string to
                // the name, so "X" becomes "X" followed by that text. Columns 3 to 15 pass through
                // unchanged as text, and column 0, the id, is not passed.
                windowFragment.windowDatabase.insertWindow(

                        Integer.parseInt(cursor.getString(1)),    //customer_id
                        cursor.getString(2) + windowFragment.getString(R.string.KEY_KOPYA), //p name
                        cursor.getString(3),    // pInfo
                        cursor.getString(4),    //width
                        cursor.getString(5),    //Height
                        cursor.getString(6),    // pToplamCerceve
                        cursor.getString(7),    // pToplamKanat
                        cursor.getString(8),    // pToplamKapiKanat
                        cursor.getString(9),    // pBagProfilPozisyonlari
                        cursor.getString(10),    // pMermerUzunlugu
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(13),
                        cursor.getString(14),
                        cursor.getString(15),
                        cursor.getBlob(image_index)   // pImage
                );
                windowFragment.loadWindows();
                break;

            case 2:
                //Deleting the selected item

                pencere_id = Integer.parseInt(cursor.getString(0));
                // Column 0 holds the window id and must parse as an integer, or parseInt throws
                // before anything is deleted.
                windowFragment.windowDatabase.deleteWindow(pencere_id);
                windowFragment.loadWindows();
                break;
        }

        return false;
    }
}
