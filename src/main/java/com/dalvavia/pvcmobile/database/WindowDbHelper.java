/*
 * Creates the PIMOBIL_DB2 database holding the window table, in a file separate from the customer
 * database. The table is created on first open. Any version change drops and recreates it empty,
 * which discards every stored window and image.
 */
package com.dalvavia.pvcmobile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class WindowDbHelper extends SQLiteOpenHelper
{
    WindowDbHelper(Context context)
    {
        super(context, "PIMOBIL_DB2", null, 1);
    }

    public void onCreate(SQLiteDatabase db)
    {
        Log.w("PencereDbAdapter", "CREATE TABLE if not exists PENCERE_TABLE_DB ( _id integer PRIMARY KEY , mid integer , pname , pinfos , pen , pboy , pToplamCerceve , pToplamKanat , pToplamKapiKanat , pBagProfilPozisyonlari , pMermerUzunlugu , m_cam_tipi , m_profil_rengi , m_pervaz_tipi , m_bag_profili_tipi , m_guvenlik_kilidi , pImage BLOB   );");
        // Only mid is declared integer and pImage BLOB; the other columns have no declared type,
        // so SQLite keeps the text values insertWindow binds as text.
        db.execSQL("CREATE TABLE if not exists PENCERE_TABLE_DB ( _id integer PRIMARY KEY , mid integer , pname , pinfos , pen , pboy , pToplamCerceve , pToplamKanat , pToplamKapiKanat , pBagProfilPozisyonlari , pMermerUzunlugu , m_cam_tipi , m_profil_rengi , m_pervaz_tipi , m_bag_profili_tipi , m_guvenlik_kilidi , pImage BLOB   );");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        Log.w("PencereDbAdapter", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS PENCERE_TABLE_DB");
        onCreate(db);
    }
}
