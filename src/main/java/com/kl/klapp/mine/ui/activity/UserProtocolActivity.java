package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kl.klapp.mine.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

/**
 * The user agreement (the bundled page) with an agree / disagree bar. The choice is the
 * activity's result: RESULT_OK for agree, RESULT_CANCELED for disagree.
 */
public class UserProtocolActivity extends BaseActivity {

    LinearLayout lin_bottom;
    ImageView img_yes;
    ImageView img_no;
    HeaderBar mHeaderBar;
    WebView webView;

    @Override
    public Object setLayout() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.loadUrl("file:///android_asset/user_protocol.html");
    }

    public void onClick(View view) {
        boolean agree = view.getId() == R.id.lin_yes;
        (agree ? img_yes : img_no).setImageResource(R.drawable.icon_complian_select);
        setResult(agree ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
