/*
 * Binds numbered, expandable FAQ rows in a ListView. Each row shows its position-numbered title, a
 * connector mark above and below, and an ExpandView holding the item's detail text, which a tap on
 * the row toggles.
 */
package com.kl.klapp.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.bean.PromptTextBean;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;
import com.jalsalio.baselibrary.widgets.ExpandView;

import java.util.List;

public class CommonProblemAdapter extends CommonAdapter_Lv<PromptTextBean> {
    public CommonProblemAdapter(Context context, List<PromptTextBean> datas) {
        super(context, datas, R.layout.adapter_commont_problem_list_item);
    }

    @Override
    public void convert(ViewHolder_Lv holder, PromptTextBean item, final int position) {
        TextView tvMarkAbove = (TextView) holder.getView(R.id.tv_mark_above);
        TextView tvMarkBelow = (TextView) holder.getView(R.id.tv_mark_below);
        TextView tvDetial = (TextView) holder.getView(R.id.tv_detial);
        // Both marks are reset to visible first because rows are recycled and an earlier bind may
        // have hidden one. The first row loses its upper mark and the last row loses its lower
        // mark. With a single row only the first case applies, so its lower mark stays.
        tvMarkAbove.setVisibility(View.VISIBLE);
        tvMarkBelow.setVisibility(View.VISIBLE);
        if (position == 0) {
            tvMarkAbove.setVisibility(View.GONE);
        } else if (position == mDatas.size() - 1) {
            tvMarkBelow.setVisibility(View.GONE);
        }
        // Numbering is one-based, so position 2 shows "3、 " before the title.
        tvDetial.setText((position + 1) + "、 " + item.getTitle());

        final ExpandView mExpandView = (ExpandView) holder.getView(R.id.expandView);
        mExpandView.setContentView(item.getDicTexts());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpandView.isExpand()) {
                    mExpandView.collapse();
                } else {
                    mExpandView.expand();
                }
            }
        });
    }
}
