/*
 * Title bar view that reads its look from XML attributes, inflates a fixed layout into itself and
 * makes the left icon close the screen. Both constructors go through init, which copies the styled
 * attributes into the fields and then calls initView to apply them to the back icon, title and
 * right-hand text. The fields are read only in that single pass, so changing them later has no
 * effect on what is shown. Tapping the back icon hides the soft keyboard and then finishes the
 * activity.
 */
package com.jalsalio.base.widget.heardbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalio.base.R;

public class HeaderBar extends FrameLayout {

    private boolean mIsShowBack = true;           // 是否显示返回按钮
    private String mTitleText = null;           // 标题
    private String mRightText = null;        // 右边文字的文本

    private int mBackgroundColor = 0;
    private int mTitleTextColor = 0;
    private float mTitleTextSize = 0;
    private int mRightTextColor = 0;
    private float mRightTextSize = 0;
    private Drawable mShowBackImage;  // 返回按钮图片

    public HeaderBar(Context context) {
        super(context);

        init(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    /**
     * Hides the soft keyboard for the activity's window. peekDecorView returns null when the
     * window has no decor view yet, and then nothing happens. Any exception is printed and
     * swallowed, so the back tap still goes on to finish the activity.
     */
    private void closeKeyboard(Activity activity) {
        try {
            View view = activity.getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void init(Context context, AttributeSet attrs) {
        // getBoolean, getColor, getDimensionPixelSize and getInteger below fall back to their
        // second argument when the attribute is unset. getString and getDrawable return null in
        // that case.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar);
        mIsShowBack = a.getBoolean(R.styleable.HeaderBar_isShowBack, true);
        mTitleText = a.getString(R.styleable.HeaderBar_titleTxt);
        mRightText = a.getString(R.styleable.HeaderBar_rightText);
        // Colours are ARGB ints, so the default of -1 is 0xFFFFFFFF, opaque white.
        mTitleTextColor = a.getColor(R.styleable.HeaderBar_titleTextColor, -1);
        // getDimensionPixelSize gives whole pixels, so the 18sp default is cast to int as well. At
        // a scaled density of 2.75 it becomes 49 px (not 49.5), and the sp value is then 17.8
        // rather than 18.
        mTitleTextSize = a.getDimensionPixelSize(R.styleable.HeaderBar_titleTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));

        // setTextSize(float) reads its value as sp, so the pixel size is divided by the scaled
        // density. With a scaled density of 3, the 18sp default is 54 px and goes back to 18.
        mTitleTextSize = mTitleTextSize / context.getResources().getDisplayMetrics().scaledDensity;
        mRightTextColor = a.getColor(R.styleable.HeaderBar_rightTextColor, -1);
        mRightTextSize = a.getDimensionPixelSize(R.styleable.HeaderBar_rightTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mRightTextSize = mRightTextSize / context.getResources().getDisplayMetrics().scaledDensity;
        mBackgroundColor = a.getInteger(R.styleable.HeaderBar_backgroundColor, getResources().getColor(R.color.navigation_bg));
        // Null means no custom image, and initView then uses the built-in left arrow.
        mShowBackImage = a.getDrawable(R.styleable.HeaderBar_isShowBackImage);

        // initView must run after every field above is set because it applies them. The TypedArray
        // is recycled only after that.
        initView(context);

        a.recycle();
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_header_bar, this);
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.mHeaderBarRl);
        ImageView iv = (ImageView) findViewById(R.id.mLeftIv);
        TextView titleTv = (TextView) findViewById(R.id.mTitleTv);
        TextView rightTv = (TextView) findViewById(R.id.mRightTv);
        headerLayout.setBackgroundColor(mBackgroundColor);
        if (mIsShowBack) {
            iv.setVisibility(VISIBLE);
            if (mShowBackImage != null) {
                iv.setImageDrawable(mShowBackImage);
            } else {
                iv.setImageResource(R.drawable.icon_left_arrow);
            }
        } else {
            iv.setVisibility(GONE);
        }

        // Text, colour, size and visibility are set only for a non-empty string. A null or empty
        // attribute leaves the TextView as the layout defines it.
        if (!TextUtils.isEmpty(mTitleText)) {
            titleTv.setText(mTitleText);
            titleTv.setTextColor(mTitleTextColor);
            titleTv.setTextSize(mTitleTextSize);
            titleTv.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(mRightText)) {
            rightTv.setText(mRightText);
            rightTv.setTextColor(mRightTextColor);
            rightTv.setTextSize(mRightTextSize);
            rightTv.setVisibility(VISIBLE);
        }

        // The handler casts the construction context to Activity, so the bar must be built with an
        // Activity context. The keyboard is hidden before finish() is called.
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity) context;
                closeKeyboard(activity);
                activity.finish();
            }
        });
    }


}
