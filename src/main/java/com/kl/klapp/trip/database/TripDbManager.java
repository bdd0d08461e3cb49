package com.kl.klapp.trip.database;

import android.content.Context;

import com.jalsalio.protocol.AppLifecycle;

/**
 * 描述：搜索记录数据库管理者, opens the trip's greenDAO database (search_db) when the application starts.
 */
public class TripDbManager implements AppLifecycle<Context> {

    @Override
    public void onCreate(Context context) {
        DataBaseManage.getInstance().openDb(context);
    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onDestroy(Context application) {

    }
}
