/*
 * Stores and reads recently visited cities in the Latest table through LatestDataBaseHelper. Each
 * static method creates its own helper, gets a writable database, runs one statement and closes
 * the database before it returns, so the calls share no state beyond the file. getPageData first
 * calls allCaseNum to learn the row count and then reads the trailing rows of the table.
 */
package com.kl.klapp.trip.database.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kl.klapp.trip.bean.City;

import java.util.ArrayList;

public class LatestDbDAO {
    
    /**
     * 添加最近访问城市
     *
     * @param mContext
     * @param city
     * @return
     */
    public static boolean add(Context mContext, String city, String pinyin, String lalong) {
        LatestDataBaseHelper dbHelper = new LatestDataBaseHelper(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(LatestDB.TABLE_LATEST.COLUMN_CITY, city);
        cv.put(LatestDB.TABLE_LATEST.COLUMN_PINYIN, pinyin);
        cv.put(LatestDB.TABLE_LATEST.COLUMN_LALONG, lalong);
        long row;
        // insert returns -1 on failure and the new row id otherwise, so the result is true for any
        // successful insert.
        row = db.insert(LatestDB.TABLE_LATEST.NAME, null, cv);
        db.close();
        return row != -1;
    }
    
    /**
     * 获取最近访问城市数据
     *
     * @param mContext
     * @return
     */
    public static ArrayList<City> getPageData(Context mContext, int pageSize) {
        long num = allCaseNum(mContext);
        //分页的开始点在最后边
        long page = num - pageSize;
        
        ArrayList<City> list = new ArrayList<>();
        LatestDataBaseHelper dbHelper = new LatestDataBaseHelper(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "select " + LatestDB.TABLE_LATEST.COLUMN_CITY + ","
                + LatestDB.TABLE_LATEST.COLUMN_PINYIN + ","
                + LatestDB.TABLE_LATEST.COLUMN_LALONG + " from " + LatestDB.TABLE_LATEST.NAME
                + " limit " + pageSize + " offset " + page;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Reads by position, which follows the column order in the select above: city,
                // then pinyin, then lalong.
                String CityName = cursor.getString(0);
                String pinyin = cursor.getString(1);
                String lalong = cursor.getString(2);
                City data = new City();
                data.setName(CityName);
                data.setPinyin(pinyin);
                data.setLalong(lalong);
                list.add(data);
            }
            cursor.close();
        }
        
        db.close();
        return list;
    }
    
    /**
     * 清楚所有数据
     *
     * @return
     */
    public static boolean del(Context mContext) {
        LatestDataBaseHelper dbHelper = new LatestDataBaseHelper(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause deletes every row; the result is true only when at least one row was
        // removed, so an empty table yields false.
        int row = db.delete(LatestDB.TABLE_LATEST.NAME, null, null);
        db.close();
        return row > 0;
    }
    
    /**
     * 统计数据总量
     *
     * @return
     */
    public static long allCaseNum(Context mContext) {
        LatestDataBaseHelper dbHelper = new LatestDataBaseHelper(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "select count(*) from " + LatestDB.TABLE_LATEST.NAME;
        Cursor c = db.rawQuery(sql, null);
        // count(*) always returns exactly one row, so moveToFirst lands on a row to read; an empty
        // table gives 0.
        c.moveToFirst();
        long size = c.getLong(0);
        c.close();
        db.close();
        return size;
    }
    
}
