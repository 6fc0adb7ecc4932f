package com.dalvavia.pvcmobile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class WindowDbHelper extends SQLiteOpenHelper
{
    WindowDbHelper(Context paramContext)
    {
        super(paramContext, "PIMOBIL_DB2", null, 1);
    }

    public void onCreate(SQLiteDatabase paramSQLiteDatabase)
    {
        Log.w("PencereDbAdapter", "CREATE TABLE if not exists PENCERE_TABLE_DB ( _id integer PRIMARY KEY , mid integer , pname , pinfos , pen , pboy , pToplamCerceve , pToplamKanat , pToplamKapiKanat , pBagProfilPozisyonlari , pMermerUzunlugu , m_cam_tipi , m_profil_rengi , m_pervaz_tipi , m_bag_profili_tipi , m_guvenlik_kilidi , pImage BLOB   );");
        paramSQLiteDatabase.execSQL("CREATE TABLE if not exists PENCERE_TABLE_DB ( _id integer PRIMARY KEY , mid integer , pname , pinfos , pen , pboy , pToplamCerceve , pToplamKanat , pToplamKapiKanat , pBagProfilPozisyonlari , pMermerUzunlugu , m_cam_tipi , m_profil_rengi , m_pervaz_tipi , m_bag_profili_tipi , m_guvenlik_kilidi , pImage BLOB   );");
    }

    public void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
    {
        Log.w("PencereDbAdapter", "Upgrading database from version " + paramInt1 + " to " + paramInt2 + ", which will destroy all old data");
        paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS PENCERE_TABLE_DB");
        onCreate(paramSQLiteDatabase);
    }
}
