/*
 * Feeds a list view with service rows, and each row shows a ServiceBean's icon and title in
 * item_ui_service. The single-context constructor fills the adapter with five built-in entries.
 * The other constructors take data from the caller. None of the constructors uses its layoutId
 * argument, because each one passes item_ui_service itself.
 */
package com.jalsalio.ui.test;

import android.content.Context;

import com.jalsalio.base.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.base.ui.adapter.lv.ViewHolder_Lv;
import com.jalsalio.ui.machine.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends CommonAdapter_Lv<ServiceBean> {

    public ServiceAdapter (Context context) {
        // Starts from an empty list that setDataList then replaces with the five built-in entries.
        super(context, new ArrayList(), R.layout.item_ui_service);

        setDataList(getDatas());
    }

    private final List<ServiceBean> getDatas() {
        List<ServiceBean> list = new ArrayList<>();
        // All five entries share the app_name title, read through UIApplication's context, and
        // differ only in icon and their trailing numbers 1 to 5.
        list.add(new ServiceBean(UIApplication.getContext().getString(R.string.app_name,UIApplication.getContext()),R.drawable.ic_launcher_round,1));
        list.add(new ServiceBean(UIApplication.getContext().getString(R.string.app_name,UIApplication.getContext()),R.drawable.ic_launcher,2));
        list.add(new ServiceBean(UIApplication.getContext().getString(R.string.app_name,UIApplication.getContext()),R.drawable.ic_launcher_round,3));
        list.add(new ServiceBean(UIApplication.getContext().getString(R.string.app_name,UIApplication.getContext()),R.drawable.ic_launcher_round,4));
        list.add(new ServiceBean(UIApplication.getContext().getString(R.string.app_name,UIApplication.getContext()),R.drawable.ic_launcher_round,5));
        return list;
    }

    public ServiceAdapter(Context context, int layoutId) {
        // No data list is given here, so the rows come from whatever the base adapter holds until
        // data is set.
        super(context, R.layout.item_ui_service);
    }

    public ServiceAdapter(Context context, List<ServiceBean> datas, int layoutId) {
        super(context, datas, R.layout.item_ui_service);
    }


    @Override
    public void convert(ViewHolder_Lv holder, ServiceBean serviceBean,int position) {
        // Binds the icon first and then the title, chaining both setters on the same holder.
        holder.setImageResource(R.id.ivMenu,serviceBean.getResId())
                .setText(R.id.tvText,serviceBean.getTitle());
    }
}
