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

    public CustomerDbAdapter(Context paramContext)
    {
        this.context = paramContext;
    }

    public long insertCustomer(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
    {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("mname", paramString1);
        localContentValues.put("msname", paramString2);
        localContentValues.put("madres", paramString3);
        localContentValues.put("mtel", paramString4);
        localContentValues.put("mmail", paramString5);
        return this.database.insert("MUSTERI_DB", null, localContentValues);
    }

    public Cursor searchCustomers(String paramString)
    {
        Log.w("MusteriDbAdapter", "" + paramString);
        Cursor localCursor;
        if ((paramString == null) || (paramString.length() == 0))
        {
            localCursor = this.database.query("MUSTERI_DB", new String[]{"_id", "mname", "msname", "madres", "mtel", "mmail"}, null, null, null, null, null, null);
        }
        else
        {
            localCursor = this.database.query(true, "MUSTERI_DB", new String[]{"_id", "mname", "msname", "madres", "mtel", "mmail"}, "mname like ?", new String[]{"%" + paramString + "%"}, null, null, null, null);
        }
        if (localCursor != null)
            localCursor.moveToFirst();
        return localCursor;
    }

    public CustomerDbAdapter open()
    {
        this.dbHelper = new CustomerDbHelper(this.context);
        this.database = this.dbHelper.getWritableDatabase();
        return this;
    }

    public void deleteCustomer(int paramInt, Activity paramActivity)
    {
        this.database.delete("MUSTERI_DB", "_id like '" + paramInt + "'", null);

        WindowDbAdapter pencereDb = new WindowDbAdapter(paramActivity);
        pencereDb.open();
        pencereDb.deleteWindowsByCustomer(paramInt);
        pencereDb.close();
    }

    public void updateCustomer(String paramString, ContentValues paramContentValues)
    {
        this.database.update("MUSTERI_DB", paramContentValues, "_id like ?", new String[]{paramString});
    }

    public void close()
    {
        if (this.dbHelper != null)
            this.dbHelper.close();
    }

    public void addCustomer(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5)
    {
        insertCustomer(paramString1, paramString2, paramString3, paramString4, paramString5);
    }

    public Cursor fetchAllCustomers()
    {
        Cursor localCursor = this.database.query("MUSTERI_DB", new String[]{"_id", "mname", "msname", "madres", "mtel", "mmail"}, null, null, null, null, null, null);
        if (localCursor != null)
            localCursor.moveToFirst();
        return localCursor;
    }
}
