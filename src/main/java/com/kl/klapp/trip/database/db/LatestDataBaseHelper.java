/*
 * Opens Latest.db and creates its Latest table on first use, with an autoincrement id and three
 * text columns for city name, pinyin and lalong. A change in schema version drops and recreates
 * the table, which discards every stored row. The open and close pair manages a second helper
 * instance and the writable database it returns, both kept in fields.
 */
package com.kl.klapp.trip.database.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LatestDataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "Latest.db";
    private static final int DB_VERSION = 1;
    private LatestDataBaseHelper mLatestDataBaseHelper;
    private SQLiteDatabase mSQLiteDatabase;
    private Context mContext;

    private static final String DB_TABLE = "Latest";
    private static final String KEY_ID = "_id";
    private static final String COLUMN_CITY = "CityName";
    private static final String COLUMN_PINYIN = "pinyin";
    private static final String COLUMN_LALONG = "lalong";

    private static final String DB_CREAT = "CREATE TABLE " + DB_TABLE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_CITY + " TEXT," + COLUMN_PINYIN
            + " TEXT," + COLUMN_LALONG + " TEXT)";

    public LatestDataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        mContext = context;
    }

    public LatestDataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DB_CREAT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table before recreating it, so any upgrade discards every stored row.
        db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);
        onCreate(db);
    }

    public void open() {
        // Builds a separate helper on the same file, with the fixed name and version, and keeps
        // its writable database.
        mLatestDataBaseHelper = new LatestDataBaseHelper(mContext);
        mSQLiteDatabase = mLatestDataBaseHelper.getWritableDatabase();
    }

    /**
     * Valid only after open, because open assigns both fields that this method closes.
     */
    @Override
    public void close() {
        mSQLiteDatabase.close();
        mLatestDataBaseHelper.close();
    }
}
