/*
 * Shows a payment-success dialog with the amount and an auto-scrolling banner of two bundled
 * images. Tapping the banner image or a banner page opens BannerInfoActivity. The host Activity is
 * kept because leaving by the cancel icon or the back key also finishes that Activity. Touches
 * outside the dialog do not cancel it.
 */
package com.kl.klapp.home.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.kl.klapp.home.R;
import com.kl.klapp.home.R2;
import com.kl.klapp.home.ui.activity.BannerInfoActivity;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class OneSweepSuccessDialog extends BaseDialog {


    @BindView(R2.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R2.id.img_xx)
    ImageView img_xx;
    @BindView(R2.id.tv_in_price)
    TextView tv_in_price;

    private String amount;
    private Activity context;

    public OneSweepSuccessDialog(Activity context, String amount) {
        super(context);
        this.amount = amount;
        this.context = context;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_one_sweep_success;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);
        tv_in_price.setText("￥" + amount);
        loadImags();
    }

    /**
     * Banner pages are drawable resource ids, and Glide loads each one in LocalImageHolderView.
     */
    List<Object> ads = new ArrayList<>();

    @OnClick({R2.id.img_banner, R2.id.img_xx, R2.id.img_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_banner) {
            context.startActivity(new Intent(context, BannerInfoActivity.class));
        } else if (view.getId() == R.id.img_xx) {
            convenientBanner.setVisibility(View.GONE);    //影藏某些控件
            img_xx.setVisibility(View.GONE);
        } else if (view.getId() == R.id.img_cancel) {
            // Cancel closes both the dialog and the Activity behind it.
            dismiss();
            context.finish();
        }
    }


    /**
     * Back keeps the base behaviour, then finishes the host Activity, matching cancel.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        context.finish();
    }

    /**
     * 加载图片
     */
    public void loadImags() {
        // The two drawables are added only while the list is empty, so a repeated call does not
        // duplicate pages.
        if (ads == null || ads.size() < 1) {
            ads.add(R.drawable.banner05);
            ads.add(R.drawable.banner06);
        }
        // Pages flip every 5000 ms, which is five seconds, and the page indicator sits at the
        // right.
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, ads)
                .startTurning(5000)
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        //设置点击监听事件
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                context.startActivity(new Intent(context, BannerInfoActivity.class));
            }
        });
        convenientBanner.notifyDataSetChanged();
    }

    /**
     * 本地图片类
     */
    public class LocalImageHolderView implements Holder<Object> {
        /**
         * Each holder makes one ImageView in createView, and UpdateUI loads into it.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, Object data) {
            // Glide loads whatever data holds, here a drawable id, and shows the placeholder until
            // the image is ready.
            Glide.with(context).load(data).placeholder(R.drawable.icon_banner_placeholder).into(imageView);
        }
    }
}
