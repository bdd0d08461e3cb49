/*
 * Recycler adapter that shows each BrandHugeBenefitsBean by writing its title into the
 * tv_brand_huge_benefits text view.
 */
package com.jalsalio.ui.test;

import android.content.Context;

import com.jalsalio.base.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.base.ui.adapter.rv.ViewHolder_Rv;
import com.jalsalio.ui.machine.R;

import java.util.List;

/**
 * Binds BrandHugeBenefitsBean rows to the item_ui_brand_huge_benefits layout by default.
 */
public class BrandHugeBenefitsAdapter extends CommonAdapter_Rv<BrandHugeBenefitsBean> {


    /**
     * Starts with no data list; rows are supplied later, as HomeFragment does through setDataList.
     */
    public BrandHugeBenefitsAdapter(Context mContext) {
        super(mContext, R.layout.item_ui_brand_huge_benefits);
    }

    public BrandHugeBenefitsAdapter(Context mContext, List<BrandHugeBenefitsBean> mDatas) {
        super(mContext, mDatas, R.layout.item_ui_brand_huge_benefits);
    }

    /**
     * Lets a caller use a different layout, which must still contain tv_brand_huge_benefits
     * because convert writes to it.
     */
    public BrandHugeBenefitsAdapter(Context mContext, List<BrandHugeBenefitsBean> mDatas, int mLayoutID) {
        super(mContext, mDatas, mLayoutID);
    }

    @Override
    public void convert(ViewHolder_Rv helper, BrandHugeBenefitsBean item, int position) {
        helper.setText(R.id.tv_brand_huge_benefits,item.getTitle());
    }

}
