/*
 * Account settings screen that shows the stored avatar, nickname and phone, opens the nickname,
 * password and payment screens, and replaces the avatar. An avatar change spans several activity
 * results: after camera permission a dialog offers camera or gallery, and the chosen image is
 * cropped square to at most 512x512 into mFileUri, shown, and uploaded through UserInfoPresenter.
 * The upload returns a URL that updateLogo sends with editUser; onEditUserResult then writes it to
 * preferences and the login bean and reloads the views. mFileUri, mUserImagePath and logo carry
 * state between these asynchronous steps. onResume must run before any of them because it sets the
 * content resolver, dialog and listener.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kevin.crop.UCrop;
import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.permission.IPermissionResult;
import com.kl.klapp.mine.permission.PermissionReq;
import com.kl.klapp.mine.permission.Permissions;
import com.kl.klapp.mine.presenter.UserInfoPresenter;
import com.kl.klapp.mine.presenter.view.UserInfoView;
import com.kl.klapp.mine.utils.FileUtil;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;
import com.jalsalio.baselibrary.utils.commondialog.DialogUtil;
import com.jalsalio.baselibrary.widgets.CircleImageView;
import com.jalsalio.baselibrary.widgets.dialog.SelectedImageDialog;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.sp.AppPrefsUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 功能描述: 用户设置页面
 */
