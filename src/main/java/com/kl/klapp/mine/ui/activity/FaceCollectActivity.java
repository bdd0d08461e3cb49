/*
 * Shows the user's collected face photos in a three-column grid, lets them add one photo, and
 * uploads the chosen one. onCreate wires the header buttons and the item clicks.
 * getFaceCollectPhotos then loads the saved photos into mList, and setDefault appends an empty
 * placeholder entry last before attaching the adapter. Tapping the placeholder asks for camera
 * permission and opens TakePhotoActivity, and addImg puts a new URL at the front of mList. The
 * right header label toggles between a delete state and a confirm state, and confirming uploads
 * the URL of the first entry.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.permission.IPermissionResult;
import com.kl.klapp.mine.permission.PermissionReq;
import com.kl.klapp.mine.permission.Permissions;
import com.kl.klapp.mine.ui.adapter.rv.FaceCollectAdapter;
import com.kl.klapp.mine.ui.adapter.rv.FaceCollectBean;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.bean.BaseRsp;
import com.jalsalio.baselibrary.bean.GetFaceBean;
import com.jalsalio.baselibrary.net.rx.RxRestClient;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.baselibrary.ui.adapter.rv.CommonAdapter_Rv;
import com.jalsalio.baselibrary.utils.toast.ToastUtils;
import com.jalsalio.tool.collect.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FaceCollectActivity extends BaseActivity {

    /**
     * Exposes the running instance so other code can reach it. It is assigned in onCreate and
     * cleared in onDestroy.
     */
    public static FaceCollectActivity mFaceCollectActivity;


    @BindView(R2.id.mHeaderBar)
    HeaderBar mHeaderBar;


    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Backing list for the grid. After loading it ends with one placeholder entry that has an
     * empty URL and a null bitmap, so a size of 1 means only the placeholder and a size of 2 or
     * more means at least one photo is present.
     */
    List<FaceCollectBean> mList;
    FaceCollectAdapter mAdapter;

    /**
     * Right header label. Its text, delete or confirm, is the only record of which mode the screen
     * is in.
     */
    TextView mRightTv;


    @Override
    public Object setLayout() {
        return R.layout.activity_face_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFaceCollectActivity = this;

        ImageView left = mHeaderBar.findViewById(R.id.mLeftIv);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRightTv = mHeaderBar.findViewById(R.id.mRightTv);
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text chooses the action, so any text other than the two checked here
                // makes the click do nothing.
                String desc = mRightTv.getText().toString().trim();
                if (TextUtils.equals(desc, "删除")) {
                    // A size above 1 means a real photo exists besides the placeholder. With only
                    // the placeholder, delete mode is never entered.
                    if (CollectionUtils.isNotEmpty(mList) && mList.size() > 1) {
                        mRightTv.setText("确定");
                        // A new list holding the same bean objects, each flagged clear, is handed
                        // to the adapter, and then the whole grid is refreshed.
                        List<FaceCollectBean> list = new ArrayList<>();
                        for (FaceCollectBean faceCollectBean : mList) {
                            faceCollectBean.setClear(true);
                            list.add(faceCollectBean);
                        }
                        mAdapter.setDataList(list);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (TextUtils.equals(desc, "确定")) {
                    if (CollectionUtils.isNotEmpty(mList)) {
                        if (mList.size() > 1) {
                            // Confirming turns the clear flags back off, restores the delete label
                            // and uploads. With only the placeholder left, nothing is sent and the
                            // user is told the content cannot be empty.
                            List<FaceCollectBean> list = new ArrayList<>();
                            for (FaceCollectBean faceCollectBean : mList) {
                                faceCollectBean.setClear(false);
                                list.add(faceCollectBean);
                            }
                            mRightTv.setText("删除");
                            mAdapter.setDataList(list);
                            mAdapter.notifyDataSetChanged();
                            saveFaceCollectPhotos();
                        } else {
                            toast("头像采集内容不能为空");
                        }
                    }
                }
            }
        });

        //设置recyclerview布局方式为3列
        mRecyclerView.setLayoutManager(new GridLayoutManager(FaceCollectActivity.this, 3));
        // The list must exist before the adapter is built from it and before any item click or
        // load callback touches it.
        mList = new ArrayList<>();
        mAdapter = new FaceCollectAdapter(FaceCollectActivity.this, mList);

        mAdapter.onItemClickListener(new CommonAdapter_Rv.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                FaceCollectBean faceCollectBean = mList.get(position);
                String url = faceCollectBean.getUrl();
                Bitmap bitmap = faceCollectBean.getBitmap();
                // Only entries with neither a URL nor a bitmap, which is what the placeholder is,
                // react to taps. Entries holding a photo fall through and do nothing.
                if (TextUtils.isEmpty(url) && bitmap == null) {
                    // Example: one saved photo gives [photo, placeholder], a size of 2, so tapping
                    // the placeholder only shows the one-image limit message.
                    if (mList.size() >= 2) {
                        ToastUtils.showShort(mActivity, "最多仅可以上传一张图像");
                        return;
                    }
                    // Example: no saved photos gives [placeholder] at position 0. Since 0 + 1
                    // equals the size of 1, the camera permission request starts.
                    if (mList.size() == position + 1) {
                        PermissionReq.with(FaceCollectActivity.this)
                                .permissions(Permissions.CAMERA)
                                .result(new IPermissionResult() {
                                    @Override
                                    public void onGranted() {
                                        startActivity(new Intent(FaceCollectActivity.this, TakePhotoActivity.class));
                                    }

                                    @Override
                                    public void onDenied() {
                                        Toast.makeText(mActivity, "没有权限，请手动授权", Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .request();
                    }
                }
            }
        });
        // Loading runs last, after the click handlers and the adapter exist. The grid has no
        // adapter until the load finishes.
        getFaceCollectPhotos();
    }


    /**
     * 获取已采集的头像
     */
    private void getFaceCollectPhotos() {
        // Each returned face becomes a bean holding its photo URL. Success, server failure and
        // network error all end in setDefault, so the placeholder is added and the adapter
        // attached in every case.
        RxRestClient.builder()
                .build()
                .selectUserFaceUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<List<GetFaceBean>>>() {
                    @Override
                    public void accept(BaseRsp<List<GetFaceBean>> subscriber) {
                        if (subscriber.isSuccess()) {
                            List<GetFaceBean> list = subscriber.data;
                            if (!CollectionUtils.isEmpty(list)) {
                                for (GetFaceBean getFaceBean : list) {
                                    FaceCollectBean faceCollectBean = new FaceCollectBean();
                                    faceCollectBean.setBitmap(null);
                                    faceCollectBean.setUrl(getFaceBean.getFacePhoto());
                                    faceCollectBean.setClear(false);
                                    mList.add(faceCollectBean);
                                }
                            }
                            setDefault();
                        } else {
                            toast(subscriber.msg);
                            setDefault();
                        }
                    }
                }, throwable -> {
                    toast(throwable.getMessage());
                    setDefault();
                });
    }

    /**
     * Appends the empty placeholder as the last item, and only at this point attaches the adapter
     * to the RecyclerView.
     */
    private void setDefault() {
        FaceCollectBean faceCollectBean = new FaceCollectBean();
        faceCollectBean.setBitmap(null);
        faceCollectBean.setUrl(null);
        faceCollectBean.setClear(false);
        mList.add(faceCollectBean);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends only the URL at index 0, which is where addImg places a newly added photo. Any server
     * reply, success or failure, shows a message and closes the screen. A thrown error only shows
     * its message and keeps the screen open.
     */
    private void saveFaceCollectPhotos() {
        RxRestClient.builder()
                .url(mList.get(0).getUrl())
                .build()
                .uploadFace()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRsp<String>>() {
                    @Override
                    public void accept(BaseRsp<String> baseRsp) {

                        if (baseRsp.isSuccess()) {
                            toast("上传成功");
                        } else {
                            toast("上传失败，" + baseRsp.msg);
                        }
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        toast(throwable.getMessage());
                    }
                });
    }


    /**
     * Inserts at the front, so the placeholder stays last and index 0 is what confirm uploads. It
     * also switches the label to confirm, so the next tap on it uploads. It is public so code
     * holding mFaceCollectActivity can call it.
     */
    public void addImg(String url) {
        mRightTv.setText("确定");
        FaceCollectBean faceCollectBean = new FaceCollectBean();
        faceCollectBean.setBitmap(null);
        faceCollectBean.setUrl(url);
        faceCollectBean.setClear(false);
        mList.add(0, faceCollectBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this instance, so a newer
        // instance that has already replaced it is not wiped.
        if (mFaceCollectActivity == this) {
            mFaceCollectActivity = null;
        }
        super.onDestroy();
    }

}
