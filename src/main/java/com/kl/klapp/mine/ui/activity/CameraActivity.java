/*
 * Full-screen camera that takes a photo or records a video, hands the result to the open
 * BusComplainActivity, then closes. The camera view starts only when write-storage, record-audio
 * and camera permissions are all held. granted is set by the check in onCreate or by the
 * permission result, and onResume starts the camera only when it is true. A photo is saved to a
 * file first, so its path can be sent along with the bitmap. A video arrives with its path and
 * first frame.
 */
package com.kl.klapp.mine.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.utils.FileUtil;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.log.AppLogger;

import java.io.File;

public class CameraActivity extends BaseActivity {
    @BindView(R2.id.jcameraview)
    JCameraView mJCameraView;

    /**
     * Request code that ties onRequestPermissionsResult back to the request made in
     * getPermissions.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    /**
     * Gate for starting the camera in onResume; it stays false while a permission request is
     * pending.
     */
    private boolean granted = false;

    @Override
    public Object setLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置视频保存路径
        mJCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        mJCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                Uri capturedUri = FileUtil.saveBitmap(bitmap, "JCamera");
                String capturedPath = capturedUri.getPath();
                AppLogger.d("captureSuccess: bitmap=" + bitmap + " uri=" + capturedUri + " url=" + capturedPath);
                // Relies on BusComplainActivity having set its static instance; type 0 marks a
                // photo.
                BusComplainActivity.mBusComplainActivity.addImg(bitmap, capturedPath, 0);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                BusComplainActivity.mBusComplainActivity.addImg(firstFrame, url, 1);
                finish();
            }
        });

        //左边按钮点击事件
        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        getPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the permissions are known to be held, so the camera is not opened without
        // them.
        if (granted) {
            mJCameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused every time, whether or not the camera was started.
        mJCameraView.onPause();
    }

    private void getPermissions() {
        // Runtime permission checks apply from Android M on; all three permissions must already be
        // held to skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
                granted = false;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GET_PERMISSION_REQUEST) {
            // size counts refused permissions. The results are read in the request order: write,
            // record, camera. Zero refusals starts the camera at once; any refusal shows a hint
            // and closes the screen.
            int size = 0;
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];

                int writeGranted = writeResult == PackageManager.PERMISSION_GRANTED ? 0 : 1;//写入权限
                if (writeGranted == 1) {
                    size++;
                }
                //录音权限
                int recordPermissionResult = grantResults[1];
                int recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED ? 0 : 1;
                if (recordPermissionGranted == 1) {
                    size++;
                }
                //相机权限
                int cameraPermissionResult = grantResults[2];
                int cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED ? 0 : 1;
                if (cameraPermissionGranted == 1) {
                    size++;
                }
                if (size == 0) {
                    granted = true;
                    mJCameraView.onResume();
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }
}
