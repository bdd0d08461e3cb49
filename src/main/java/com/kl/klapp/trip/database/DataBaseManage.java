/*
 * Wraps one greenDAO session over the local database file "search_db" and offers save, query and
 * clear operations for searched destinations, searched lines, search history records, saved lines
 * and shift entries. Callers reach it through the lazily created singleton and must call openDb
 * first, because every other method uses a DAO field that only openDb assigns and that stays null
 * until then. Destination rows are read back converted into line-table objects. The two
 * search-history queries return at most ten rows, while the other reads have no row limit.
 */
package com.kl.klapp.trip.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.baidu.mapapi.search.core.PoiInfo;
import com.kl.klapp.trip.database.entity.CollectLineTable;
import com.kl.klapp.trip.database.entity.CollectLineTableDao;
import com.kl.klapp.trip.database.entity.DaoMaster;
import com.kl.klapp.trip.database.entity.DaoSession;
import com.kl.klapp.trip.database.entity.SearchDestinationTable;
import com.kl.klapp.trip.database.entity.SearchDestinationTableDao;
import com.kl.klapp.trip.database.entity.SearchLineTable;
import com.kl.klapp.trip.database.entity.SearchLineTableDao;
import com.kl.klapp.trip.database.entity.SearchRecordBean;
import com.kl.klapp.trip.database.entity.SearchRecordBeanDao;
import com.kl.klapp.trip.database.entity.ShiftInfoTable;
import com.kl.klapp.trip.database.entity.ShiftInfoTableDao;
import com.jalsalio.tool.collect.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库管理类
 */
public class DataBaseManage {
    /**
     * Shared instance, assigned once by getInstance and returned on every later call.
     */
    public static DataBaseManage instance;
    private SearchRecordBeanDao searchRecordBeanDao;
    private SearchLineTableDao searchLineTableDao;
    
    private SearchDestinationTableDao searchDestinationTableDao;
    
    private CollectLineTableDao collectLineTableDao;
    private ShiftInfoTableDao shiftInfoTableDao;
    
    private DataBaseManage() {
    
    }
    
