/*
 * Binds promotion rows into a recycler list, one adapter_promotions row per item. Each row shows
 * the title, the end time and a logo loaded with Glide. Tapping a row opens
 * PromotionsDetailActivity with the item's resource link passed as the "url" extra.
 */
package com.kl.klapp.mine.ui.adapter.lv;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.ui.activity.PromotionsDetailActivity;
import com.jalsalio.baselibrary.bean.PromotionsBean;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;

import java.util.List;

public class PromotionsAdapter extends CommonAdapter_Rv<PromotionsBean.RowsBean> {

    public PromotionsAdapter(Context context) {
        super(context, R.layout.adapter_promotions);
    }

    public PromotionsAdapter(Context context, List<PromotionsBean.RowsBean> datas) {
        super(context, datas, R.layout.adapter_promotions);
    }

    @Override
    public void convert(ViewHolder_Rv holder, final PromotionsBean.RowsBean item, int position) {
        ImageView mImage = holder.getView(R.id.image_view);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getEndtime());
        // The banner placeholder drawable fills the image view while the logo loads, so a recycled
        // row does not show the previous item's logo meanwhile.
        Glide.with(mContext).load(item.getLogo()).placeholder(R.drawable.icon_banner_placeholder).into(mImage);

        // The listener is set again on every bind, so a recycled row always opens the link of the
        // item bound last; item is final so the anonymous listener can capture it.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PromotionsDetailActivity.class);
                intent.putExtra("url", item.getResourcelink());
                mContext.startActivity(intent);
            }
        });
    }
}
