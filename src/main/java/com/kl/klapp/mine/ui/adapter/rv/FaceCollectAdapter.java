/*
 * Shows collected face images, where each entry holds a URL, a bitmap, or neither. An empty last
 * entry acts as the add slot and shows a camera icon with no delete button. Other entries show
 * their image, and they show a delete button only when isClear is true. Pressing delete removes
 * that entry from mDatas and rebinds the whole list.
 */
package com.kl.klapp.mine.ui.adapter.rv;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.widgets.RoundImageView;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.ui.adapter.rv.ViewHolder_Rv;
import com.jalsalio.baselibrary.utils.glide.GlideUtils;
import com.jalsalio.tool.collect.CollectionUtils;

import java.util.List;

/**
 * 添加人脸 的适配器
 */

public class FaceCollectAdapter extends CommonAdapter_Rv<FaceCollectBean> {


    public FaceCollectAdapter(Context context, List<FaceCollectBean> mData) {
        super(context, mData, R.layout.item_face_collect);

    }

    @Override
    public void convert(ViewHolder_Rv holder, FaceCollectBean item, final int position) {
        RoundImageView mPathView = holder.getView(R.id.img_path);
        ImageView mDefaultView = holder.getView(R.id.img_defaul);
        TextView mDeleteView = holder.getView(R.id.delete_face_bt);


        // All state is read from mDatas at position rather than from item, and only when the list
        // is non-empty.
        if (CollectionUtils.isNotEmpty(mDatas)) {
            String face = mDatas.get(position).getUrl();//图片地址
            Bitmap bitmap = mDatas.get(position).getBitmap();
            boolean isClear = mDatas.get(position).isClear();//是否可删除图片

            // For an entry with no URL and no bitmap, only the last position shows the camera
            // icon. An empty entry elsewhere, such as index 0 of 3, is blanked and follows isClear
            // for its delete button.
            if (TextUtils.isEmpty(face) && bitmap == null) {
                //face为空且bitmap为空时判断：显示默认的或者删除按钮
                if (mDatas.size() == position + 1) {
                    //最后一条数据显示默认的图片 其他隐藏
                    GlideUtils.loadIdImage(mContext, R.drawable.icon_camera_face_collect, mPathView, R.mipmap.icon_logo_bangkehui);
                    mDeleteView.setVisibility(View.GONE);
                } else {
                    mPathView.setImageDrawable(null);
                    if (isClear) {
                        mDeleteView.setVisibility(View.VISIBLE);
                    } else {
                        mDeleteView.setVisibility(View.GONE);
                    }
                }
            } else {
                //照片路径或者照片位图显示

                if (!TextUtils.isEmpty(face)) {
                    GlideUtils.loadUrlImage(mContext, face, mPathView, R.mipmap.icon_logo_bangkehui);
                } else {
                    if (bitmap != null) {
                        mPathView.setImageBitmap(bitmap);
                    }
                }

                if (isClear) {
                    mDeleteView.setVisibility(View.VISIBLE);
                } else {
                    mDeleteView.setVisibility(View.GONE);
                }
            }

        }

        // The position is captured at bind time. notifyDataSetChanged rebinds every row, so after
        // a removal the remaining buttons capture their new positions. For example, deleting index
        // 0 of three entries rebinds the other two as 0 and 1.
        mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });

    }


}
