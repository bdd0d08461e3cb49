/*
 * Runs the bus-route search screen: it shows start and end labels, lists past searches, and opens
 * the route-result screen. The labels live in static AppConstants.Variable fields, so they outlast
 * this activity and are shared with other screens. The chosen addresses, coordinates and two
 * "search_complete" flags are read from and written to preferences. Exchanging the ends swaps the
 * labels, flips which "flag" value each label sends to the station search screen, and starts a
 * search once both ends are complete. Tapping a history row copies it into preferences and opens
 * the result screen directly.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.LocationBean;
import com.kl.klapp.trip.database.DataBaseManage;
import com.kl.klapp.trip.database.entity.SearchRecordBean;
import com.kl.klapp.trip.ui.adapter.lv.SearchRecordAdapter;
import com.kl.klapp.trip.widgets.BusLineSearchView;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.collect.CollectionUtils;
import com.jalsalio.tool.sp.AppPrefsUtils;

import java.util.Collections;
import java.util.List;

public class BusLineSearchActivity extends BaseActivity {

    @BindView(R.id.mBusLineSearchView)
    BusLineSearchView mBusLineSearchView;
    @BindView(R.id.mRecordLv)
    ListView mRecordLv;
    @BindView(R.id.mEmptyTv)
    TextView mEmptyTv;
    /**
     * 城市
     */
    private String city;//city

    /**
     * Created only in initRecordData's non-empty branch; updateDataSource calls it without a null
     * check, which holds because updateDataSource is reached only from the click listener set up
     * in that same branch.
     */
    private SearchRecordAdapter mSearchRecordAdapter;
    /**
     * Rows in display order, which is the database order reversed; the click listener indexes it
     * with position - 1 because the header takes position 0.
     */
    private List<SearchRecordBean> mSearchRecordBeans;
    /**
     * Header and footer rows of the history list; a tap on the footer row clears every stored
     * record.
     */
    private View mTitleView;
    private View mFooterView;

    /**
     * Values sent as the "flag" extra when the start or end label is tapped. They trade places on
     * each exchange: after one exchange, tapping the start label sends 22222; after a second
     * exchange it sends 33333 again.
     */
    int flagStart = 33333;
    int flagEnd = 22222;
    /**
     * Number of exchanges so far; only its parity is read, both for the flags and for the order in
     * which stored preferences are passed to goToResult.
     */
    int changeFlagNum = 0;

    @Override
    public Object setLayout() {
        return R.layout.activity_bus_line_serach;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            city = intent.getStringExtra("city");
        }
        AppLogger.d("city is " + city);
    }

    /**
     * Fills the two labels from the shared globals and wires the four callbacks of the search
     * view: back, exchange, and the two label taps.
     */
    private void initBusLineSearchView() {
        String startStation = AppConstants.Variable.START_ADD;
        String endStation = AppConstants.Variable.END_ADD;
        // If either global is empty, both are reset together to the "my location" and "select end"
        // texts, so an empty end also discards a stored start.
        if (TextUtils.isEmpty(startStation) || TextUtils.isEmpty(endStation)) {
            AppConstants.Variable.START_ADD = getString(R.string.me_location);
            AppConstants.Variable.END_ADD = getString(R.string.select_end);
            mBusLineSearchView.setStartStation(AppConstants.Variable.START_ADD);
            mBusLineSearchView.setEndStation(AppConstants.Variable.END_ADD);
        } else {
            mBusLineSearchView.setStartStation(startStation);
            mBusLineSearchView.setEndStation(endStation);
        }
        // Logs the values read before any reset, so it can show empty strings even though the
        // labels were just filled.
        AppLogger.d("start is " + startStation + " ,end is " + endStation);

        mBusLineSearchView.setBusLineSearchViewListener(new BusLineSearchView.BusLineSearchViewListener() {
            @Override
            public void onClickBack() {
                // The globals are static, so they are reset here before finishing; the next time
                // this screen opens, it starts from the default texts.
                AppConstants.Variable.START_ADD = getString(R.string.me_location);
                AppConstants.Variable.END_ADD = getString(R.string.select_end);
                finish();
            }

            @Override
            public void onClickExchange() {
                String mStartTv = AppConstants.Variable.START_ADD;
                String mEndTv = AppConstants.Variable.END_ADD;
                // Keeps each placeholder true to its side after the swap. With start = "select
                // start" and end = "select end", the start text becomes "select end" and the end
                // text becomes "select start", so after the swap the start label reads "select
                // start" and the end label reads "select end".
                if (getString(R.string.select_start).equals(mStartTv)) {
                    mStartTv = getString(R.string.select_end);
                }
                if (getString(R.string.select_end).equals(mEndTv)) {
                    mEndTv = getString(R.string.select_start);
                }
                AppConstants.Variable.START_ADD = mEndTv;
                AppConstants.Variable.END_ADD = mStartTv;
                mBusLineSearchView.setStartStation(AppConstants.Variable.START_ADD);
                mBusLineSearchView.setEndStation(AppConstants.Variable.END_ADD);

                // Parity decides the flags: even counts restore 33333 for start and 22222 for end,
                // odd counts reverse them.
                changeFlagNum++;
                if (changeFlagNum % 2 == 0) {
                    flagStart = 33333;
                    flagEnd = 22222;
                } else {
                    flagStart = 22222;
                    flagEnd = 33333;
                }
                // With both labels equal after the swap, no search runs and only a toast is shown.
                if (AppConstants.Variable.START_ADD.equals(AppConstants.Variable.END_ADD)) {
                    toast(getString(R.string.no_search_result));
                } else {
                    AppLogger.d("mStartTv is " + mBusLineSearchView.getStartStation() + ",mEndTv is " + mBusLineSearchView.getEndStation() +
                            "\ncurrent_addres is" + AppPrefsUtils.getString("current_addres") + " " + AppPrefsUtils.getString("current_latitude") + " " + AppPrefsUtils.getString("current_longitude"));
                    boolean startCom = AppPrefsUtils.getBoolean("search_complete_start");
                    boolean endCom = AppPrefsUtils.getBoolean("search_complete_end");
                    AppLogger.d("startCom is " + startCom + " ,endCom is " + endCom + "\nis_defaule_start_location is " + AppPrefsUtils.getBoolean("is_defaule_start_location") + ",is_defaule_end_location is " + AppPrefsUtils.getBoolean("is_defaule_end_location"));

                    float slat = 0f;
                    float slog = 0f;
                    float elat = 0f;
                    float elog = 0f;
                    String sAdd = "";
                    String eAdd = "";

                    // On an even count, the "end_*" preferences form the first triple passed to
                    // goToResult; on an odd count, the "start_*" preferences do. Missing float
                    // preferences give whatever AppPrefsUtils.getFloat returns by default.
                    if (changeFlagNum % 2 == 0) {
                        sAdd = AppPrefsUtils.getString("end_addres");
                        slat = AppPrefsUtils.getFloat("end_latitude");
                        slog = AppPrefsUtils.getFloat("end_longitude");
                        eAdd = AppPrefsUtils.getString("start_addres");
                        elat = AppPrefsUtils.getFloat("start_latitude");
                        elog = AppPrefsUtils.getFloat("start_longitude");
                    } else {
                        sAdd = AppPrefsUtils.getString("start_addres");
                        slat = AppPrefsUtils.getFloat("start_latitude");
                        slog = AppPrefsUtils.getFloat("start_longitude");
                        eAdd = AppPrefsUtils.getString("end_addres");
                        elat = AppPrefsUtils.getFloat("end_latitude");
                        elog = AppPrefsUtils.getFloat("end_longitude");
                    }
                    // A search starts only when both ends are marked complete in preferences;
                    // otherwise only the labels and flags change.
                    if (startCom && endCom) {
                        goToResult(sAdd, slat, slog, eAdd, elat, elog);
                    }
                }

            }

            @Override
            public void onClickStart() {
                // Both label taps open the same station search screen with the city; only the
                // "flag" extra tells it which end is being chosen.
                Intent intent = new Intent(BusLineSearchActivity.this, StationSearchActivity.class);
                intent.putExtra("city", city);
                intent.putExtra("flag", flagStart);
                startActivity(intent);
            }

            @Override
            public void onClickEnd() {
                Intent intent = new Intent(BusLineSearchActivity.this, StationSearchActivity.class);
                intent.putExtra("city", city);
                intent.putExtra("flag", flagEnd);
                startActivity(intent);
            }
        });
    }

    /**
     * 根据起点、终点是否已选定，用当前位置补全缺少的一端
     */
    private void startOrEnd() {
        String currentAddres = AppPrefsUtils.getString("current_addres");
        double currentLat = Double.valueOf(AppPrefsUtils.getString("current_latitude"));
        double currentLog = Double.valueOf(AppPrefsUtils.getString("current_longitude"));
        boolean startCom = AppPrefsUtils.getBoolean("search_complete_start");
        boolean endCom = AppPrefsUtils.getBoolean("search_complete_end");
        if (startCom && endCom) {
            String sAdd = AppPrefsUtils.getString("start_addres");
            double slat = AppPrefsUtils.getFloat("start_latitude");
            double slog = AppPrefsUtils.getFloat("start_longitude");
            String eAdd = AppPrefsUtils.getString("end_addres");
            double elat = AppPrefsUtils.getFloat("end_latitude");
            double elog = AppPrefsUtils.getFloat("end_longitude");
            goToResult(sAdd, slat, slog, eAdd, elat, elog);
        } else if (startCom && !endCom) {
            String sAdd = AppPrefsUtils.getString("start_addres");
            float slat = AppPrefsUtils.getFloat("start_latitude");
            float slog = AppPrefsUtils.getFloat("start_longitude");
            AppPrefsUtils.put("end_addres", sAdd);
            AppPrefsUtils.put("end_latitude", slat);
            AppPrefsUtils.put("end_longitude", slog);
            AppPrefsUtils.put("start_addres", currentAddres);
            AppPrefsUtils.put("start_latitude", currentLat);
            AppPrefsUtils.put("start_longitude", currentLog);
            goToResult(sAdd, slat, slog, currentAddres, currentLat, currentLog);
        } else if (!startCom && endCom) {
            String eAdd = AppPrefsUtils.getString("end_addres");
            float elat = AppPrefsUtils.getFloat("end_latitude");
            float elog = AppPrefsUtils.getFloat("end_longitude");
            AppPrefsUtils.put("start_addres", eAdd);
            AppPrefsUtils.put("start_latitude", elat);
            AppPrefsUtils.put("start_longitude", elog);
            AppPrefsUtils.put("end_addres", currentAddres);
            AppPrefsUtils.put("end_latitude", currentLat);
            AppPrefsUtils.put("end_longitude", currentLog);
            goToResult(currentAddres, currentLat, currentLog, eAdd, elat, elog);
        } else if (!startCom && !endCom) {
            AppPrefsUtils.remove("start_addres");
            AppPrefsUtils.remove("start_latitude");
            AppPrefsUtils.remove("start_longitude");
            AppPrefsUtils.put("end_addres", currentAddres);
            AppPrefsUtils.put("end_latitude", currentLat);
            AppPrefsUtils.put("end_longitude", currentLog);
        }
    }

    /**
     * Matches by position, not by name: the first three arguments fill the record's end address,
     * latitude and longitude, and the last three fill its start address, latitude and longitude.
     */
    private void goToResult(String eAdd, double elat, double elog, String slat, double sAdd, double slog) {
        SearchRecordBean searchRecordBean = new SearchRecordBean();
        searchRecordBean.setStartAdd(slat);
        searchRecordBean.setStartLat(sAdd);
        searchRecordBean.setStartLog(slog);
        searchRecordBean.setEndAdd(eAdd);
        searchRecordBean.setEndLat(elat);
        searchRecordBean.setEndLog(elog);
        goToBusLineResult(searchRecordBean);
    }

    /**
     * Converts a record into two LocationBean objects and opens the result screen; the record
     * itself is not stored here.
     */
    private void goToBusLineResult(SearchRecordBean searchRecordBean) {
        Intent intent1 = new Intent(BusLineSearchActivity.this, BusLineResultActivity.class);
        Bundle buder = new Bundle();
        LocationBean slocationBean = new LocationBean();
        slocationBean.setName(searchRecordBean.getStartAdd());
        slocationBean.setLatitude(searchRecordBean.getStartLat());
        slocationBean.setLongitude(searchRecordBean.getStartLog());
        LocationBean elocationBean = new LocationBean();
        elocationBean.setName(searchRecordBean.getEndAdd());
        elocationBean.setLatitude(searchRecordBean.getEndLat());
        elocationBean.setLongitude(searchRecordBean.getEndLog());
        // The record's start side is sent under "me_location" and its end side under
        // "end_location".
        buder.putSerializable("me_location", slocationBean);
        buder.putSerializable("end_location", elocationBean);
        intent1.putExtras(buder);
        startActivity(intent1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener and the history list are built once per creation; onResume later refreshes
        // only the labels.
        initBusLineSearchView();
        initRecordData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared globals, so a label changed while another screen was on top shows
        // when this one returns.
        mBusLineSearchView.setStartStation(AppConstants.Variable.START_ADD);
        mBusLineSearchView.setEndStation(AppConstants.Variable.END_ADD);
    }

    private void initRecordData() {
        try {
            // Any exception from loading or binding is caught below; the list then keeps whatever
            // state it had reached.
            mSearchRecordBeans = DataBaseManage.getInstance().queryAll();
            if (CollectionUtils.isEmpty(mSearchRecordBeans)) {
                mEmptyTv.setVisibility(View.VISIBLE);
                mRecordLv.setVisibility(View.GONE);
            } else {
                mRecordLv.setVisibility(View.VISIBLE);
                mEmptyTv.setVisibility(View.GONE);
                mSearchRecordAdapter = new SearchRecordAdapter(this);
                mRecordLv.setAdapter(mSearchRecordAdapter);
                // Reverses the queried list in place before handing it to the adapter; single-item
                // lists are left as they are.
                if (mSearchRecordBeans.size() > 1) {
                    Collections.reverse(mSearchRecordBeans);
                }
                mSearchRecordAdapter.setDataList(mSearchRecordBeans);
                mTitleView = LayoutInflater.from(this).inflate(R.layout.adapter_bus_line_serach_header, null);
                mFooterView = LayoutInflater.from(this).inflate(R.layout.adapter_bus_line_serach_footer, null);
                // Adds the header and footer only when the list has neither, so a second call
                // cannot stack extra rows.
                if ((mRecordLv.getHeaderViewsCount() < 1)
                        && (mRecordLv.getFooterViewsCount() < 1)) {
                    mRecordLv.addHeaderView(mTitleView);
                    mRecordLv.addFooterView(mFooterView);
                }

                mRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the header row and does nothing.
                        if (position == 0) {
                            return;
                        }
                        // With three records, positions 1 to 3 are records and position 4 (count +
                        // 1) is the footer, which deletes all records and refreshes the list.
                        if (position == mSearchRecordAdapter.getCount() + 1) {
                            DataBaseManage.getInstance().deleteAll();
                            updateDataSource();
                            return;
                        }
                        SearchRecordBean searchRecordBean = mSearchRecordBeans.get(position - 1);
                        // Marks both ends complete and stores the record's addresses and
                        // coordinates, so a later exchange on this screen can search with them.
                        AppPrefsUtils.put("search_complete_start", true);
                        AppPrefsUtils.put("search_complete_end", true);
                        AppPrefsUtils.put("start_addres", searchRecordBean.getStartAdd());
                        AppPrefsUtils.put("start_latitude", searchRecordBean.getStartLat().doubleValue());
                        AppPrefsUtils.put("start_longitude", searchRecordBean.getStartLog().doubleValue());
                        AppPrefsUtils.put("end_addres", searchRecordBean.getEndAdd());
                        AppPrefsUtils.put("end_latitude", searchRecordBean.getEndLat().doubleValue());
                        AppPrefsUtils.put("end_longitude", searchRecordBean.getEndLog().doubleValue());
                        goToBusLineResult(searchRecordBean);
                    }
                });
            }
        } catch (Exception e) {
            // Failures only print a stack trace; the empty text and the list keep the visibility
            // they had before the failure.
            e.printStackTrace();
        }
    }

    private void updateDataSource() {
        // Inflates the header and footer only if neither exists yet, so removeHeaderView and
        // addHeaderView below always get a view.
        if ((mTitleView == null) && (mFooterView == null)) {
            mTitleView = LayoutInflater.from(this).inflate(R.layout.adapter_bus_line_serach_header, null);
            mFooterView = LayoutInflater.from(this).inflate(R.layout.adapter_bus_line_serach_footer, null);
        }
        mSearchRecordBeans = DataBaseManage.getInstance().queryAll();
        // When no records remain, the header and footer are removed, so that if records return,
        // the count check below adds them again.
        if (CollectionUtils.isEmpty(mSearchRecordBeans)) {
            mEmptyTv.setVisibility(View.VISIBLE);
            mRecordLv.removeFooterView(mFooterView);
            mRecordLv.removeHeaderView(mTitleView);
            mRecordLv.setVisibility(View.GONE);
        } else {
            mEmptyTv.setVisibility(View.GONE);
            mRecordLv.setVisibility(View.VISIBLE);
            // Same guard as in initRecordData: re-add the header and footer only when both are
            // gone.
            if ((mRecordLv.getHeaderViewsCount() < 1)
                    && (mRecordLv.getFooterViewsCount() < 1)) {
                mRecordLv.addHeaderView(mTitleView);
                mRecordLv.addFooterView(mFooterView);
            }
            if (mSearchRecordBeans.size() > 1) {
                Collections.reverse(mSearchRecordBeans);
            }
            mSearchRecordAdapter.setDataList(mSearchRecordBeans);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request codes match the values used as the "flag" extra; each one sets the
        // matching label to a fixed text.
        if (requestCode == 33333) {
            mBusLineSearchView.setStartStation("我的位置");
        } else if (requestCode == 22222) {
            mBusLineSearchView.setEndStation("我的位置");
        }
    }
}
