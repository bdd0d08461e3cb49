/*
 * Serves city lists from a prebuilt SQLite file shipped in the app's assets. The constructor works
 * out the app's database directory and copies the asset there only when no file of that name
 * exists yet; all queries then read that copy. Each query opens the file read-only, maps the
 * CityName, pinyin and lalong columns into City objects, closes the cursor and database, and sorts
 * the result by the first pinyin character. The KPCity table backs the full list and the keyword
 * search, and KPHotCity backs the hot list.
 */
package com.kl.klapp.trip.database.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.kl.klapp.trip.bean.City;
import com.jalsalio.log.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class KPCitiesDbManager {

    private static final String NAME = "CityName";
    private static final String PINYIN = "pinyin";
    private static final String LALONG = "lalong";
    private static final String TABLE_NAME = "KPCity";
    private static final String TABLE_NAME_HOT = "KPHotCity";
    private static final String DB_NAME = "KPCities.db"; // 保存的数据库文件名
    private static final String ASSETS_NAME = "KPCities.db";
    private static final int BUFFER_SIZE = 1024;
    private String DB_PATH; // 在手机里存放数据库的位置(/data/data/com.example.database/databases/)

    private Context mContext;

    public KPCitiesDbManager(Context context) {
        mContext = context;
        // The app's own databases directory, e.g. "/data/user/0/a.b/databases/" for package "a.b".
        DB_PATH = mContext.getDatabasePath(DB_NAME).getParent() + File.separator;
        // Runs before any query can be made, since the queries open the copied file directly and
        // cannot work without it.
        copyDBFile();
    }

    private void copyDBFile() {
        File f = new File(DB_PATH);
        boolean isExists = f.exists();
        if (!isExists) {
            // Creates the databases directory so that the FileOutputStream below can create the
            // file inside it.
            f.mkdirs();
        }
        AppLogger.d("copyDBFile: isExists is " + isExists);
        File dbFile = new File(DB_PATH + DB_NAME);
        // An existing copy is kept, so a device that already has the file does not receive a newer
        // asset.
        if (!dbFile.exists()) {
            try {
                InputStream is = mContext.getResources().getAssets().open(ASSETS_NAME);
                OutputStream os = new FileOutputStream(dbFile);
                byte[] buffer = new byte[BUFFER_SIZE];
                int length = 0;
                // Copies in chunks of up to 1024 bytes; read returns -1 at end of stream, which
                // ends the loop.
                while ((length = is.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                os.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Removes a partly written file so the next construction retries the copy instead
                // of keeping a truncated database.
                dbFile.delete();
            }
        }
    }

    public List<City> getAllCities() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select * from " + TABLE_NAME, null);

        List<City> results = new ArrayList<City>();
        while (c.moveToNext()) {
            String cityName = c.getString(c.getColumnIndex(NAME));
            String pinyin = c.getString(c.getColumnIndex(PINYIN));
            String lalong = c.getString(c.getColumnIndex(LALONG));
            City mKpCity = new City(cityName, pinyin, lalong);
            results.add(mKpCity);
        }
        c.close();
        db.close();
        // Sorts only after the database is closed; the order comes from CityComparator, not from
        // the table.
        Collections.sort(results, new CityComparator());
        return results;
    }

    public List<City> getHotCities() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select * from " + TABLE_NAME_HOT, null);

        List<City> results = new ArrayList<City>();
        while (c.moveToNext()) {
            String cityName = c.getString(c.getColumnIndex(NAME));
            String pinyin = c.getString(c.getColumnIndex(PINYIN));
            String lalong = c.getString(c.getColumnIndex(LALONG));
            City mKpCity = new City(cityName, pinyin, lalong);
            results.add(mKpCity);
        }
        c.close();
        db.close();
        // The hot list gets the same initial-letter ordering as the full list.
        Collections.sort(results, new CityComparator());
        return results;
    }

    public List<City> searchCity(String keyword) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);

        // Wraps the keyword as a substring pattern, e.g. "bei" gives "%bei%", matched against both
        // name and pinyin; it is passed as a bound argument, but any % or _ inside it still acts
        // as a LIKE wildcard.
        String pattern = "%" + keyword + "%";
        Cursor c = db.rawQuery("select * from " + TABLE_NAME + " where " + NAME + " like ? or " + PINYIN + " like ?",
                new String[]{pattern, pattern});

        List<City> results = new ArrayList<City>();
        while (c.moveToNext()) {
            String cityName = c.getString(c.getColumnIndex(NAME));
            String pinyin = c.getString(c.getColumnIndex(PINYIN));
            String lalong = c.getString(c.getColumnIndex(LALONG));
            City mKpCity = new City(cityName, pinyin, lalong);
            results.add(mKpCity);
        }
        c.close();
        db.close();
        Collections.sort(results, new CityComparator());
        return results;
    }

    private class CityComparator implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            // Compares only the first pinyin character, so cities with the same initial keep their
            // query order because Collections.sort is stable; every pinyin must be non-null and
            // non-empty.
            String a = lhs.getPinyin().substring(0, 1);
            String b = rhs.getPinyin().substring(0, 1);
            int flag = a.compareTo(b);
            return flag;
        }

    }
}
