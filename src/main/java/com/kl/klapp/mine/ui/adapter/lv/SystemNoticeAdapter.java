/*
 * Lists system announcements with a title, a summary and an unread marker that is shown while
 * isread is 0. Tapping a row hides the marker and sets the item's read flag to 1 locally. It then
 * sends a read request to the server for that message id and opens PromotionsDetailActivity with
 * the announcement's resource link. The local flag is changed before the request, so the list
 * shows the item as read at once.
 */
package com.kl.klapp.mine.ui.adapter.lv;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.ui.activity.PromotionsDetailActivity;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.SystemAnnouncementBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SystemNoticeAdapter extends CommonAdapter_Rv<SystemAnnouncementBean.RowsBean> {

    public SystemNoticeAdapter(Context context) {
        super(context, R.layout.item_system_notice);
    }

    public SystemNoticeAdapter(Context context, List<SystemAnnouncementBean.RowsBean> datas) {
        super(context, datas, R.layout.item_system_notice);
    }

    @Override
    public void convert(final ViewHolder_Rv holder, final SystemAnnouncementBean.RowsBean item, final int position) {
        holder.setText(R.id.mNoticeTitleTv, item.getTitle());//公告标题
        holder.setText(R.id.mNoticeMsgTv, item.getSummary());//公告内容
        // Visibility is set in both branches so a recycled row never keeps the marker state of the
        // item it showed before.
        if (item.getIsread() == 0) {
            ((TextView) holder.getView(R.id.mMessageMarkTv)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.getView(R.id.mMessageMarkTv)).setVisibility(View.GONE);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView) holder.getView(R.id.mMessageMarkTv)).setVisibility(View.GONE);
                // Updating the bean means a later rebind of this row keeps the marker hidden
                // without waiting for the server.
                item.setIsread(1);
                modifyType((TextView) holder.getView(R.id.mMessageMarkTv), position);
                goTo(position);
            }
        });
    }

    /**
     * Sends the read notice for the item at position, using its id as the message id. The request
     * runs on the io scheduler and its result is delivered on the main thread. Both the success
     * and the error handlers are empty, so neither outcome changes the list.
     */
    private void modifyType(final TextView mMessageMarkTv, final int position) {
        RxRestClient.builder()
                .messageid(String.valueOf(mDatas.get(position).getId()))//公告信息ID
                .build()
                .readAppMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<Object>>() {
                    @Override
                    public void accept(BaseRsp<Object> baseRsp) {
                    }
                }, throwable -> {

                });
    }

    /**
     * Looks up the item again in mDatas by position and passes its resource link as the "url"
     * extra. setFlags replaces any flags already on the intent with the read-URI grant flag.
     */
    private void goTo(int position) {
        Intent intent = new Intent(mContext, PromotionsDetailActivity.class);
        intent.putExtra("url", mDatas.get(position).getResourcelink());
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
