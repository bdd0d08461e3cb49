/*
 * List adapter for a fixed service menu: the constructor starts the base adapter with an empty
 * list, swaps in four MenuBean entries from getDatas, and convert binds each entry's icon and
 * title into R.layout.item_service.
 */
package kl.enjoy.com.klapp.ui.adapter;

import android.content.Context;

import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;
import com.jalsalio.tool.UIUtils;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.app.Cardlan;
import kl.enjoy.com.klapp.bean.MenuBean;

public class ServiceAdapter extends CommonAdapter_Lv<MenuBean> {
    /**
     * Three titles are read from string resources through the application context, not the
     * constructor's context; the fourth title is a hard-coded literal.
     */
    private List<MenuBean> getDatas() {
        List<MenuBean> list = new ArrayList<>();
        list.add(new MenuBean(UIUtils.getString(R.string.e_card, Cardlan.getApplicationContext()), R.drawable.icon_general_card, 2));
        list.add(new MenuBean(UIUtils.getString(R.string.transation_details, Cardlan.getApplicationContext()), R.drawable.icon_transaction_detail, 4));
        list.add(new MenuBean(UIUtils.getString(R.string.account_recharge, Cardlan.getApplicationContext()), R.drawable.icon_recharge, 5));
        list.add(new MenuBean("生活缴费", R.drawable.huimin_mall, 7));
        return list;
    }

    public ServiceAdapter(Context context) {
        // getDatas is an instance method and cannot run before super returns, so the real list is
        // set on the next line.
        super(context, new ArrayList(), R.layout.item_service);
        setDataList(getDatas());
    }

    @Override
    public void convert(ViewHolder_Lv holder, MenuBean item, int position) {
        holder
                .setImageResource(R.id.ivMenu, item.getResId())
                .setText(R.id.tvText, item.getTitle());
    }
}
