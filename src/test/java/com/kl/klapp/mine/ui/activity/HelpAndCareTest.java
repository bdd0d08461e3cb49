package com.kl.klapp.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.kl.klapp.mine.MineTestBase;
import com.kl.klapp.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpAndCareTest extends MineTestBase {

    @Test
    public void feedbackIsSentWithTheEmailAndTheLogs() throws Exception {
        login(PHONE);
        FeedbackActivity feedback = start(FeedbackActivity.class);
        type(feedback, R.id.et_feed_back, "空调太冷");
        type(feedback, R.id.et_e_mail, "not-a-mail");
        click(feedback, R.id.mSubmitTv);
        assertEquals("请正确填写您的邮箱", ((EditText) feedback.findViewById(R.id.et_e_mail)).getError().toString());
        type(feedback, R.id.et_e_mail, "rider@mail.example");
        click(feedback, R.id.mSubmitTv);
        toast("提交成功，感谢您的宝贵建议");
        assertTrue(feedback.isFinishing());

        Map<String, Object> kept = kept("advice");
        assertEquals("空调太冷", kept.get("content"));
        assertEquals("rider@mail.example", kept.get("contactway"));
        Map<String, byte[]> files = ReflectionHelpers.getField(backend, "files");
        waitFor("the log upload", () -> files.keySet().stream().anyMatch(f -> f.contains("logcat_" + PHONE)));
    }

    @Test
    public void questionsExpandTheirAnswer() throws Exception {
        login(PHONE);
        CommonProblemActivity faq = start(CommonProblemActivity.class);
        ListView list = faq.findViewById(R.id.mListView);
        View first = waitFor("the questions", () -> list.getChildCount() == 3 ? list.getChildAt(0) : null);
        assertEquals("1、 乘车码怎么用？", text(first, R.id.tv_detial));
        click(first);
        assertEquals(View.VISIBLE, first.findViewById(R.id.expandView).getVisibility());
        assertEquals("登录后在首页点击乘车码，上车时对准车载读卡器扫描即可，车费从账户余额扣除。", text(first, R.id.tv_child_detail));
    }

    @Test
    public void theUseGuideShowsTheGuidePages() throws Exception {
        SetUpActivity setUp = start(SetUpActivity.class);
        click(setUp, R.id.mUseGuideLl);
        UseGuideActivity guide = next(setUp, UseGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        waitFor("the guide pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        View page = pager.getChildAt(0);
        waitFor("the first guide image", () -> ((SubsamplingScaleImageView) page.findViewById(R.id.imDatas_inage)).hasImage());
        assertEquals(View.VISIBLE, page.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_error).getVisibility());
    }

    @Test
    public void aboutShowsTheVersionAndTheTermsFromTheApp() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("V1.0.0", text(about, R.id.mVersionNameTv));
        click(about, R.id.tvProtocol);
        WebViewActivity terms = next(about, WebViewActivity.class);
        assertEquals("服务条款", text(terms.findViewById(R.id.mHeaderBar), R.id.mTitleTv));
        assertEquals("file:///android_asset/user_protocol.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());

        Bundle page = new Bundle();
        page.putString("URL", backend.baseUrl() + "/page/notice/1");
        page.putString("TITLE", "隐私协议");
        WebViewActivity.startActivity(about, page);
        WebViewActivity privacy = next(about, WebViewActivity.class);
        assertEquals("隐私协议", text(privacy.findViewById(R.id.mHeaderBar), R.id.mTitleTv));
        assertEquals(backend.baseUrl() + "/page/notice/1", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theDownloadLinkIsSharedThroughTheInstalledApps() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(context.getPackageManager()).installPackage(qq);
        ShareActivity share = start(ShareActivity.class);
        assertNotNull(((ImageView) share.findViewById(R.id.mShareQrCodeIv)).getDrawable());
        click(share, R.id.mWeChatFriendsLl);
        toast("请先安装微信客户端");

        click(share, R.id.mQQLl);
        Intent send = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mobileqq", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://apps.example/appdownload"));
        shadowOf(share).receiveResult(send, Activity.RESULT_OK, null);
        toast("成功了");
    }

    @Test
    public void theShareSheetSharesTheHelpLinkOfAPayQrCode() throws Exception {
        login(PHONE);
        ShareQRcodeDetailActivity detail = start(ShareQRcodeDetailActivity.class);
        assertNotNull(((ImageView) detail.findViewById(R.id.ivQRcode)).getDrawable());
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.llWechat));
        Intent send = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/qrCodeApi/helpIndex?ticket="));
        shadowOf(detail).receiveResult(send, Activity.RESULT_CANCELED, null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aComplaintIsSentWithAPhotoFromTheCamera() throws Exception {
        login(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BusComplainActivity complain = start(BusComplainActivity.class);
        type(complain, R.id.mLineEdt, "1路");
        type(complain, R.id.mContentEdt, "司机在车站没有停车");
        click(complain, R.id.mSubmitTv);
        toast("请至少选择一项常见问题");
        click(row((RecyclerView) complain.findViewById(R.id.mQARv), 3).findViewById(R.id.lin_check));

        RecyclerView photos = complain.findViewById(R.id.mCameraRv);
        click(row(photos, 0).findViewById(R.id.img_defaul));
        CameraActivity camera = next(complain, CameraActivity.class);
        click(button(camera.findViewById(R.id.jcameraview), "拍照"));
        assertTrue(camera.isFinishing());
        waitFor("the photo", () -> photos.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, complain.findViewById(R.id.mTipsTv).getVisibility());

        click(complain, R.id.mSubmitTv);
        toast("上传成功");
        Map<String, Object> kept = kept("complaint");
        assertEquals("1路", kept.get("lineName"));
        assertEquals("站点不停车", kept.get("complaintsType"));
        assertEquals(1, ((List<?>) kept.get("files")).size());
    }

    @Test
    public void aFacePhotoIsTakenUploadedAndCanBeDeleted() throws Exception {
        login(PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FaceCollectActivity faces = start(FaceCollectActivity.class);
        RecyclerView grid = faces.findViewById(R.id.mRecyclerView);
        click(row(grid, 0));
        TakePhotoActivity camera = next(faces, TakePhotoActivity.class);
        click(button(camera.findViewById(R.id.jcameraview), "拍照"));
        waitFor("the uploaded face", camera::isFinishing);
        assertEquals(2, grid.getAdapter().getItemCount());
        View right = faces.findViewById(R.id.mRightTv);
        assertEquals("确定", text(faces, R.id.mRightTv));
        click(right);
        toast("上传成功");
        String face = call("/bang/user/selectUserFaceUrl").getAsJsonArray("data").get(0).getAsJsonObject().get("facePhoto").getAsString();
        assertTrue(face.startsWith(backend.baseUrl() + "/upload/"));

        FaceCollectActivity again = start(FaceCollectActivity.class);
        RecyclerView shown = again.findViewById(R.id.mRecyclerView);
        waitFor("the kept face", () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2);
        click(again.findViewById(R.id.mRightTv));
        View delete = row(shown, 0).findViewById(R.id.delete_face_bt);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        assertEquals(1, shown.getAdapter().getItemCount());
    }

    /** The last feedback of this kind that the backend keeps. */
    private Map<String, Object> kept(String kind) {
        List<Map<String, Object>> feedback = ReflectionHelpers.getField(backend, "feedback");
        return waitFor("the " + kind, () -> feedback.stream().filter(f -> kind.equals(f.get("kind"))).reduce((a, b) -> b).orElse(null));
    }

    /** A button the camera stand-in shows. */
    private static Button button(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button b = button(((ViewGroup) view).getChildAt(i), label);
            if (b != null) {
                return b;
            }
        }
        return null;
    }
}
