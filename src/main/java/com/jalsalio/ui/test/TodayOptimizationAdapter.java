/*
 * Binds TodayOptimizationBean items into item_ui_today_optimization rows for a RecyclerView, and
 * each row shows a title and a description.
 */
package com.jalsalio.ui.test;

import android.content.Context;

import com.jalsalio.base.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.base.ui.adapter.rv.ViewHolder_Rv;
import com.jalsalio.ui.machine.R;

import java.util.List;

public class TodayOptimizationAdapter extends CommonAdapter_Rv<TodayOptimizationBean> {
    public TodayOptimizationAdapter(Context context) {
        super(context, R.layout.item_ui_today_optimization);
    }

    public TodayOptimizationAdapter(Context context, List<TodayOptimizationBean> datas) {
        super(context, datas, R.layout.item_ui_today_optimization);
    }

    /**
     * The layoutId argument is not used; the row layout is always item_ui_today_optimization.
     */
    public TodayOptimizationAdapter(Context context, List<TodayOptimizationBean> datas, int layoutId) {
        super(context, datas, R.layout.item_ui_today_optimization);
    }

    @Override
    public void convert(ViewHolder_Rv holder, TodayOptimizationBean todayOptimizationBean,int position) {
        // Each bean fills two text views, one for the title and one for the description.
        holder.setText(R.id.tv_optimization_title,todayOptimizationBean.getTitle());
        holder.setText(R.id.tv_optimization_des,todayOptimizationBean.getDes());
    }
}
