package kl.enjoy.com.klapp.widgets.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalsalio.base.util.dimen.DimenUtil;

import kl.enjoy.com.klapp.R;

/**
 * 底部导航 Tab: 图标和文字随 progress (0 未选中 .. 1 选中) 渐变
 */
public class TabView extends LinearLayout {

    private final ImageView mNormalIv;
    private final ImageView mSelectedIv;
    private final TextView mTitleTv;
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private final int mNormalColor;
    private final int mSelectedColor;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mNormalColor = ContextCompat.getColor(context, R.color.app_tab_text);
        mSelectedColor = ContextCompat.getColor(context, R.color.app_tab_text_selected);

        int size = DimenUtil.dp2px(context, 24);
        FrameLayout icon = new FrameLayout(context);
        mNormalIv = new ImageView(context);
        mSelectedIv = new ImageView(context);
        icon.addView(mNormalIv, new FrameLayout.LayoutParams(size, size));
        icon.addView(mSelectedIv, new FrameLayout.LayoutParams(size, size));
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mTitleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setProgress(0f);
    }

    public void setIconAndText(int normalRes, int selectedRes, String title) {
        mNormalIv.setImageResource(normalRes);
        mSelectedIv.setImageResource(selectedRes);
        mTitleTv.setText(title);
    }

    public void setProgress(float progress) {
        mNormalIv.setAlpha(1 - progress);
        mSelectedIv.setAlpha(progress);
        mTitleTv.setTextColor((int) mEvaluator.evaluate(progress, mNormalColor, mSelectedColor));
    }
}
