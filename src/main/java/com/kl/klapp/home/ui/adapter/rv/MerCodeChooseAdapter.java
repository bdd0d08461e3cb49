/*
 * Binds the same BusCompanyBean rows as the bus company list, but with the item_mercode layout.
 * Each row shows the company and line names, and its checkbox is checked only when its position
 * matches defItem from the base adapter.
 */
package com.kl.klapp.home.ui.adapter.rv;

import android.content.Context;
import android.widget.CheckBox;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;

import java.util.List;

public class MerCodeChooseAdapter extends CommonAdapter_Rv<BusCompanyBean> {
    public MerCodeChooseAdapter(Context context, List<BusCompanyBean> datas) {
        super(context, datas, R.layout.item_mercode);
    }

    @Override
    public void convert(ViewHolder_Rv holder, BusCompanyBean bean, int position) {
        holder.setText(R.id.mBusCompanyName_Tv, bean.getBusCompanyName())
                .setText(R.id.mBusLineName_Tv, bean.getBusLineName());

        CheckBox checkBox = (CheckBox) holder.getView(R.id.mCheckBox);

        if (defItem == position) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }
}
