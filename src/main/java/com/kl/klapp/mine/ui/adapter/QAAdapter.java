/*
 * Binds selectable FAQ options in a RecyclerView, where tapping a row's check area flips the
 * item's checked flag and redraws the list so the icon follows it.
 */
package com.kl.klapp.mine.ui.adapter;

import android.content.Context;
import android.view.View;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.bean.FAQModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class QAAdapter extends CommonAdapter<FAQModel> {

    public QAAdapter(Context mContext, List<FAQModel> mDatas) {
        super(mContext, R.layout.item_qa, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, final FAQModel item, final int position) {
        holder.setText(R.id.tv_des, item.getDes());

        if (item.isCheck()) {
            holder.setImageResource(R.id.img_statue, R.drawable.icon_complian_select);
        } else {
            holder.setImageResource(R.id.img_statue, R.drawable.icon_complian_defalu);
        }
        holder.setOnClickListener(R.id.lin_check, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state lives in the model, not the view, so recycled rows show the right
                // icon. notifyDataSetChanged rebinds every row, not just this one.
                item.setCheck(!item.isCheck());
                notifyDataSetChanged();
            }
        });

    }

}
