/*
 * Extends the push SDK's JCommonService without adding or overriding anything.
 */
package com.kl.klapp.mine.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
