/*
 * A rating dialog that shows the vehicle plate and resets four star rows to zero when it opens. On
 * submit it joins the four ratings into one labelled text and posts it with the plate number
 * through RxRestClient. The request runs on the io scheduler, and its result is handled on the
 * main thread. There the waiting view is hidden, and the dialog either closes and finishes its
 * host activity or stays open and shows the message.
 */
package com.kl.klapp.home.widgets.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.home.R;
import com.kl.klapp.home.widgets.StarView;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.GetStationInfo;
import com.jalsalio.baselibrary.bean.VehicleInfoModel;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.dialog.BaseDialog;
import com.jalsalio.baselibrary.widgets.WaitingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 推荐评价
 */
public class RecommendDialog extends BaseDialog {

    @BindView(2131427696)
    StarView mStartview_Service;
    @BindView(2131427694)
    StarView mStarView_Mark;
    @BindView(2131427695)
    StarView mStarView_Uniform;
    @BindView(2131427693)
    StarView mStarView_Health;
    @BindView(2131427714)
    WaitingView mWaitingView;
    @BindView(R.layout.test_toolbar)
    TextView mBusNo;
    /**
     * Kept so a successful submit can finish the host; recommend casts it to Activity.
     */
    private Context context;
    /**
     * May be null, in which case the plate label stays as the layout sets it and an empty plate is
     * sent.
     */
    private VehicleInfoModel vehicleInfo;

    public RecommendDialog(Context context, VehicleInfoModel vehicleInfo) {
        super(context);
        this.vehicleInfo = vehicleInfo;
        this.context=context;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.dialog_recommend;
    }

    @Override
    protected void initData() {
        // mBusNo is only made visible when a non-empty plate exists; otherwise its visibility
        // comes from the layout.
        if (vehicleInfo != null) {
            String plateNumber = vehicleInfo.getPlateNumber();
            if (!TextUtils.isEmpty(plateNumber)) {
                mBusNo.setText(plateNumber);
                mBusNo.setVisibility(View.VISIBLE);
            }
        }
        // Each run of initData starts all four ratings at 0.
        mStartview_Service.setStar(0);
        mStarView_Mark.setStar(0);
        mStarView_Uniform.setStar(0);
        mStarView_Health.setStar(0);

    }


    @OnClick({2131427644, 2131427698})
    public void onViewClicked(View view) {
        // Submit and close share this handler; any other id does nothing.
        int id = view.getId();
        if (id == R.id.mSubmitTv) {
            recommend();
        } else if (id == R.id.mCloseIv) {
            dismiss();
        }
    }

    /**
     * 提交推荐
     */
    private void recommend() {
        // Each rating above 5 is sent as 5.0, and the conditional's double type turns the others
        // into decimals too. Ratings 4, 6, 3, 5 give "服务态度:4.0,班次达标:5.0,制服统一:3.0,车内卫生:5.0".
        String complaintsType = "服务态度:" + (mStartview_Service.getStar() > 5 ? 5.0 :
                mStartview_Service.getStar()) + ",班次达标:"
                + (mStarView_Mark.getStar() > 5 ? 5.0 : mStarView_Mark.getStar()) +
                ",制服统一:" + (mStarView_Uniform.getStar() > 5 ? 5.0 :
                mStarView_Uniform.getStar()) + ",车内卫生:"
                + (mStarView_Health.getStar() > 5 ? 5.0 : mStarView_Health.getStar());
        // Stays visible until one of the two consumers below hides it.
        mWaitingView.setVisibility(View.VISIBLE);
        // The plate number is passed as lineRoadId; when vehicleInfo is null an empty string goes
        // in its place.
        RxRestClient.builder()
                .lineRoadId(vehicleInfo != null ? vehicleInfo.getPlateNumber() : "")
                .complaintsType(complaintsType)
                .build()
                .addAppServiceEvaluatio()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<GetStationInfo>>() {

                    @Override
                    public void accept(BaseRsp<GetStationInfo> getStationInfoBaseRsp) {
                        mWaitingView.setVisibility(View.GONE);
                        // On success the context is cast to Activity and finished, so a context
                        // that is not an Activity would throw ClassCastException here.
                        if (getStationInfoBaseRsp.isSuccess()){
                            toast("提交成功");
                            dismiss();
                            ((Activity)context).finish();
                        }else {
                            // On a server-side failure the dialog stays open with its ratings, so
                            // the user can submit again.
                            toast(getStationInfoBaseRsp.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network or parsing errors show the throwable's message and leave the
                        // dialog open.
                        mWaitingView.setVisibility(View.GONE);
                        toast(throwable.getMessage());
                    }
                });

    }
}
