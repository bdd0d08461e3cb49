/*
 * Shows the first-run notice that the user must accept before using the app. The notice text gets
 * two clickable, colored ranges, each opening WebViewActivity with its own URL and title. Agreeing
 * stores the "is_warm_tips" flag read by LauncherActivity and moves on to GuideActivity or
 * MainActivity. Disagreeing or pressing back closes every tracked activity.
 */
package kl.enjoy.com.klapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.mine.ui.activity.WebViewActivity;
import com.jalsalio.base.util.app.AppManager;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.tool.sp.AppPrefsUtils;

import kl.enjoy.com.klapp.R;

public class WarmTipsActivity extends BaseActivity {

    @BindView(R.id.tips_privacy)
    TextView tips_privacy;
    @BindView(R.id.tips_agree)
    TextView tips_agree;
    @BindView(R.id.tips_disAgree)
    TextView tips_disAgree;

    @Override
    public Object setLayout() {
        return R.layout.activity_warm_tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The spans are applied to a copy of the text as it reads at creation, so the offsets
        // below refer to that string.
        SpannableString spanString = new SpannableString(tips_privacy.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // 隐私协议
                bundle.putString("URL", "https://portal.example:18909/agreement.html");
                bundle.putString("TITLE", "隐私协议");
                WebViewActivity.startActivity(mActivity, bundle);
            }
        };
        // Offsets are character positions with the end excluded: 29 up to 36 here and 37 up to 45
        // below. They must match the layout text; if the text is shorter than 45 characters,
        // setSpan throws IndexOutOfBoundsException and onCreate fails.
        spanString.setSpan(clickableSpan, 29, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range carries both a click span and a color span, so the tappable part is also the
        // colored part.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.common_blue_light));
        spanString.setSpan(colorSpan, 29, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // 用户协议
                bundle.putString("URL", "http://portal.example:18909/user.html");
                bundle.putString("TITLE", "用户协议");
                WebViewActivity.startActivity(mActivity, bundle);
            }
        };
        spanString.setSpan(clickableSpan2, 37, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(mActivity.getResources().getColor(R.color.common_blue_light));
        spanString.setSpan(colorSpan2, 37, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tips_privacy.setText(spanString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan ranges.
        tips_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        tips_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing true makes LauncherActivity skip this screen next time; the next screen
                // is GuideActivity unless "is_guide" has been stored as false.
                AppPrefsUtils.put("is_warm_tips", true);
                // 是否引导页
                Intent intent = AppPrefsUtils.getBoolean("is_guide", true) ?
                        new Intent(mActivity, GuideActivity.class) : new Intent(mActivity, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        tips_disAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores false so the notice appears again on the next launch, then closes all
                // activities AppManager tracks.
                AppPrefsUtils.put("is_warm_tips", false);
                AppManager.getInstance().finishAllActivity();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // After the default back handling, every tracked activity is also closed, the same as the
        // disagree button.
        AppManager.getInstance().finishAllActivity();
    }
}
