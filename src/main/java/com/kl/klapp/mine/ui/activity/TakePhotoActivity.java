package com.kl.klapp.mine.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.presenter.FacePhotoUploadPresenter;
import com.kl.klapp.mine.presenter.view.FacePhotoUploadView;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.widgets.WaitingView;

import java.io.File;

/**
 * Takes the face photo: FacePhotoUploadPresenter mirrors, shrinks and uploads the picture, and
 * the uploaded url goes back to FaceCollectActivity.mFaceCollectActivity, which must be open.
 */
public class TakePhotoActivity extends BaseActivity implements FacePhotoUploadView {

    private JCameraView mJCameraView;
    private WaitingView mWaitingView;
    private FacePhotoUploadPresenter mPresenter;

    @Override
    public Object setLayout() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mJCameraView = findViewById(R.id.jcameraview);
        mWaitingView = findViewById(R.id.mWaitingView);
        mPresenter = new FacePhotoUploadPresenter();
        mPresenter.setiFaceFragment(this);

        mJCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                String savePath = getCacheDir().getPath() + File.separator + "face.jpeg";
                mPresenter.takePhoto(bitmap, savePath, mActivity);
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // A face is collected from a photo only.
                toast("请拍摄照片");
            }
        });
        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mJCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJCameraView.onPause();
    }

    @Override
    public void dialogShow() {
        mWaitingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dialogDismiss() {
        mWaitingView.setVisibility(View.GONE);
    }

    @Override
    public void successUpload(String fileUrl) {
        dialogDismiss();
        FaceCollectActivity.mFaceCollectActivity.addImg(fileUrl);
        finish();
    }

    @Override
    public void failUpload(String msg) {
        dialogDismiss();
        toast(msg);
    }
}
