/*
 * Collects a bus complaint and uploads it: a line name, at least one checked common problem, a
 * description of up to 200 characters, and optional photos or videos. The problem grid and the
 * media grid are each backed by a list handed to their adapter. The media list starts with one
 * item that has no bitmap. Captures are added in front of it through addImg, which CameraActivity
 * reaches through the static mBusComplainActivity. Submitting runs verifyParams, which fills the
 * fields that upload then sends, so upload must only follow a successful verifyParams.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.bean.ComplainModel;
import com.kl.klapp.mine.bean.FAQModel;
import com.kl.klapp.mine.ui.adapter.ComplainCameraAdapter;
import com.kl.klapp.mine.ui.adapter.QAAdapter;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.GetStationInfo;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.widgets.WaitingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 公交投诉
 */
public class BusComplainActivity extends BaseActivity implements ComplainCameraAdapter.OnCameraClickListener {

    /**
     * Static handle to the live instance, so CameraActivity can deliver captures. It is set in
     * onCreate and cleared in onDestroy only if it still points to this instance, so a newer
     * instance is not unset.
     */
    public static BusComplainActivity mBusComplainActivity;
    /**
     * Each entry becomes one unchecked option in the two-column problem grid.
     */
    private static final String[] FAQ = {"司机态度恶劣", "经常急刹车", "超额载人", "站点不停车", "车辆卫生", "不准点发车"};

    @BindView(R.id.mLineEdt)
    EditText mLineEdt;
    @BindView(R.id.mQARv)
    RecyclerView mQARv;
    @BindView(R.id.mContentEdt)
    EditText mContentEdt;
    @BindView(R.id.mLimitTv)
    TextView mLimitTv;
    @BindView(R.id.mCameraRv)
    RecyclerView mCameraRv;
    @BindView(R.id.mTipsTv)
    TextView mTipsTv;
    @BindView(R.id.mWaitingView)
    WaitingView mWaitingView;

    private String inputStr;
    private List<FAQModel> mFAQ_List;
    private QAAdapter mQAAdapter;

    private List<ComplainModel> mComplain_List;
    private ComplainCameraAdapter mComplainCameraAdapter;

    /**
     * These four fields are written by verifyParams and read by upload.
     */
    private String mLineEdtString;
    private String mFAQString;
    private String mContentEdtString;
    private List<File> mFiles;

    @Override
    public Object setLayout() {
        return R.layout.activity_bus_complain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBusComplainActivity = this;
        initQA();
        initCamera();
        mContentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // inputStr holds the text once it reaches 200 characters. Longer input is cut back
                // to its first 200 characters.
                if (s.toString().length() == 200) {
                    inputStr = s.toString();
                }
                // Trace: pasting 205 characters makes inputStr the first 200 characters. setText
                // then re-enters this method with length 200, and that pass shows 200/200 in
                // mLimitTv.
                if (s.toString().length() > 200) {
                    inputStr = s.toString().substring(0, 200);
                    mContentEdt.setText(inputStr);
                    toast("不能超出200个字");
                } else {
                    mLimitTv.setText(s.toString().length() + "/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mBusComplainActivity == this) {
            mBusComplainActivity = null;
        }
        super.onDestroy();
    }

    private void initQA() {
        mFAQ_List = new ArrayList<>();
        for (String des : FAQ) {
            FAQModel mFAQModel = new FAQModel();
            mFAQModel.setDes(des);
            mFAQModel.setCheck(false);
            mFAQ_List.add(mFAQModel);
        }

        mQAAdapter = new QAAdapter(this, mFAQ_List);
        mQARv.setLayoutManager(new GridLayoutManager(this, 2));
        mQARv.setAdapter(mQAAdapter);

    }

    private void initCamera() {
        mComplain_List = new ArrayList<>();
        // This first item has no bitmap. addImg inserts captures at index 0, so this item stays
        // last in the grid.
        ComplainModel mComplainModel = new ComplainModel();
        mComplainModel.setBitmap(null);
        mComplain_List.add(mComplainModel);

        mCameraRv.setLayoutManager(new GridLayoutManager(this, 3));
        mComplainCameraAdapter = new ComplainCameraAdapter(this, mComplain_List);
        mComplainCameraAdapter.setClickListener(this);
        mCameraRv.setAdapter(mComplainCameraAdapter);
    }

    public void addImg(Bitmap bitmap, String url, int type) {
        // Any capture hides the tips text. type is 0 for a photo and 1 for a video, as
        // CameraActivity passes them.
        mTipsTv.setVisibility(View.GONE);
        ComplainModel mComplain = new ComplainModel();
        mComplain.setType(type);
        mComplain.setVideoUrl(url);
        mComplain.setBitmap(bitmap);
        mComplain_List.add(0, mComplain);
        mComplainCameraAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCamera(int type) {
        // The requested type is not used; CameraActivity handles both photos and videos.
        startActivity(new Intent(this, CameraActivity.class));
    }

    @OnClick({R.id.mSubmitTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSubmitTv:
                if (verifyParams()) {
                    upload();
                }
                break;
        }
    }

    private boolean verifyParams() {
        mLineEdtString = mLineEdt.getText().toString().trim();
        if (TextUtils.isEmpty(mLineEdtString)) {
            toast("投诉线路不能为空");
            return false;
        }
        StringBuffer mFAQBuf = new StringBuffer();
        boolean checkComm = false;
        for (FAQModel mFAQModel : mFAQ_List) {
            if (mFAQModel.isCheck()) {
                checkComm = true;
                mFAQBuf.append("," + mFAQModel.getDes());
            }
        }
        if (!checkComm) {
            toast("请至少选择一项常见问题");
            return false;
        }
        // Each checked problem was appended with a leading comma, and substring(1) drops the first
        // comma. Checking the second and fifth options gives 经常急刹车,车辆卫生.
        mFAQString = mFAQBuf.toString().substring(1, mFAQBuf.toString().length());

        mContentEdtString = mContentEdt.getText().toString().trim();
        if (TextUtils.isEmpty(mContentEdtString)) {
            toast("输入框内容不能为空");
            return false;
        }

        // Only items with a non-null video URL become files. For a photo the URL is the saved
        // bitmap's path. The first item added in initCamera never gets a URL set here.
        mFiles = new ArrayList<>();
        for (ComplainModel mComplain : mComplain_List) {
            if (mComplain.getVideoUrl() != null) {
                mFiles.add(new File(mComplain.getVideoUrl()));
            }
        }

        return true;
    }

    private void upload() {
        // The waiting view stays up until a response or an error arrives; both paths hide it
        // again.
        mWaitingView.setVisibility(View.VISIBLE);
        // The request runs on the io scheduler and the results arrive on the main thread, so both
        // consumers can touch views.
        RxRestClient.builder()
                .files(mFiles)
                .lineName(mLineEdtString)
                .complaintsType(mFAQString)
                .content(mContentEdtString)
                .build()
                .addServiceComplaints()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<GetStationInfo>>() {
                    @Override
                    public void accept(BaseRsp<GetStationInfo> rsp) {
                        mWaitingView.setVisibility(View.GONE);
                        // Only a successful response closes the screen. Otherwise the server's msg
                        // is shown and the form stays filled for another try.
                        if (rsp.isSuccess()) {
                            toast("上传成功");
                            finish();
                        } else {
                            toast(rsp.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        toast(throwable.getMessage());
                        mWaitingView.setVisibility(View.GONE);
                    }
                });
    }
}
