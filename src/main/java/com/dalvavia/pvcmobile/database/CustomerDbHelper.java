/*
 * Creates the PIMOBIL_DB database with the MUSTERI_DB customer table on first open; any version
 * change drops and recreates the table, so every stored customer is lost.
 */
package com.dalvavia.pvcmobile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class CustomerDbHelper extends SQLiteOpenHelper
{
    CustomerDbHelper(Context context)
    {
        super(context, "PIMOBIL_DB", null, 1);
    }

    public void onCreate(SQLiteDatabase db)
    {
        Log.w("MusteriDbAdapter", "CREATE TABLE if not exists MUSTERI_DB ( _id integer PRIMARY KEY , mname , msname , madres , mtel , mmail  );");
        // _id is an integer primary key, so SQLite assigns it when an insert omits it; the other
        // five columns have no declared type and keep the text the adapter binds.
        db.execSQL("CREATE TABLE if not exists MUSTERI_DB ( _id integer PRIMARY KEY , mname , msname , madres , mtel , mmail  );");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.w("MusteriDbAdapter", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS MUSTERI_DB");
        onCreate(db);
    }
}
