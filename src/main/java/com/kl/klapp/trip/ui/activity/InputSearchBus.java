/*
 * Searches bus lines by road name and opens the chosen line's detail screen. An optional company
 * list from the starting Intent fills a one-row grid, and the grid's selection sets mMerCode.
 * Every search sends mMerCode and the typed text to the server through search, which cancels any
 * request still running. Results replace the history list. Tapping a result saves it to the local
 * search history and opens BusRouteDetailActivity with its name and id. At start the stored
 * history is listed with a header and a footer row, and tapping the footer clears it.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.trip.database.DataBaseManage;
import com.kl.klapp.trip.database.entity.SearchLineTable;
import com.kl.klapp.trip.ui.adapter.lv.GoingOutGridAdapter;
import com.kl.klapp.trip.ui.adapter.lv.InputSearchBusAdapter;
import com.kl.klapp.trip.ui.adapter.lv.SearchLineAdapter;
import com.kl.klapp.trip.widgets.GoingOutGridView;
import com.kl.klapp.trip.widgets.SearchView;
import com.jalsalio.base.util.dimen.DimenUtil;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.BusStationBean;
import com.jalsalio.baselibrary.bean.CodesByCityidBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.collect.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.R;

/**
 * Receives search box events through OnSearchViewListener and handles taps on the search result
 * list itself; the history list and the company grid use separate anonymous listeners.
 */
public class InputSearchBus extends BaseActivity implements SearchView.OnSearchViewListener, AdapterView.OnItemClickListener {

    @BindView(2131427664)
    GoingOutGridView mGoingOutGridView;
    @BindView(R.id.mContentFl)
    FrameLayout mContentFl;
    @BindView(R.id.mEmptyTv)
    TextView mEmptyTv;
    @BindView(2131427679)
    ListView mListViewRecord;
    @BindView(2131427680)
    ListView mListViewSearch;
    @BindView(2131427701)
    SearchView mSearchView;
    @BindView(2131427685)
    LinearLayout mPassengerCompanyLl;

    /**
     * Companies from the Intent's "dataBean" extra; when this is null or empty the company row is
     * hidden and no grid is built.
     */
    private List<CodesByCityidBean> mCodesByCityidBeans;
    /**
     * Set to the first company's code when the grid is built and changed by grid taps; it stays
     * null without companies, and search sends it as it is.
     */
    private String mMerCode; // 商家id
    /**
     * Last text seen from the search box, updated on each edit and on each grid tap.
     */
    private String mInputAdress; // 输入地址

    private SearchLineAdapter mAdapterSearch;
    /**
     * The running search subscription; it is disposed before each new search so only the latest
     * response updates the lists.
     */
    private Disposable mSearchDisposable;

    /**
     * In-memory copy of the stored history, used for history taps and for duplicate checks in
     * save.
     */
    private List<SearchLineTable> mListRecord;
    private InputSearchBusAdapter mAdapterRecord;

    /**
     * Header and footer rows of the history list; while attached, they shift each record row down
     * by one position.
     */
    private View mTitleView, mFooterView;

    @Override
    public Object setLayout() {
        return com.kl.klapp.trip.R.layout.activity_input_search_bus;
    }

    public void initIntent_() {
        Intent intent = getIntent();
        if (intent != null) {
            mCodesByCityidBeans = intent.getParcelableArrayListExtra("dataBean");
            if (CollectionUtils.isNotEmpty(mCodesByCityidBeans)) {
                AppLogger.d("initIntent: mCodesByCityidBeans:" + mCodesByCityidBeans.toString());
                mPassengerCompanyLl.setVisibility(View.VISIBLE);
                setGridViewAdapter(mCodesByCityidBeans);
            } else {
                AppLogger.d("initIntent: mCodesByCityidBeans is empty :" + mCodesByCityidBeans);
                mPassengerCompanyLl.setVisibility(View.GONE);
            }
        } else {
            mPassengerCompanyLl.setVisibility(View.GONE);
        }
    }

