package kl.enjoy.com.klapp.uni;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.kl.klapp.home.ui.activity.ReadNfcActivity;
import com.kl.klapp.home.ui.activity.SweepCarActivity;
import com.kl.klapp.mine.ui.activity.LoginActivity;
import com.kl.klapp.trip.ui.activity.TripActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.AppTestBase;
import kl.enjoy.com.klapp.service.InitializeService;

public class CardlanAppModuleTest extends AppTestBase {

    @Test
    public void theMiniProgramsCallsOpenTheirScreensAndAnswerWhenTheyReturn() throws Exception {
        InitializeService.start(context);
        runServices();
        waitFor("the start-up work", () -> shadowOf(context).peekNextStartedService());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WXSDKInstance page = new WXSDKInstance(host);
        List<Object> answers = new ArrayList<>();
        JSCallback callback = answers::add;
        page.callModuleMethod("CardlanAppModule", "gotoSweepCartNaivePage", callback);
        assertEquals(CardlanAppModule.REQUEST_CODE, opened(host, SweepCarActivity.class).requestCode);
        page.callModuleMethod("CardlanAppModule", "gotoLoginNaivePage", callback);
        opened(host, LoginActivity.class);
        page.callModuleMethod("CardlanAppModule", "gotoTripNaivePage", callback);
        opened(host, TripActivity.class);
        page.callModuleMethod("CardlanAppModule", "gotoCardNaivePage", callback);
        assertEquals("2", opened(host, ReadNfcActivity.class).intent.getStringExtra("NFC_READ"));

        page.onActivityResult(CardlanAppModule.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("respond", "done"));
        assertEquals(1, answers.size());
        assertEquals("原生页面返回1", ((JSONObject) answers.get(0)).getString("code"));
    }

    private static org.robolectric.shadows.ShadowActivity.IntentForResult opened(Activity host, Class<? extends Activity> screen) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started;
    }
}
