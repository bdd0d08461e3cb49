/*
 * Binds a RecyclerView grid of captured complaint media. The final item is an add tile that
 * reports taps through OnCameraClickListener, and every earlier item shows its bitmap, with a
 * video marker for type 1.
 */
package com.kl.klapp.mine.ui.adapter;

import android.content.Context;
import android.view.View;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.bean.ComplainModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ComplainCameraAdapter extends CommonAdapter<ComplainModel> {

    /**
     * This is the same list handed to the base adapter, kept to find which position is the last.
     */
    private List<ComplainModel> datas;

    public ComplainCameraAdapter(Context mContext, List<ComplainModel> mDatas) {
        super(mContext, R.layout.item_camera, mDatas);
        datas = mDatas;
    }

    @Override
    protected void convert(ViewHolder holder, final ComplainModel item, final int position) {
        // the last item is the "add" button
        if (position == (datas.size() - 1)) {
            holder.setVisible(R.id.img_defaul, true);
            holder.setVisible(R.id.img_path, false);
            holder.setVisible(R.id.img_video, false);
            holder.setOnClickListener(R.id.img_defaul, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured at bind time, and the check repeats against the
                    // current size, so an add tile left over from a list that has since grown does
                    // not fire.
                    if (position == datas.size() - 1) {
                        if (mClickListener != null) {
                            mClickListener.onCamera(position);
                        }
                    }
                }
            });
        } else {
            holder.setVisible(R.id.img_defaul, false);
            holder.setVisible(R.id.img_path, true);
            if (item.getType() == 1) {
                holder.setVisible(R.id.img_video, true);
            } else {
                holder.setVisible(R.id.img_video, false);
            }
            holder.setImageBitmap(R.id.img_path, item.getBitmap());
        }

    }


    public interface OnCameraClickListener {
        void onCamera(int position);
    }

    /**
     * The listener is optional; with none set, taps on the add tile do nothing.
     */
    private OnCameraClickListener mClickListener;

    public void setClickListener(OnCameraClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }


}
