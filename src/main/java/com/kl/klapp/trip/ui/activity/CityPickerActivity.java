/*
 * Lets the user pick a city and returns it to the calling screen as the activity result. initData_
 * loads all cities from the local city database into a lettered list adapter. initView_ then wires
 * the search box, the side letter bar and a search result list, so it must run second because it
 * attaches mCityAdapter. Each edit in the search box queries the database and switches between the
 * result list and an empty view. A pick from either list goes through back, which records the city
 * in the recent-cities store unless its name is already there, then sets the result and finishes.
 */
package com.kl.klapp.trip.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kl.klapp.trip.R;
import com.kl.klapp.trip.bean.City;
import com.kl.klapp.trip.database.db.KPCitiesDbManager;
import com.kl.klapp.trip.database.db.LatestDbDAO;
import com.kl.klapp.trip.ui.adapter.lv.CityListAdapter;
import com.kl.klapp.trip.ui.adapter.lv.CityPickerAdapter;
import com.kl.klapp.trip.widgets.SideLetterBar;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.tool.collect.CollectionUtils;

import java.util.Collections;
import java.util.List;

public class CityPickerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.empty_view)
     ViewGroup emptyView;

    @BindView(R.id.iv_search_clear)
     ImageView clearBtn;

    @BindView(R.id.listview_all_city)
     ListView mListView;

    @BindView(R.id.et_search)
     EditText searchBox;

    @BindView(2131427862)
     SideLetterBar mLetterBar;

    @BindView(2131427962)
     TextView overlay;

    @BindView(2131427852)
     RecyclerView mSearchResult;

    /**
     * Created in initView_ after the text watcher is registered; the watcher only uses it on later
     * edits, so it is set by then.
     */
    private CityPickerAdapter cityPickerAdapter; //搜索框结果适配器

    private CityListAdapter mCityAdapter;//all the cities

    private List<City> mAllCities;//all the cities

    /**
     * Key under which back puts the chosen City in the result extras; callers read the City from
     * the returned Intent under this key.
     */
    public static final String KEY_PICKED_CITY = "picked_city";//选择城市的key值

    /**
     * This field has the same name as its class. It is opened in initData_ and queried again on
     * every search edit.
     */
    private KPCitiesDbManager KPCitiesDbManager;

    @Override
    public Object setLayout() {
        return R.layout.cp_activity_city_list;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData_ must run first because initView_ hands mCityAdapter to the list view and the
        // letter bar reads letter positions from it.
        initData_();
        initView_();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a City passed under the "city" extra is re-applied to the
        // adapter's locate state each time the screen comes back into view.
        Intent i = getIntent();
        if (i != null) {
            City cityXXX = (City) i.getSerializableExtra("city");
            // 888: 定位成功
            if (cityXXX != null) mCityAdapter.updateLocateState(888, cityXXX);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The keyboard is hidden on both stop and destroy.
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
    }

    public void initData_() {
        KPCitiesDbManager = new KPCitiesDbManager(this);
        // Loaded once; the full list is not reloaded while the screen is open.
        mAllCities = KPCitiesDbManager.getAllCities();
        mCityAdapter = new CityListAdapter(this, mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(City city) {
                // City taps in the full list take the same return path as taps on search results.
                back(city);
            }

            @Override
            public void onLocateClick() {
                // 111: 定位中
                mCityAdapter.updateLocateState(111, null);
            }
        });

    }

    /**
     * 初始化窗体.
     */
    public void initView_() {
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the programmatic clear in onClick.
                String input = editable.toString();
                if (TextUtils.isEmpty(input)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mSearchResult.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    // The result list is shown before the query and hidden again below if nothing
                    // matches, so an empty result leaves only emptyView and the clear button
                    // visible.
                    mSearchResult.setVisibility(View.VISIBLE);
                    List<City> dataList = KPCitiesDbManager.searchCity(input);
                    // A null result and an empty result are handled the same way.
                    if (dataList == null || dataList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        mSearchResult.setVisibility(View.GONE);
                    }
                    else {
                        emptyView.setVisibility(View.GONE);
                        cityPickerAdapter.setDataList(dataList);
                    }
                }
            }
        });
        clearBtn.setOnClickListener(this);
        mListView.setAdapter(mCityAdapter);

        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                //滚动ListView到索引位置
                int position = mCityAdapter.getLetterPosition(letter);
                // setSelection jumps the list to the row index that the adapter reports for the
                // touched letter.
                mListView.setSelection(position);
            }
        });

        //城市搜索结果显示列表
        LinearLayoutManager mLinearlayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mSearchResult.setLayoutManager(mLinearlayoutManager);
        cityPickerAdapter = new CityPickerAdapter(this);
        mSearchResult.setAdapter(cityPickerAdapter);

        cityPickerAdapter.onItemClickListener(new CommonAdapter_Rv.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object object) {
                City city = (City) object;
                back(city);
            }
        });
    }

    /**
     * 选择城市返回
     */
    private void back(City city) {
        // Reads stored recent cities with argument 3 and compares the picked name against them.
        // The city is added only if no stored entry has the same name, so repeated picks do not
        // create duplicates.
        List<City> dataList = LatestDbDAO.getPageData(this,3);
        Collections.reverse(dataList);
        boolean add = true;
        if (CollectionUtils.isNotEmpty(dataList)) {
            for (City cityList : dataList) {
                // Comparison is by name only; TextUtils.equals also treats two null names as
                // equal.
                if (TextUtils.equals(cityList.getName(), city.getName())) {
                    add = false;
                }
            }
        }
        // Stores the name, the pinyin and the value from getLalong as the new recent entry.
        if (add) LatestDbDAO.add(this,city.getName(),city.getPinyin(),city.getLalong());
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The whole City is passed as a Serializable under KEY_PICKED_CITY.
        bundle.putSerializable(KEY_PICKED_CITY, city);
        data.putExtras(bundle);
        // RESULT_OK tells the caller a city was chosen; no result is set on any other way out of
        // this screen.
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_clear) {
            // Setting empty text fires afterTextChanged, which hides the same views, so the lines
            // below repeat that step directly.
            searchBox.setText("");
            clearBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            mSearchResult.setVisibility(View.GONE);
        }
    }
}