public class AccountSettingActivity extends BaseMvpActivity<UserInfoPresenter>
        implements UserInfoView, SelectedImageDialog.OnDialogClickListener {

    /**
     * Request codes for onRequestPermissionsResult: a grant for 101 opens the gallery, a grant for
     * 102 the camera.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Activity request codes. They share the onActivityResult switch with UCrop.REQUEST_CROP, so
     * they must stay distinct from it.
     */
    private static final int CODE_TAKE_PHOTO = 1;
    private static final int CODE_SELECT_IMAGE = 2;
    @BindView(R2.id.mHeaderBar)
    HeaderBar mHeaderBar;
    @BindView(R2.id.mAvatarLl)
    LinearLayout mAvatarLl;
    @BindView(R2.id.mNickNameLl)
    LinearLayout mNickNameLl;
    @BindView(R2.id.mLoginPwdLl)
    LinearLayout mLoginPwdLl;
    @BindView(R2.id.mPaySetLl)
    LinearLayout mPaySetLl;
    @BindView(R2.id.mAvatarCiv)
    CircleImageView mAvatarCiv;
    @BindView(R2.id.mNickNameTv)
    TextView mNickNameTv;
    @BindView(R2.id.tv_pnone_num)
    TextView tvPhone;

    /**
     * Refreshed from preferences on every initSetParam call.
     */
    private String mPhone;
    /**
     * Created once in initDialog and reused across resumes.
     */
    private SelectedImageDialog mDialog;
    /**
     * This is the crop destination. It starts as cacheDir/cropImage.jpeg, and takePhoto replaces
     * it with the camera file, so the crop of that photo writes over it. A gallery pick resets it.
     */
    private Uri mFileUri;
    /**
     * Path of the image being cropped: the cache photo.jpeg at first, later the gallery file's
     * path or the camera file's path.
     */
    private String mUserImagePath;
    /**
     * Set in onResume; takePhoto and handleCropResult read it, so they need onResume to have run.
     */
    private ContentResolver mContentResolver;
    /**
     * Set in initListener; without it, a finished crop only shows a toast.
     */
    private OnPictureSelectedListener mOnPictureSelectedListener;
    /**
     * The uploaded avatar URL, kept from updateLogo until onEditUserResult stores it.
     */
    private String logo;

    public AccountSettingActivity() {
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_accout_setting;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default crop destination in the app cache.
        mFileUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
        mUserImagePath = getCacheDir().getPath() + File.separator + "photo.jpeg";

        AppLogger.d("onAttach: mFileUri=" + mFileUri + " mUserImagePath=" + mUserImagePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preferences are re-read on each resume, so edits made on the nickname screen show on
        // return; initDialog must run before initListener, which dereferences mDialog.
        mContentResolver = this.getContentResolver();
        initSetParam();
        initDialog();
        initListener();
    }

    private void initDialog() {
        if (mDialog == null) {
            mDialog = new SelectedImageDialog(this);

            Window dialogWindow = mDialog.getWindow();
            // Pins the dialog to the bottom at full width with no padding, sized to its content.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialogStyle);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }

    private void initListener() {
        mDialog.setOnDialogClickListener(this);
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
                AppLogger.e("onPictureSelected: fileUri=" + fileUri + " bitmap=" + bitmap);
                // The cropped file is decoded from its path for display and then uploaded; the
                // bitmap argument is only logged.
                if (fileUri != null) {
                    mAvatarCiv.setImageBitmap(BitmapFactory.decodeFile(fileUri.getPath()));
                    updateFile(fileUri);
                }
            }
        });
    }

    private void initSetParam() {
        // Skips view updates when mActivity is null or destroyed, so a late onEditUserResult does
        // not touch a dead screen.
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }

        String thirdAuthorzeUsername = AppPrefsUtils.getString("nickname");
        mPhone = AppPrefsUtils.getString("phone");
        String avatar = AppPrefsUtils.getString("userlogo");


        // Placeholder and error both use the default head icon; no load starts when no avatar URL
        // is stored.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).dontAnimate()
                    .placeholder(R.drawable.icon_head).error(R.drawable.icon_head)
                    .into(mAvatarCiv);
        }
        // With no stored phone neither text changes; otherwise an empty nickname falls back to
        // showing the phone number.
        if (!TextUtils.isEmpty(mPhone)) {
            tvPhone.setText(mPhone + getString(R.string.bound));
            if (!TextUtils.isEmpty(thirdAuthorzeUsername)) {
                mNickNameTv.setText(thirdAuthorzeUsername);
            } else {
                mNickNameTv.setText(mPhone);
            }
        }
    }

    @OnClick({R2.id.mAvatarLl, R2.id.mNickNameLl, R2.id.mLoginPwdLl, R2.id.mPaySetLl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mAvatarLl) {
            // The picker dialog opens only once camera permission is granted; a denial just shows
            // a toast.
            PermissionReq.with(this).permissions(Permissions.CAMERA).result(new IPermissionResult() {
                @Override
                public void onGranted() {
                    mDialog.show();
                }

                @Override
                public void onDenied() {
                    toast("没有权限，请手动授权");

                }
            }).request();
        } else if (id == R.id.mNickNameLl) {
            startActivity(new Intent(this, ResetNickNameActivity.class));

        } else if (id == R.id.mLoginPwdLl) {
            startActivity(new Intent(this, LoginPwdSettingActivity.class));

        } else if (id == R.id.mPaySetLl) {

            // When getIsopen() is 0 the user is asked to go to PinVerifyActivity with startFlag
            // and endFlag "1", and cancel does nothing; a null login bean or any other value goes
            // to PaySettingActivity with endFlag "4".
            if (AppConstants.Variable.loginRspBean != null && AppConstants.Variable.loginRspBean.getIsopen() == 0) {
                DialogUtil.showDialog(this, getString(R.string.dialog_ttile), getString(R.string.dialog_msg), getString(R.string.cancel), getString(R.string.label_setting), false, () -> {

                }, () -> {
                    Intent intent = new Intent(this, PinVerifyActivity.class);
                    Bundle data = new Bundle();
                    data.putString("startFlag", "1");
                    data.putString("endFlag", "1");
                    intent.putExtras(data);
                    startActivity(intent);
                });
            } else {
                Intent intent = new Intent(this, PaySettingActivity.class);
                Bundle data = new Bundle();
                data.putString("endFlag", "4");
                intent.putExtras(data);
                startActivity(intent);
            }
        }

    }

    private void updateFile(Uri fUri) {
        // The result arrives in onUploadFileResult; the second argument is empty.
        File file = new File(fUri.getPath());
        mPresenter.uploadFile(file, "");
    }

    /**
     * 更新用户信息
     */
    private void updateLogo(String url) {
        // Saved before the request so onEditUserResult stores the same URL that was sent; only the
        // fifth editUser argument is filled.
        logo = url;
        mPresenter.editUser("", "", "", "", logo, "");
    }

    /**
     * 拍照
     */
    @Override
    public void onTakePhotoClick() {
        // The dialog is dismissed after the camera intent is fired.
        takePhoto();
        mDialog.dismiss();
    }

    /**
     * 选择图片
     */
    @Override
    public void onPickPictureClick() {
        pickPhoto();
        mDialog.dismiss();
    }

    /**
     * 照片名称
     */
    private String getPhotoName() {
        // A time-based name with prefix IMG and extension jpg, so each photo gets a new file.
        return FileUtil.getFileNameByTime("IMG", "jpg");
    }

    /**
     * 调用相机
     */
    private void takePhoto() {
        String fileName = getPhotoName();
        File file = new File(FileUtil.CAMERA_PHOTO_DIR, fileName);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            // 适配Android 7.0文件权限，通过ContentResolver创建一个content类型的Uri
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getPath());
            Uri uri = mContentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            mFileUri = Uri.fromFile(FileUtils.getFileByPath(FileUtil.getRealFilePath(this, uri)));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            // Below API 24 the file URI itself goes to the camera.
            mFileUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mFileUri);
        }
        AppLogger.d("takePhoto: mFileUri=" + mFileUri);
        startActivityForResult(intent, CODE_TAKE_PHOTO);
    }


    /**
     * 从相册选择照片
     */
    private void pickPhoto() {
        // The gallery returns a content URI in the result, which selectPic resolves to a path.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CODE_SELECT_IMAGE);
    }

    private void selectPic(Intent data) {
        //得到图片的全路径
        Uri uri = data.getData();
        // The DATA column of the first row gives the picked image's file path.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        cursor.moveToFirst();
        int colum_index = cursor.getColumnIndex(proj[0]);
        mUserImagePath = cursor.getString(colum_index);
        cursor.close();

        AppLogger.d("selectPic: mUserImagePath=" + mUserImagePath);
        // The crop then goes to the cache file instead of over the picked gallery image.
        mFileUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));

        startCropActivity(Uri.fromFile(new File(mUserImagePath)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // Only the first grant result is checked.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickPhoto();
                }
                break;
            case REQUEST_STORAGE_WRITE_ACCESS_PERMISSION:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }
                break;
            default:
                // Unknown request codes go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CODE_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // When the camera returns an intent with a thumbnail, it is only logged. The
                    // full image at mFileUri is always cropped.
                    if (data != null) {
                        if (data.hasExtra("data")) {
                            // 获取缩略图
                            AppLogger.d("onActivityResult: data is not null");
                        }
                    }
                    // 获取原图
                    mUserImagePath = mFileUri.getPath();

                    startCropActivity(mFileUri);
                }
                break;
            case CODE_SELECT_IMAGE:
                if (resultCode == RESULT_OK) {
                    selectPic(data);
                }
                break;
            // A crop ending with any other result code, such as a cancel, is ignored.
            case UCrop.REQUEST_CROP:
                //Complete
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Bitmap bitmap = bundle.getParcelable("data");
                    }
                    handleCropResult(data);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    handleCropError(data);
                }
                break;
        }

        // The superclass sees every result after it is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Start Crop
     */
    public void startCropActivity(Uri originalUri) {
        // Crops to a 1:1 ratio and caps the output at 512x512, so a 3000x2000 photo becomes at
        // most a 512x512 square; starting from this activity routes the result to
        // UCrop.REQUEST_CROP in onActivityResult.
        UCrop.of(originalUri, mFileUri).withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }

    /**
     * Get result
     */
    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();

        // Reads the crop output URI from the result intent; null leads to the toast below.
        final Uri resultUri = UCrop.getOutput(result);

        if (resultUri != null && mOnPictureSelectedListener != null) {
            Bitmap bitmap = null;
            try {
                // A failed decode leaves bitmap null, yet the listener is still called because it
                // only needs the URI.
                bitmap = MediaStore.Images.Media.getBitmap(mContentResolver, resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            // Shown when the crop gave no output or no listener is set.
            toast(getString(R.string.unable_to_cut_selected_pictures));
        }
    }

    /**
     * Get cut error
     */
    private void handleCropError(Intent result) {
        deleteTempPhotoFile();

        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            // Shows the crop library's message when there is one, otherwise a generic message.
            toast(cropError.getMessage());
        } else {
            toast(getString(R.string.unable_to_cut_selected_pictures));
        }
    }

    /**
     * Delete the photo template after cutting
     */
    private void deleteTempPhotoFile() {

    }

    public void setOnPictureSelectedListener(AccountSettingActivity.OnPictureSelectedListener onPictureSelectedListener) {
        mOnPictureSelectedListener = onPictureSelectedListener;
    }

    /**
     * 编辑头像成功
     */
    @Override
    public void onEditUserResult(String data) {
        // Updates the login bean and preferences with the new URL, then reloads the views so the
        // avatar is fetched from the stored URL.
        if (AppConstants.Variable.loginRspBean != null) {
            AppConstants.Variable.loginRspBean.setLogo(logo);
        }
        AppPrefsUtils.put("userlogo", logo);
        initSetParam();
    }

    //上传文件结果
    @Override
    public void onUploadFileResult(String filename) {
        // The returned file name is used as the new avatar URL.
        updateLogo(filename);
    }

    /**
     * Receives the cropped image's URI and its decoded bitmap, which may be null.
     */
    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }

    @Override
    public void injectComponent() {
        // The presenter is created and given this view by hand, so it exists before any click uses
        // it.
        mPresenter = new UserInfoPresenter();
        mPresenter.mView = this;
    }
}
