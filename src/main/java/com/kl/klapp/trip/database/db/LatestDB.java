/*
 * Constant names for the recently visited cities database: its file name and version, the Latest
 * table, and the id, city, pinyin and lalong columns that LatestDbDAO uses to build its SQL.
 */
package com.kl.klapp.trip.database.db;

public interface LatestDB {
    String NAME = "Latest.db";
    int VERSION = 1;

    interface TABLE_LATEST {
        String NAME = "Latest";
        String COLUMN_ID = "_id";
        String COLUMN_CITY = "CityName";
        String COLUMN_PINYIN = "pinyin";
        String COLUMN_LALONG = "lalong";
        String CREATE_SQL = "create table Latest(" + COLUMN_ID + " integer primary key autoincrement,"
                + COLUMN_CITY + " varchar unique,"
                + COLUMN_PINYIN + " varchar ,"
                + COLUMN_LALONG + " varchar)";

    }

}
