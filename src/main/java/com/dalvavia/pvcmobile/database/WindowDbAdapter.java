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

    public WindowDbAdapter(Context paramContext)
    {
        this.context = paramContext;
    }

    public long insertWindow(int paramInt, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10, String paramString11, String paramString12, String paramString13, String paramString14, byte[] paramArrayOfByte)
    {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("pToplamKanat", paramString6);
        localContentValues.put("pToplamKapiKanat", paramString7);
        localContentValues.put("pToplamCerceve", paramString5);
        localContentValues.put("pBagProfilPozisyonlari", paramString8);
        localContentValues.put("pMermerUzunlugu", paramString9);
        localContentValues.put("mid", Integer.valueOf(paramInt));
        localContentValues.put("pname", paramString1);
        localContentValues.put("pinfos", paramString2);
        localContentValues.put("pen", paramString3);
        localContentValues.put("pboy", paramString4);
        localContentValues.put("m_cam_tipi", paramString10);
        localContentValues.put("m_profil_rengi", paramString11);
        localContentValues.put("m_pervaz_tipi", paramString12);
        localContentValues.put("m_bag_profili_tipi", paramString13);
        localContentValues.put("m_guvenlik_kilidi", paramString14);
        localContentValues.put("pImage", paramArrayOfByte);
        return this.database.insert("PENCERE_TABLE_DB", null, localContentValues);
    }

    public Cursor searchWindows(String paramString)
    {
        Log.w("PencereDbAdapter", "" + paramString);
        Cursor localCursor;
        if ((paramString == null) || (paramString.length() == 0))
            localCursor = this.database.query("PENCERE_TABLE_DB", new String[]{"_id", "mid", "pname", "pinfos", "pen", "pboy", "pToplamCerceve", "pToplamKanat", "pToplamKapiKanat", "pBagProfilPozisyonlari", "pMermerUzunlugu", "m_cam_tipi", "m_profil_rengi", "m_pervaz_tipi", "m_bag_profili_tipi", "m_guvenlik_kilidi", "pImage"}, null, null, null, null, null, null);
        else
            localCursor = this.database.query(true, "PENCERE_TABLE_DB", new String[]{"_id", "mid", "pname", "pinfos", "pen", "pboy", "pToplamCerceve", "pToplamKanat", "pToplamKapiKanat", "pBagProfilPozisyonlari", "pMermerUzunlugu", "m_cam_tipi", "m_profil_rengi", "m_pervaz_tipi", "m_bag_profili_tipi", "m_guvenlik_kilidi", "pImage"}, "_id like ?", new String[]{paramString}, null, null, null, null);
        if (localCursor != null)
            localCursor.moveToFirst();
        return localCursor;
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

    public void deleteWindow(int paramInt)
    {
        this.database.delete("PENCERE_TABLE_DB", "_id like '" + paramInt + "'", null);
    }

    public void updateWindow(String paramString, ContentValues paramContentValues)
    {
        this.database.update("PENCERE_TABLE_DB", paramContentValues, "_id like ?", new String[]{paramString});
    }

    public void deleteWindowsByCustomer(int paramInt)
    {
        this.database.delete("PENCERE_TABLE_DB", "mid like '" + paramInt + "'", null);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public Cursor fetchWindowsByCustomer(int paramInt)
    {
        Cursor localCursor = this.database.query(true, "PENCERE_TABLE_DB", new String[]{"_id", "mid", "pname", "pinfos", "pen", "pboy", "pToplamCerceve", "pToplamKanat", "pToplamKapiKanat", "pBagProfilPozisyonlari", "pMermerUzunlugu", "m_cam_tipi", "m_profil_rengi", "m_pervaz_tipi", "m_bag_profili_tipi", "m_guvenlik_kilidi", "pImage"}, "mid like '" + paramInt + "'", null, null, null, null, null, null);
        if (localCursor != null)
            localCursor.moveToFirst();
        return localCursor;
    }
}
