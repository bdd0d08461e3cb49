/*
 * Lets the user pick a bus company by region and hands that company's merchant code back through a
 * static listener. initData fetches the province and city list into mProvinces. Tapping the region
 * text opens an AddressPicker over that list, and picking a city fetches that city's bus companies
 * into the RecyclerView. mMerCode is the first company by default and changes with row taps. It is
 * reset to null whenever a company fetch fails or returns nothing. Tapping tvNote sends mMerCode,
 * which may be null, to the listener and closes the dialog.
 */
package com.kl.klapp.home.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.repository.HomeRepository;
import com.kl.klapp.home.ui.adapter.rv.BusCompanyAdapter;
import com.kl.klapp.home.ui.adapter.rv.BusCompanyBean;
import com.jalsalio.baselibrary.bean.BusCompanyRspBean;
import com.jalsalio.baselibrary.bean.ProvinceAndCityRspBean;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.rx.RxUtils;
import com.jalsalio.tool.collect.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MerCodeChooseDialog extends BaseDialog {

    @BindView(R2.id.mProvinceAndCity_Tv)
    TextView mProvinceAndCityTv;
    @BindView(R2.id.mWaitingView)
    WaitingView mWaitingView;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mEmpty_View)
    View mEmpty_View;

    /**
     * This list is filled by getProvinceAndCity, and the picker opens only once that request has
     * succeeded with data.
     */
    private ArrayList<Province> mProvinces = new ArrayList<>();
    /**
     * Holds the merchant code of the selected company, or null when no list is shown;
     * onViewClicked sends it as is.
     */
    private String mMerCode = null;
    @BindView(R2.id.tvNote)
    TextView tvNote;

    /**
     * Because this is static, one listener is shared by every instance and stays set after a
     * dialog closes; setOnClickListener replaces it.
     */
    public static OnClickListener mListener;

    /**
     * Used for the layout manager, the adapter and the picker. The picker casts it to Activity, so
     * the dialog must be built with an Activity.
     */
    private Context context;

    public interface OnClickListener {
        void onClick(String merCode);
    }
    public MerCodeChooseDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_mercode_choose;
    }

    @Override
    protected void initData() {
        // The layout manager is set before the region request starts, so a later company list only
        // needs an adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        getProvinceAndCity();

    }

    private void initDatas(List<BusCompanyBean> busCompanyBean) {

        // A null or empty list returns before touching any view, leaving the previous list and
        // mMerCode in place.
        if (CollectionUtils.isEmpty(busCompanyBean)) {
            return;
        }

        mEmpty_View.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        BusCompanyAdapter mBusCompanyAdapte = new BusCompanyAdapter(context, busCompanyBean);
        // Row taps move the highlight and store that row's code. The lambda indexes this call's
        // list, which is the same data the adapter shows.
        mBusCompanyAdapte.onItemClickListener((view, postion, o) -> {
            mBusCompanyAdapte.setDefSelect(postion);
            mMerCode = busCompanyBean.get(postion).getMercode();
        });
        // The first row is preselected and its code stored, so confirming without a tap sends the
        // first company's code.
        mBusCompanyAdapte.setDefSelect(0);

        mMerCode = busCompanyBean.get(0).getMercode();
        mRecyclerView.setAdapter(mBusCompanyAdapte);

    }


    @OnClick(R2.id.mProvinceAndCity_Tv)
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the region text is routed here, so this branch is the only case handled.
        if (viewId == R.id.mProvinceAndCity_Tv) {
            onAddressPicker();
        }
    }

    private void getProvinceAndCity() {
        mWaitingView.setVisibility(View.VISIBLE);

        HomeRepository.getApiService().getProvinceAndCity()
                .compose(RxUtils.composer())
                .subscribe(rsp -> {

                    mWaitingView.setVisibility(View.GONE);

                    // Results are appended, not replaced. A failed response or request error
                    // leaves mProvinces as it was and shows only a toast.
                    if (rsp.isSuccess()) {
                        mProvinces.addAll(toProvinces(rsp.data));

                    } else {
                        toast(rsp.msg);
                    }
                }, e -> {
                    mWaitingView.setVisibility(View.GONE);
                    toast(e.getMessage());
                });
    }


    private void onAddressPicker() {
        // If no provinces are loaded yet, because the request is pending or failed, a toast is
        // shown instead of the picker.
        if (CollectionUtils.isNotEmpty(mProvinces)) {

            AddressPicker picker = new AddressPicker((Activity) context, mProvinces);
            picker.setHideProvince(false);
            // Only the province and city columns are shown, one third and two thirds wide, so the
            // county argument of the callback goes unused.
            picker.setHideCounty(true);
            picker.setColumnWeight(1 / 3.0, 2 / 3.0);     //省级和地市级的权重
            // Preselects a fixed province and city by name when the picker opens.
            picker.setSelectedItem("安徽省", "合肥市");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {

                    mProvinceAndCityTv.setText(province.getAreaName() + "-" + city.getAreaName());

                    // The picked city's area id is the code sent in the bus-company request.
                    getBusCompanyInfo(city.getAreaId());
                }
            });

            picker.show();
        } else {
            toast("暂无数据");
        }

    }


    private void getBusCompanyInfo(String cityCode) {
        HomeRepository.getApiService().getBusCompanyInfo(cityCode)
                .compose(RxUtils.composer())
                .subscribe(rsp -> {
                    if (rsp.isSuccess()) {
                        List<BusCompanyRspBean> data = rsp.data;

                        // Null data shows a toast and clears the list and merchant code.
                        if (data == null) {
                            toast("暂无对应公交信息");
                            clearCompanies();
                            return;
                        }

                        List<BusCompanyBean> busCompanyBean = toBusCompanies(data);
                        // Empty response data clears the list and merchant code, with no toast.
                        if (CollectionUtils.isNotEmpty(busCompanyBean)) {
                            initDatas(busCompanyBean);
                        } else {
                            clearCompanies();
                        }
                    } else {
                        // A failed response or request error shows the message and clears the
                        // list, so a code from an earlier city cannot be confirmed.
                        toast(rsp.msg);
                        clearCompanies();
                    }
                }, e -> {
                    toast(e.getMessage());
                    clearCompanies();
                });
    }

    /**
     * Returns the view to its empty state: no adapter, list hidden, empty view shown and no
     * merchant code.
     */
    private void clearCompanies() {
        mMerCode = null;
        mRecyclerView.setAdapter(null);
        mRecyclerView.setVisibility(View.GONE);
        mEmpty_View.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.tvNote)
    public void onViewClicked() {
        // Confirming is allowed with no selection, in which case the listener receives null.
        AppLogger.d("setDatas: mMerCode is " + mMerCode);
        if (mListener != null) mListener.onClick(mMerCode);
        dismiss();
    }

    /**
     * 设置回调
     *
     * @param listener
     */
    public static void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Maps each province and its child list to picker entities, copying code to area id and name
     * to area name. An empty input gives an empty list.
     */
    public static List<Province> toProvinces(List<ProvinceAndCityRspBean> data) {
        List<Province> provinces = new ArrayList<>();
        for (ProvinceAndCityRspBean datum : data) {
            String code = datum.getCode();
            String name = datum.getName();
            Province province = new Province();
            province.setAreaId(code);
            province.setAreaName(name);

            List<ProvinceAndCityRspBean.ChildBean> child = datum.getChild();
            List<City> cityList = new ArrayList<>();
            for (ProvinceAndCityRspBean.ChildBean cty : child) {
                City city = new City();
                city.setAreaId(cty.getCode());
                city.setAreaName(cty.getName());
                cityList.add(city);
            }
            province.setCities(cityList);
            provinces.add(province);
        }
        return provinces;
    }

    public static List<BusCompanyBean> toBusCompanies(List<BusCompanyRspBean> data) {
        List<BusCompanyBean> busCompanyBean = new ArrayList<>();

        // Each company becomes one bean whose line text joins its route names with 、. For example,
        // routes 1, 2 and 3 give "1、2、3", one route gives "1", and no routes give "".
        for (BusCompanyRspBean datum : data) {
            String mercode = datum.getMercode();
            String name = datum.getName();

            List<BusCompanyRspBean.ChildBean> child = datum.getChild();
            int length = child.size();
            String lineName = "";
            for (int i = 0; i < length; i++) {
                String line_road_name = child.get(i).getLine_road_name();
                // The separator is added after every name except the last.
                if (length > 1 && length - 1 != i)
                    lineName += line_road_name + "、";
                else {
                    lineName += line_road_name;
                }
            }
            BusCompanyBean bean = new BusCompanyBean();
            bean.setMercode(mercode);
            bean.setBusCompanyName(name);
            bean.setBusLineName(lineName);
            busCompanyBean.add(bean);
        }
        return busCompanyBean;
    }
}
