/*
 * Keeps coupon ids in a single-column SQLite table in coupon.db. The database is opened through a
 * lazily created singleton built on the application context, so one helper serves the whole
 * process. Ids are added one at a time and read back together as a list.
 */
package com.lannevan.soft.beautycatclient.utlis;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lannevan.soft.beautycatclient.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of the coupon ids already shown in the coupon popup.
 */
public class MyDao extends SQLiteOpenHelper {
    private static MyDao instance;

    private MyDao(Context context) {
        super(context, "coupon.db", null, 1);
    }

    public static synchronized MyDao getInstance() {
        if (instance == null) {
            instance = new MyDao(MyApplication.getAppContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making id the primary key is what lets addPersonData ignore an id that is already
        // stored.
        db.execSQL("CREATE TABLE coupon (id INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores one coupon id; an id already stored stays once. */
    public void addPersonData(Integer id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        getWritableDatabase().insertWithOnConflict("coupon", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public List<Integer> queryAllData() {
        List<Integer> ids = new ArrayList<>();
        // No selection or order is given, so ids come back in the table's own order, and an empty
        // table gives an empty list.
        Cursor cursor = getReadableDatabase().query("coupon", new String[]{"id"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        return ids;
    }
}
