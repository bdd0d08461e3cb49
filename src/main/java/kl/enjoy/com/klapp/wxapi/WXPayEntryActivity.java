/*
 * Empty subclass; all of its behaviour comes from WXPayEntryTemplate.
 */
package kl.enjoy.com.klapp.wxapi;

import com.jalsalio.pay.wxapi.templates.WXPayEntryTemplate;

public class WXPayEntryActivity extends WXPayEntryTemplate {
}
