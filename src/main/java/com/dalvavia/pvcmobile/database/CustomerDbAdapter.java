/*
 * Wraps the MUSTERI_DB customer table in the PIMOBIL_DB database, which CustomerDbHelper creates.
 * open must be called before any query, insert, update or delete, since they all use the database
 * field it sets, and close releases the helper. Query methods return cursors already moved to
 * their first row. Deleting a customer also removes that customer's windows, which are stored in a
 * separate database reached through WindowDbAdapter.
 */
package com.dalvavia.pvcmobile.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class CustomerDbAdapter
{
    private final Context context;
    private CustomerDbHelper dbHelper;
    private SQLiteDatabase database;

    public CustomerDbAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the insert; _id is not supplied, so SQLite
     * assigns it as the integer primary key.
     */
    public long insertCustomer(String name, String surname, String address, String phone, String mail)
    {
        ContentValues values = new ContentValues();
        values.put("mname", name);
        values.put("msname", surname);
        values.put("madres", address);
        values.put("mtel", phone);
        values.put("mmail", mail);
        return this.database.insert("MUSTERI_DB", null, values);
    }

    public Cursor searchCustomers(String filter)
    {
        Log.w("MusteriDbAdapter", "" + filter);
        Cursor cursor;
        // A null or empty filter returns every customer. Otherwise the query returns rows whose
        // mname contains the filter anywhere, e.g. "ab" matches "xaby" and also "AB", since SQLite
        // LIKE ignores ASCII case.
        if ((filter == null) || (filter.length() == 0))
        {
            cursor = this.database.query("MUSTERI_DB", new String[]{"_id", "mname", "msname", "madres", "mtel", "mmail"}, null, null, null, null, null, null);
        }
        else
        {
            cursor = this.database.query(true, "MUSTERI_DB", new String[]{"_id", "mname", "msname", "madres", "mtel", "mmail"}, "mname like ?", new String[]{"%" + filter + "%"}, null, null, null, null);
        }
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    public CustomerDbAdapter open()
    {
        this.dbHelper = new CustomerDbHelper(this.context);
        this.database = this.dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * The customer row goes first, then a separate window database is opened through the given
     * activity and every window whose mid equals customerId is removed; the two deletes are
     * independent and not in one transaction.
     */
    public void deleteCustomer(int customerId, Activity activity)
    {
        this.database.delete("MUSTERI_DB", "_id like '" + customerId + "'", null);

        WindowDbAdapter pencereDb = new WindowDbAdapter(activity);
        pencereDb.open();
        pencereDb.deleteWindowsByCustomer(customerId);
        pencereDb.close();
    }

    public void updateCustomer(String id, ContentValues values)
    {
        // LIKE without wildcards compares the text, so id "12" matches only the row whose _id is
        // 12.
        this.database.update("MUSTERI_DB", values, "_id like ?", new String[]{id});
    }

    public void close()
    {
        if (this.dbHelper != null)
            this.dbHelper.close();
    }

    /**
     * Same insert as insertCustomer, with the returned row id dropped.
     */
    public void addCustomer(String name, String surname, String address, String phone, String mail)
    {
        insertCustomer(name, surname, address, phone, mail);
    }

    /**
     * Same columns and order as the unfiltered branch of searchCustomers; CustomerListFragment
     * maps these columns by position onto its row views.
     */
    public Cursor fetchAllCustomers()
    {
        Cursor cursor = this.database.query("MUSTERI_DB", new String[]{"_id", "mname", "msname", "madres", "mtel", "mmail"}, null, null, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }
}
