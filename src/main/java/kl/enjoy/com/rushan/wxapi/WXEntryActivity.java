/*
 * Empty subclass; all of its behaviour comes from WXEntryTemplate.
 */
package kl.enjoy.com.rushan.wxapi;

import com.jalsalio.pay.wxapi.templates.WXEntryTemplate;

public class WXEntryActivity extends WXEntryTemplate {
}