    private void setGridViewAdapter(final List<CodesByCityidBean> mCodesByCityidBeans) {
        // Both sizes are converted from dp to pixels.
        int ItemWidth = DimenUtil.dp2px(this, 110);// item宽
        int GridSpacing = DimenUtil.dp2px(this, 1);// 单元格之间的距离
        int size = mCodesByCityidBeans.size(); // 该变量用来存储GridView item的个数
        // The grid is given its full width explicitly so that every item fits in one row. For
        // example, 3 companies give 3 × (ItemWidth + GridSpacing + 10) pixels.
        int GridviewWidth = size * (ItemWidth + GridSpacing + 10); // GridView的实际宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(GridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        mGoingOutGridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        mGoingOutGridView.setColumnWidth(ItemWidth); // 设置列表项宽
        // The spacing adds the same 10 pixels used in the width sum above, keeping the total width
        // and the spacing in step.
        mGoingOutGridView.setHorizontalSpacing(GridSpacing + 10); // 设置列表项水平间距
        mGoingOutGridView.setStretchMode(GridView.NO_STRETCH);
        // One column per company, so all companies sit in a single row.
        mGoingOutGridView.setNumColumns(size); // 设置列数量=列表集合数
        final GoingOutGridAdapter adapter = new GoingOutGridAdapter(this, mCodesByCityidBeans);
        mGoingOutGridView.setAdapter(adapter);
        mGoingOutGridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, final int position, long id) {
                // A tap changes the company and re-runs the current search at once, but only when
                // the box holds non-blank text.
                mMerCode = mCodesByCityidBeans.get(position).getMerCode();
                adapter.setDefSelect(position);
                mInputAdress = mSearchView.getEt().getText().toString().trim();
                if (!TextUtils.isEmpty(mInputAdress)) {
                    search(mMerCode, mInputAdress);
                }
            }
        });
        // Defaults to the first company, so searches before any grid tap still carry a code; this
        // is only reached with a non-empty list.
        mMerCode = adapter.getItem(0).getMerCode();
    }

    // 历史搜索记录
    private void initRecordData() {
        // Inflated with no parent; these rows are added to the list only through showList.
        mTitleView = LayoutInflater.from(this).inflate(com.kl.klapp.trip.R.layout.adapter_bus_line_serach_header, null);
        mFooterView = LayoutInflater.from(this).inflate(com.kl.klapp.trip.R.layout.adapter_bus_line_serach_footer, null);

        try {
            // Any exception from the database is caught and printed, and the history setup is
            // skipped.
            mListRecord = DataBaseManage.getInstance().queryAll_SearchLine();
            if (CollectionUtils.isNotEmpty(mListRecord)) {
                // showList runs before setAdapter, so the header and footer are already attached
                // when the adapter is set.
                showList();

                mAdapterRecord = new InputSearchBusAdapter(this, mListRecord);
                mListViewRecord.setAdapter(mAdapterRecord);
                mListViewRecord.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the header and position size+1 is the footer. With 3
                        // records, taps at 1 to 3 open records 0 to 2, and a tap at 4 clears the
                        // history.
                        if (position == 0) {
                            return;
                        } else if (position == mListRecord.size() + 1) {
                            DataBaseManage.getInstance().deleteAll_SearchLine();
                            // The field gets a new empty list, so later duplicate checks in save
                            // find no records.
                            mListRecord = new ArrayList<SearchLineTable>();
                            hideList();
                            return;
                        }
                        goTo(mListRecord.get(position - 1));
                    }
                });
            } else {
                hideList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent_();

        // Focus is cleared right after setup so the search box does not start focused.
        mSearchView.getEt().clearFocus();

        mSearchView.setOnSearchViewListener(this);
        // The search result list reports taps to this activity's onItemClick.
        mListViewSearch.setOnItemClickListener(this);

        // 显示历史搜索记录
        initRecordData();

        // The result adapter is set during onCreate, before the user can type or tap and so before
        // any search can deliver results.
        mAdapterSearch = new SearchLineAdapter(this);
        mListViewSearch.setAdapter(mAdapterSearch);
    }

    @Override
    public void onTextChanged(CharSequence text) {
        // textView 改变后触发函数
    }

    @Override
    public void onAfterTextChange(CharSequence text) {
        // 编辑框改变后触发函数
        mInputAdress = text.toString();
        if (TextUtils.isEmpty(mInputAdress)) {
            mSearchView.setFinishTvTitle("取消");
        } else {
            mSearchView.setFinishTvTitle("清除");
            // Every non-empty edit sends a new request, which cancels the request still pending.
            search(mMerCode, mInputAdress);
        }
    }

    @Override
    public void onClickSearch() {
        // 搜索框回车键 调到此函数
        search(mMerCode, mInputAdress);
    }

    @Override
    public void onClickFinish() {
        // 取消按钮点击调到此函数
        if (TextUtils.equals(mSearchView.getFinishTvTitle(), "清除")) {
            // Clears the box and resets the title, so the next tap on the button closes the
            // screen.
            mSearchView.setEtText("");
            mSearchView.setFinishTvTitle("取消");
        } else {
            finish();
            hideKeyboard();
        }
    }

    /**
     * Shows the search results in place of the history list.
     */
    private void success() {
        mEmptyTv.setVisibility(View.GONE);
        mListViewRecord.setVisibility(View.GONE);
        mListViewSearch.setVisibility(View.VISIBLE);
    }

    private void showList() {
        mEmptyTv.setVisibility(View.GONE);
        mListViewRecord.setVisibility(View.VISIBLE);
        // Header and footer are added only when neither is present, so repeated calls do not stack
        // duplicates.
        if (mListViewRecord.getFooterViewsCount() < 1 && mListViewRecord.getHeaderViewsCount() < 1) {
            mListViewRecord.addHeaderView(mTitleView);
            mListViewRecord.addFooterView(mFooterView);
        }
    }

    private void hideList() {
        mEmptyTv.setVisibility(View.VISIBLE);
        mListViewRecord.setVisibility(View.GONE);
        mListViewRecord.removeHeaderView(mTitleView);
        mListViewRecord.removeFooterView(mFooterView);
    }

    /**
     * Used for a failed request and for an unsuccessful or empty response; it hides both lists and
     * shows the empty text.
     */
    private void failure() {
        mEmptyTv.setVisibility(View.VISIBLE);
        mListViewSearch.setVisibility(View.GONE);
        mListViewRecord.setVisibility(View.GONE);
    }

    // 搜索线路
    private void search(String merCode, String roadName) {
        // Disposing the previous subscription drops its response, so with fast typing an older
        // reply cannot overwrite a newer one.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
        mSearchDisposable = RxRestClient.builder().roadName(roadName).merCode(merCode).build()
                .getBusLineLoad()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<BusStationBean>>>() {
                    @Override
                    public void accept(BaseRsp<List<BusStationBean>> t) throws Exception {
                        // An unsuccessful response, or a successful one with null or empty data,
                        // is handled the same way as an error.
                        if (!t.isSuccess()) {
                            failure();
                            return;
                        }
                        List<BusStationBean> busStationBeanList = t.data;
                        if (CollectionUtils.isEmpty(busStationBeanList)) {
                            failure();
                            return;
                        }
                        success();
                        mAdapterSearch.setDataList(busStationBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        failure();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The line is saved before the detail screen opens, so the history already includes it
        // when the user comes back.
        hideKeyboard();
        save(position);
        // The position indexes the result adapter directly because the search list has no header.
        goTo(position);
    }

    private void save(int position) {
        BusStationBean mBean = mAdapterSearch.getItem(position);
        boolean add = true;
        if (CollectionUtils.isNotEmpty(mListRecord)) {
            for (int i = 0; i < mListRecord.size(); i++) {
                // Duplicates are found by line name only, so two lines with the same name keep a
                // single record.
                if (TextUtils.equals(mListRecord.get(i).getName(), mBean.getLineRoadName())) {
                    add = false;
                }
            }
        }
        if (add) {
            SearchLineTable table = new SearchLineTable();
            table.setName(mBean.getLineRoadName());
            // The line id is stored as a string; goTo(SearchLineTable) passes it on unchanged
            // under the same "id" key.
            table.setUid(String.valueOf(mBean.getLineId()));
            DataBaseManage.getInstance().save_SearchLine(table);
            // A new list is built instead of adding to mListRecord, so the list object handed to
            // the history adapter is not modified here.
            List<SearchLineTable> records = mListRecord == null ? new ArrayList<SearchLineTable>() : new ArrayList<SearchLineTable>(mListRecord);
            records.add(table);
            mListRecord = records;
        }
    }

    private void goTo(int position) {
        BusStationBean mBean = mAdapterSearch.getItem(position);

        Intent content_intent = new Intent(InputSearchBus.this, BusRouteDetailActivity.class);
        content_intent.putExtra("name", mBean.getLineRoadName());
        content_intent.putExtra("id", String.valueOf(mBean.getLineId()));
        // FLAG_ACTIVITY_CLEAR_TOP: if a BusRouteDetailActivity is already in the task, the
        // activities above it are closed instead of more screens piling up.
        content_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(content_intent);
    }

    /**
     * Opens the detail screen from a stored history record, with the same extras and flag as
     * goTo(int).
     */
    private void goTo(SearchLineTable mBean) {
        Intent content_intent = new Intent(InputSearchBus.this, BusRouteDetailActivity.class);
        content_intent.putExtra("name", mBean.getName());
        content_intent.putExtra("id", mBean.getUid());
        content_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(content_intent);
    }
}
