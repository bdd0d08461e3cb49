/*
 * Binds bus company rows, filling the company and line names from each BusCompanyBean. Only the
 * checkbox of the row whose position equals the base class's defItem is checked, so changing the
 * choice needs a rebind for the old row to be unchecked.
 */
package com.kl.klapp.home.ui.adapter.rv;

import android.content.Context;
import android.widget.CheckBox;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;

import java.util.List;

public class BusCompanyAdapter extends CommonAdapter_Rv<BusCompanyBean> {

    public BusCompanyAdapter(Context context, List<BusCompanyBean> datas) {
        super(context, datas, R.layout.item_bus_company);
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
