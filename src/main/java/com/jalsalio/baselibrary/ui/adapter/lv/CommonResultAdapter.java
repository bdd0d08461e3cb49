/*
 * List adapter over CommonBean items using the given row layout. convert is empty, so no item data
 * is written into rows here.
 */
package com.jalsalio.baselibrary.ui.adapter.lv;

import android.content.Context;

import java.util.List;

public class CommonResultAdapter extends CommonAdapter_Lv<CommonBean> {

    public CommonResultAdapter(Context context, List<CommonBean> mDatas, int layoutRes) {
        super(context, mDatas, layoutRes);
    }

    @Override
    public void convert(ViewHolder_Lv holder, CommonBean model, int position) {

    }
}
