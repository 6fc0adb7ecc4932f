package com.dalvavia.pvcmobile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class CustomerDbHelper extends SQLiteOpenHelper
{
    CustomerDbHelper(Context paramContext)
    {
        super(paramContext, "PIMOBIL_DB", null, 1);
    }

    public void onCreate(SQLiteDatabase paramSQLiteDatabase)
    {
        Log.w("MusteriDbAdapter", "CREATE TABLE if not exists MUSTERI_DB ( _id integer PRIMARY KEY , mname , msname , madres , mtel , mmail  );");
        paramSQLiteDatabase.execSQL("CREATE TABLE if not exists MUSTERI_DB ( _id integer PRIMARY KEY , mname , msname , madres , mtel , mmail  );");
    }

    public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
    {
        Log.w("MusteriDbAdapter", "Upgrading database from version " + paramInt1 + " to " + paramInt2 + ", which will destroy all old data");
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS MUSTERI_DB");
        onCreate(paramSQLiteDatabase);
    }
}
