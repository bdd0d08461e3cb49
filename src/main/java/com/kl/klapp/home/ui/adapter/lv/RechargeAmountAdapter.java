/*
 * Backs a list of recharge amount choices: three fixed amounts, each with a discounted price line,
 * followed by a final row that shows a fixed label instead of an amount. convert styles each row
 * from three inputs: the selected index held by the base class in defItem, the optional upper
 * limit in mLimitValue, and the flg switch for the discount line. It also records on each bean
 * whether that bean may be clicked. setDefSelect tracks whether the final row is the active
 * choice, and every bind reports that flag to the ViewListener.
 */
package com.kl.klapp.home.ui.adapter.lv;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kl.klapp.home.R;
import com.jalsalio.baselibrary.ui.adapter.lv.CommonAdapter_Lv;
import com.jalsalio.baselibrary.ui.adapter.lv.ViewHolder_Lv;

import java.util.ArrayList;
import java.util.List;

public class RechargeAmountAdapter extends CommonAdapter_Lv<RechargeBean> {

    /**
     * When true, the discount line is shown on ordinary rows and hidden on the final row, whose
     * price text then gets vertical padding instead.
     */
    boolean flg = false;

    /**
     * The fourth, empty entry only reserves the final row; convert replaces its text, so its
     * fields are never displayed.
     */
    private List<RechargeBean> getDatas() {
        List<RechargeBean> list = new ArrayList<>();
        list.add(new RechargeBean("30", "售后29.97元"));
        list.add(new RechargeBean("50", "售后49.95元"));
        list.add(new RechargeBean("100", "售后99.90元"));
        list.add(new RechargeBean("", ""));
        return list;
    }

    public RechargeAmountAdapter(Context context) {
        super(context, R.layout.adapter_recharge);
        setDataList(getDatas());
    }

    private ViewListener mViewListener;
    /**
     * True while the final row is the selected choice; setDefSelect toggles it and convert passes
     * it to the listener on every bind.
     */
    private boolean lastPostion = false;
    /**
     * Highest amount that stays clickable; -1 means no limit.
     */
    private int mLimitValue = -1;

    @Override
    public void convert(ViewHolder_Lv holder, RechargeBean bean, int position) {

        LinearLayout flLayout = (LinearLayout) holder.getView(R.id.mRechargeAmountLl);
        TextView mPriceTv = (TextView) holder.getView(R.id.mPriceTv);
        TextView mDiscountPriceTv = (TextView) holder.getView(R.id.mDiscountPriceTv);
        if (flg)
            mDiscountPriceTv.setVisibility(View.VISIBLE);
        else
            mDiscountPriceTv.setVisibility(View.GONE);

        // Color precedence is the selected row first, then the final row in gray, then the normal
        // color; the limit check further down can repaint ordinary rows afterwards.
        if (defItem == position) {
            mPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_white));
            mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_white));
            flLayout.setBackgroundResource(R.drawable.rect_qrcode_btn);
        } else if (position == getCount() - 1) {
            mPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
            mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
            flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
            if (flg) {
                mDiscountPriceTv.setVisibility(View.GONE);
                mPriceTv.setPadding(0, 15, 0, 15);
            }
        } else {
            mPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
            mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
            flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
        }

        // The final row ignores its bean's amount and shows a fixed label with an empty discount
        // line.
        if (position == getCount() - 1) {
            mPriceTv.setText("其他金额");
            mDiscountPriceTv.setText("");
        } else {
            mPriceTv.setText(mDatas.get(position % getCount()).getAmount() + "元");
            mDiscountPriceTv.setText(mDatas.get(position % getCount()).getRealAmount());
        }

        // Fires once per bound row, so the listener receives the same flag several times during
        // one refresh.
        if (mViewListener != null) {
            mViewListener.showOrhide(lastPostion);
        }
        // With no bean, the row is marked clickable and painted in the normal color before
        // returning.
        if (bean == null) {
            mDatas.get(position).setCanClick(true);
            if (mDatas.get(position).isCanClick()) {
                mPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
                mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
                flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
            } else {
                mPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
                mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
                flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
            }
            return;
        } else if (position == defItem || position == getCount() - 1) {
            //这里不做操作了
        } else {
            // Without a limit, every ordinary row becomes clickable again, undoing any earlier
            // limit.
            if (mLimitValue == -1) {
                mDatas.get(position).setCanClick(true);
                if (mDatas.get(position).isCanClick()) {
                    mPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
                    mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
                    flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
                } else {
                    mPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
                    mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
                    flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
                }
                return;
            }

            // With a limit of 50, amounts 30 and 50 stay clickable and 100 is marked unclickable
            // and painted gray. If the amount does not parse as an integer, the exception is
            // swallowed and the row keeps the colors set above.
            String strv = bean.getAmount();
            try {
                int valNew = Integer.parseInt(strv);
                if (valNew > mLimitValue) {
                    mDatas.get(position).setCanClick(false);
                    if (mDatas.get(position).isCanClick()) {
                        mPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
                        mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
                        flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
                    } else {
                        mPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
                        mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
                        flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
                    }
                } else {
                    mDatas.get(position).setCanClick(true);
                    if (mDatas.get(position).isCanClick()) {
                        mPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
                        mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.navigation_bg));
                        flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
                    } else {
                        mPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
                        mDiscountPriceTv.setTextColor(mContext.getResources().getColor(R.color.common_gray));
                        flLayout.setBackgroundResource(R.drawable.rect_unselect_btn);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void setDefSelect(int defItem) {
        super.defItem = defItem;
        // Choosing the final row toggles lastPostion, and choosing any other row clears it. With
        // four rows: select 3 gives true, select 3 again gives false, select 0 gives false.
        if (defItem == getCount() - 1) {
            lastPostion = !lastPostion;
        }
        if (lastPostion && defItem != getCount() - 1) {
            lastPostion = false;
        }
        super.setDefSelect(defItem);
    }

    /**
     * Stores the limit and notifies the adapter, so every row is rebound and its clickability
     * recomputed.
     */
    public void setmLimitValue(int mLimitValue) {
        this.mLimitValue = mLimitValue;
        notifyDataSetChanged();
    }

    public void setNoLimitValue() {
        setmLimitValue(-1);
    }

    public void setViewListener(ViewListener mViewListener) {
        this.mViewListener = mViewListener;
    }

    /**
     * Receives whether the final row is currently selected.
     */
    public interface ViewListener {
        void showOrhide(boolean showorhide);
    }
}
