/*
 * Wraps the PENCERE_TABLE_DB window table in its own PIMOBIL_DB2 database, which WindowDbHelper
 * creates. Each window belongs to a customer through its mid column, which holds that customer's
 * _id from the customer database. No foreign key joins the two, so
 * CustomerDbAdapter.deleteCustomer removes a customer's windows explicitly. open must come before
 * any other call. Every query returns the same seventeen columns, moved to the first row.
 */
package com.dalvavia.pvcmobile.database;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

public class WindowDbAdapter
{
    private final Context context;
    private WindowDbHelper dbHelper;
    private SQLiteDatabase database;

    public WindowDbAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Parameter order does not follow column order, e.g. width goes to pen, height to pboy and
     * totalFrame to pToplamCerceve, so match parameters to columns by the put calls. All
     * measurements and options are stored as the given text, image goes to the pImage BLOB, and
     * the result is the new _id or -1 on failure.
     */
    public long insertWindow(int customerId, String name, String infos, String width, String height, String totalFrame, String totalSash, String totalDoorSash, String bagProfilePositions, String marbleLength, String glassType, String profileColor, String pervazType, String bagProfileType, String securityLock, byte[] image)
    {
        ContentValues values = new ContentValues();
        values.put("pToplamKanat", totalSash);
        values.put("pToplamKapiKanat", totalDoorSash);
        values.put("pToplamCerceve", totalFrame);
        values.put("pBagProfilPozisyonlari", bagProfilePositions);
        values.put("pMermerUzunlugu", marbleLength);
        values.put("mid", Integer.valueOf(customerId));
        values.put("pname", name);
        values.put("pinfos", infos);
        values.put("pen", width);
        values.put("pboy", height);
        values.put("m_cam_tipi", glassType);
        values.put("m_profil_rengi", profileColor);
        values.put("m_pervaz_tipi", pervazType);
        values.put("m_bag_profili_tipi", bagProfileType);
        values.put("m_guvenlik_kilidi", securityLock);
        values.put("pImage", image);
        return this.database.insert("PENCERE_TABLE_DB", null, values);
    }

    /**
     * The argument is a window _id, not search text. A null or empty id returns all windows, and
     * otherwise only the window with that _id, e.g. "7" yields at most one row.
     */
    public Cursor searchWindows(String id)
    {
        Log.w("PencereDbAdapter", "" + id);
        Cursor cursor;
        if ((id == null) || (id.length() == 0))
            cursor = this.database.query("PENCERE_TABLE_DB", new String[]{"_id", "mid", "pname", "pinfos", "pen", "pboy", "pToplamCerceve", "pToplamKanat", "pToplamKapiKanat", "pBagProfilPozisyonlari", "pMermerUzunlugu", "m_cam_tipi", "m_profil_rengi", "m_pervaz_tipi", "m_bag_profili_tipi", "m_guvenlik_kilidi", "pImage"}, null, null, null, null, null, null);
        else
            cursor = this.database.query(true, "PENCERE_TABLE_DB", new String[]{"_id", "mid", "pname", "pinfos", "pen", "pboy", "pToplamCerceve", "pToplamKanat", "pToplamKapiKanat", "pBagProfilPozisyonlari", "pMermerUzunlugu", "m_cam_tipi", "m_profil_rengi", "m_pervaz_tipi", "m_bag_profili_tipi", "m_guvenlik_kilidi", "pImage"}, "_id like ?", new String[]{id}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    public WindowDbAdapter open()
    {
        this.dbHelper = new WindowDbHelper(this.context);
        this.database = this.dbHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        if (this.dbHelper != null)
            this.dbHelper.close();
    }

    /**
     * The int is embedded as quoted text, and LIKE compares it with the integer key's decimal
     * form, so 7 removes only the window whose _id is 7.
     */
    public void deleteWindow(int windowId)
    {
        this.database.delete("PENCERE_TABLE_DB", "_id like '" + windowId + "'", null);
    }

    public void updateWindow(String id, ContentValues values)
    {
        this.database.update("PENCERE_TABLE_DB", values, "_id like ?", new String[]{id});
    }

    /**
     * Removes every window whose mid equals customerId; no matching rows simply deletes nothing.
     */
    public void deleteWindowsByCustomer(int customerId)
    {
        this.database.delete("PENCERE_TABLE_DB", "mid like '" + customerId + "'", null);
    }

    /**
     * The trailing null in the query is the CancellationSignal argument of the overload added in
     * API 16, which is why the method targets JELLY_BEAN. An unknown customerId gives an empty
     * cursor rather than null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public Cursor fetchWindowsByCustomer(int customerId)
    {
        Cursor cursor = this.database.query(true, "PENCERE_TABLE_DB", new String[]{"_id", "mid", "pname", "pinfos", "pen", "pboy", "pToplamCerceve", "pToplamKanat", "pToplamKapiKanat", "pBagProfilPozisyonlari", "pMermerUzunlugu", "m_cam_tipi", "m_profil_rengi", "m_pervaz_tipi", "m_bag_profili_tipi", "m_guvenlik_kilidi", "pImage"}, "mid like '" + customerId + "'", null, null, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }
}
