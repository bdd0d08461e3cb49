package kl.enjoy.com.klapp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.icon.FontEcModule;
import com.jalsalio.log.AppLogger;
import com.jalsalio.pay.wxapi.AppWeChat;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.kl.klapp.home.ui.activity.AccountRechargeActivity;
import com.kl.klapp.mine.ui.activity.LoginActivity;
import com.kl.klapp.mine.ui.activity.PinVerifyActivity;
import com.taobao.weex.WXSDKEngine;

import java.util.Map;

import kl.enjoy.com.klapp.uni.CardlanAppModule;

/**
 * <pre>
 *     @desc   : 初始化服务: 主界面启动后在后台线程初始化字体图标、路由、微信注册和小程序
 * </pre>
 */
public class InitializeService extends IntentService {

    private static final String ACTION_INIT = "kl.enjoy.com.klapp.service.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_INIT.equals(intent.getAction())) {
            Iconify.with(new FontAwesomeModule()).with(new FontEcModule());
            initRouter();
            // 向微信注册本应用; 微信启动时广播的刷新由清单里的 AppRegisterTemplate 再注册
            AppWeChat.getInstance(getApplicationContext());
            // 小程序: 注册原生模块, 准备小程序资源
            WXSDKEngine.registerModule("CardlanAppModule", CardlanAppModule.class);
            startService(new Intent(this, UpgradeWgtService.class));
        }
    }

    /**
     * 路由表 (注解处理器和注册插件在此无法运行): ARouter 自身的服务和本应用的三条路径, 须在 init 之前登记 (init 时查找拦截服务)
     */
    private void initRouter() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("mineModule", new IRouteGroup() {
                @Override
                public void loadInto(Map<String, RouteMeta> atlas) {
                    atlas.put(AppConstants.InVariable.PATH_MINE_LOGIN, RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class,
                            AppConstants.InVariable.PATH_MINE_LOGIN, "mineModule", null, -1, Integer.MIN_VALUE));
                    atlas.put(AppConstants.InVariable.PATH_MINE_PINVERIFY, RouteMeta.build(RouteType.ACTIVITY, PinVerifyActivity.class,
                            AppConstants.InVariable.PATH_MINE_PINVERIFY, "mineModule", null, -1, Integer.MIN_VALUE));
                }
            });
            LogisticsCenter.addRouteGroupDynamic("homeModule", new IRouteGroup() {
                @Override
                public void loadInto(Map<String, RouteMeta> atlas) {
                    atlas.put(AppConstants.InVariable.PATH_ACCOUNTRECHARGE, RouteMeta.build(RouteType.ACTIVITY, AccountRechargeActivity.class,
                            AppConstants.InVariable.PATH_ACCOUNTRECHARGE, "homeModule", null, -1, Integer.MIN_VALUE));
                }
            });
            ARouter.init(getApplication());
        } catch (Exception e) {
            AppLogger.e("initRouter: ", e);
        }
    }
}
