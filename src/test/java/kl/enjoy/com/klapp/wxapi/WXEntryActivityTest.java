package kl.enjoy.com.klapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalsalio.pay.wxapi.AppWeChat;
import com.jalsalio.pay.wxapi.respoitory.WeChatADRepository;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kl.enjoy.com.klapp.AppTestBase;

public class WXEntryActivityTest extends AppTestBase {

    /**
     * WeChat opens the entry by its name in the app's package and its SDK hands it the sign-in code;
     * the entry trades the code for the user's profile at WeChat's sign-in service (which isn't here:
     * a local one answers in its place) and hands the profile to the sign-in callback.
     */
    @Test
    public void aSignInCodeIsTradedForTheUsersProfile() throws Exception {
        HttpServer weChat = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        weChat.createContext("/sns/oauth2/access_token", ex -> answer(ex,
                ex.getRequestURI().getQuery().contains("code=CODE1") ? "{\"access_token\":\"T1\",\"openid\":\"O1\"}" : "{}"));
        weChat.createContext("/sns/userinfo", ex -> answer(ex,
                ex.getRequestURI().getQuery().equals("access_token=T1&openid=O1") ? "{\"nickname\":\"Ming\"}" : "{}"));
        weChat.start();
        try {
            WeChatADRepository.init("http://127.0.0.1:" + weChat.getAddress().getPort() + "/sns/");
            List<String> profiles = new ArrayList<>();
            AppWeChat.getInstance(context).onSignSuccess(profiles::add);

            Intent fromWeChat = new Intent().setClassName(context, "kl.enjoy.com.klapp.wxapi.WXEntryActivity");
            assertEquals(WXEntryActivity.class.getName(), context.getPackageManager().resolveActivity(fromWeChat, 0).activityInfo.name);
            WXEntryActivity entry = launch(WXEntryActivity.class, fromWeChat).get();
            assertTrue(entry.isFinishing());
            SendAuth.Resp signedIn = new SendAuth.Resp();
            signedIn.errCode = BaseResp.ErrCode.ERR_OK;
            signedIn.code = "CODE1";
            entry.onResp(signedIn);
            waitFor("the profile", () -> !profiles.isEmpty());
            assertEquals("{\"nickname\":\"Ming\"}", profiles.get(0));
        } finally {
            weChat.stop(0);
        }
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