    public static DataBaseManage getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null outside
            // it from each creating an instance.
            synchronized (DataBaseManage.class) {
                if (instance == null) {
                    instance = new DataBaseManage();
                }
            
            }
        }
        return instance;
    }
    
    /**
     * Opens or creates the writable database and binds all five DAOs from one session; calling it
     * again replaces them with DAOs from a new session on the same file.
     */
    public void openDb(Context context) {
        String fileName = "search_db";
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, fileName, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        searchRecordBeanDao = daoSession.getSearchRecordBeanDao();
        searchLineTableDao = daoSession.getSearchLineTableDao();
        searchDestinationTableDao = daoSession.getSearchDestinationTableDao();
        collectLineTableDao = daoSession.getCollectLineTableDao();
        shiftInfoTableDao = daoSession.getShiftInfoTableDao();
    }
    
    /**
     * Copies the place's city, name, address, uid and, when it has a location, its longitude and
     * latitude into a new row; without a location the coordinate fields keep the entity's
     * defaults.
     */
    public void save_SearchDestination(PoiInfo pio) {
        SearchDestinationTable searchDestinationTable = new SearchDestinationTable();
        searchDestinationTable.setCity(pio.city);
        searchDestinationTable.setName(pio.name);
        if (pio.location != null) {
            searchDestinationTable.setLongitude(pio.location.longitude);
            searchDestinationTable.setLatitude(pio.location.latitude);
        }
        searchDestinationTable.setAddress(pio.address);
        searchDestinationTable.setUid(pio.uid);
        searchDestinationTableDao.insert(searchDestinationTable);
    }
    
    public List<SearchLineTable> queryAll_SearchDestination() {
        // Reads at most the first ten destination rows (offset 0, limit 10) and copies the same
        // six fields of each into a SearchLineTable, so callers get destinations in the type used
        // by the line history.
        List<SearchDestinationTable> list = searchDestinationTableDao.queryBuilder()
                .offset(0).limit(10)
                .list();
        List<SearchLineTable> list1 = new ArrayList<>();
        for (SearchDestinationTable searchDestinationTable : list) {
            SearchLineTable searchDestinationTable1 = new SearchLineTable();
            searchDestinationTable1.setCity(searchDestinationTable.getCity());
            searchDestinationTable1.setName(searchDestinationTable.getName());
            searchDestinationTable1.setLongitude(searchDestinationTable.getLongitude());
            searchDestinationTable1.setLatitude(searchDestinationTable.getLatitude());
            searchDestinationTable1.setAddress(searchDestinationTable.getAddress());
            searchDestinationTable1.setUid(searchDestinationTable.getUid());
            list1.add(searchDestinationTable1);
        }
        return list1;
    }
    
    public void deleteAll_SearchDestination() {
        // Clears every destination row in one call.
        searchDestinationTableDao.deleteAll();
        
    }
    
    /**
     * 保存搜索线路记录
     */
    public void save_SearchLine(SearchLineTable searchLineTable) {
        searchLineTableDao.insert(searchLineTable);
    }
    
    /**
     * 查询搜索线路记表
     */
    public List<SearchLineTable> queryAll_SearchLine() {
        // At most ten rows, counted from the first stored row.
        return searchLineTableDao.queryBuilder().offset(0).limit(10).list();
    }
    
    /**
     * 删除全部搜索线路记表
     */
    public void deleteAll_SearchLine() {
        searchLineTableDao.deleteAll();
    }
    
    /**
     * 保存历史记录
     *
     * @param searchRecordBean
     */
    public void save(SearchRecordBean searchRecordBean) {
        searchRecordBeanDao.insert(searchRecordBean);
    }
    
    /**
     * 查询历史记录
     */
    public List<SearchRecordBean> queryAll() {
        // No limit here, unlike the two search-history queries above.
        return searchRecordBeanDao.queryBuilder().list();
    }
    
    /**
     * 删除历史记录
     */
    public void deleteAll() {
        searchRecordBeanDao.deleteAll();
        
    }
    
    /**
     * 保存收藏路线
     *
     * @param collectLineTable
     */
    public void save(CollectLineTable collectLineTable) {
        collectLineTableDao.insert(collectLineTable);
    }
    
    /**
     * 查询收藏路线
     */
    public List<CollectLineTable> queryAll_CollectLine(int state) {
        List<CollectLineTable> mList = new ArrayList<>();
        // State 0 returns every saved line; any other value returns only lines whose Type_collect
        // equals it, e.g. state 2 yields only type-2 rows. The empty list created above is always
        // replaced by the query result.
        if (state == 0) {
            mList = collectLineTableDao.queryBuilder().list();
        } else {
            mList = collectLineTableDao.queryBuilder()
                    .where(CollectLineTableDao.Properties.Type_collect.eq(state)).list();
        }
        return mList;
    }
    
    /**
     * 根据线路名称删除收藏的路线
     */
    public void deleteCollectLineTable_by_name(String lineName) {
        
        // Matches the line name exactly and deletes each matching row one at a time; when nothing
        // matches, the table is left unchanged.
        List<CollectLineTable> list = collectLineTableDao.queryBuilder().where(CollectLineTableDao.Properties.LineName.eq(lineName)).list();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                collectLineTableDao.delete(list.get(i));
            }
        }
        
    }
    
    /**
     * 保存班次信息
     *
     * @param shiftInfoTable
     */
    public void save(ShiftInfoTable shiftInfoTable) {
        shiftInfoTableDao.insert(shiftInfoTable);
    }
    
    /**
     * 查询班次信息
     */
    public List<ShiftInfoTable> queryAll_ShiftInfoTable() {
        List<ShiftInfoTable> mList = new ArrayList<>();
        
        // Reads the whole shift table; the list created above is discarded.
        mList = shiftInfoTableDao.queryBuilder().list();
        
        return mList;
    }
    
    /**
     * 删除班次信息
     */
    public void deleteAll_ShiftInfoTable() {
        shiftInfoTableDao.deleteAll();
        
    }
}
