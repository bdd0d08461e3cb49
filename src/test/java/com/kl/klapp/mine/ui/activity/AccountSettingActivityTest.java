package com.kl.klapp.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalsalio.baselibrary.widgets.dialog.SelectedImageDialog;
import com.jalsalio.tool.sp.AppPrefsUtils;
import com.kevin.crop.UCrop;
import com.kl.klapp.mine.FakeMediaStore;
import com.kl.klapp.mine.MineTestBase;
import com.kl.klapp.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest extends MineTestBase {

    private FakeMediaStore media;

    @Before
    public void setUpHost() {
        media = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void anAvatarFromTheCameraIsCroppedUploadedAndShown() throws Exception {
        login(PHONE);
        AccountSettingActivity account = start(AccountSettingActivity.class);
        click(account, R.id.mAvatarLl);
        click(dialog(SelectedImageDialog.class).findViewById(R.id.take_photo));

        // the camera writes its picture where the app asked
        Intent capture = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        writePicture(media.paths.get(0));
        shadowOf(account).receiveResult(capture, Activity.RESULT_OK, null);

        Intent cropRequest = sent(account, CropActivity.class);
        ActivityController<CropActivity> crop = launch(CropActivity.class, cropRequest);
        click(crop.get(), R.id.crop_act_save_fab);
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
        shadowOf(account).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop.get()).getResultIntent());

        String logo = waitFor("the uploaded avatar", () -> AppPrefsUtils.getString("userlogo").isEmpty() ? null : AppPrefsUtils.getString("userlogo"));
        assertTrue(logo.startsWith(backend.baseUrl() + "/upload/"));
        assertEquals(logo, loginAnswer(PHONE, PASSWORD).getAsJsonObject("data").get("logo").getAsString());
    }

    @Test
    public void aPictureFromTheGalleryGoesToTheCropWhoseErrorIsReported() throws Exception {
        login(PHONE);
        AccountSettingActivity account = start(AccountSettingActivity.class);
        click(account, R.id.mAvatarLl);
        click(dialog(SelectedImageDialog.class).findViewById(R.id.pickPhoto));

        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        String picture = context.getCacheDir() + "/gallery.jpg";
        writePicture(picture);
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(media.add(picture)));

        Intent cropRequest = sent(account, CropActivity.class);
        assertEquals(Uri.fromFile(new File(picture)), cropRequest.getParcelableExtra("com.kevin.crop.InputUri"));
        Intent error = new Intent().putExtra("com.kevin.crop.Error", new IllegalStateException("图片无法读取"));
        shadowOf(account).receiveResult(cropRequest, UCrop.RESULT_ERROR, error);
        toast("图片无法读取");
    }

    @Test
    public void theNicknameIsChanged() throws Exception {
        login(PHONE);
        ActivityController<AccountSettingActivity> controller = launch(AccountSettingActivity.class, new Intent(context, AccountSettingActivity.class));
        AccountSettingActivity account = controller.get();
        click(account, R.id.mNickNameLl);
        ResetNickNameActivity nickname = next(account, ResetNickNameActivity.class);
        type(nickname, R.id.mNickNameEdt, "小明");
        click(nickname.findViewById(R.id.mRightTv));
        waitFor("the nickname saved", nickname::isFinishing);

        assertEquals("小明", loginAnswer(PHONE, PASSWORD).getAsJsonObject("data").get("nickname").getAsString());
        controller.pause().resume();
        assertEquals("小明", text(account, R.id.mNickNameTv));
    }

    private static void writePicture(String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
