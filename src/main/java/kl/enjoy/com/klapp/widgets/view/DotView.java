package kl.enjoy.com.klapp.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 引导页指示点: 普通点和选中点随 progress (0 .. 1) 渐变
 */
public class DotView extends FrameLayout {

    private final ImageView mNormalIv;
    private final ImageView mSelectedIv;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNormalIv = new ImageView(context);
        mSelectedIv = new ImageView(context);
        addView(mNormalIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSelectedIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setProgress(0f);
    }

    public void setIconAndText(int normalRes, int selectedRes) {
        mNormalIv.setImageResource(normalRes);
        mSelectedIv.setImageResource(selectedRes);
    }

    public void setProgress(float progress) {
        mNormalIv.setAlpha(1 - progress);
        mSelectedIv.setAlpha(progress);
    }
}
