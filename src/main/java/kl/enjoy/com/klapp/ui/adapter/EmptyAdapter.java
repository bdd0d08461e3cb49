/*
 * Recycler adapter over CommonBean items that inflates R.layout.item_home for each row but binds
 * nothing, so every row shows only the layout's static content.
 */
package kl.enjoy.com.klapp.ui.adapter;

import android.content.Context;

import com.jalsalio.baselibrary.ui.adapter.lv.CommonBean;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;

import java.util.List;

import kl.enjoy.com.klapp.R;

public class EmptyAdapter extends CommonAdapter_Rv<CommonBean> {
    public EmptyAdapter(Context context, List<CommonBean> datas) {
        super(context, datas, R.layout.item_home);
    }

    @Override
    public void convert(ViewHolder_Rv holder, CommonBean item, int position) {

    }
}
