/*
 * Builds a title bar from a bundled layout: attributes from the TopBar styleable are read into
 * fields, then the layout is inflated into this view. Those values are applied to a back icon, a
 * title and a right-hand text. Clicks on the back icon and the right text both go through onClick,
 * which matches the view id and forwards to the single listener set by setClickListener. Getters
 * hand out the inner views so callers can restyle them after construction.
 */
package com.jalsalio.baselibrary.widgets.heardbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsalio.baselibrary.R;

/**
 * 描述：自定义TitleBar
 */
public class TopBarView extends RelativeLayout implements View.OnClickListener {

    // 标题
    private String titleTextStr;

    // 标题颜色
    private int titleTextColor;

    // 标题大小
    private int titleTextSize;

    // 左侧按钮图片
    private Drawable leftImage;

    // 右侧文字
    private String rightTextStr;

    /**
     * Child views are looked up by id after inflation; they stay null until initView runs from the
     * constructor.
     */
    private ImageView mBackIv;
    private TextView mTitleTv;
    private TextView mRightTv;
    private RelativeLayout mRootView;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The getIndex loop only visits attributes actually present in XML, so fields for absent
        // attributes keep their Java defaults of null or 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        int indexCount = ta.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.TopBar_titleText) {
                titleTextStr = ta.getString(R.styleable.TopBar_titleText);
            } else if (attr == R.styleable.TopBar_titleColor) {
                titleTextColor = ta.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.TopBar_titleSize) {
                // Returns pixels already scaled from the XML unit, e.g. 18sp at density 2 and font
                // scale 1 gives 36; the 12sp fallback is used only when the value cannot be
                // resolved.
                titleTextSize = ta.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.TopBar_leftBtn) {
                // 取值
                leftImage = ta.getDrawable(R.styleable.TopBar_leftBtn);
            } else if (attr == R.styleable.TopBar_rightBtn) {
                rightTextStr = ta.getString(R.styleable.TopBar_rightBtn);
            }
        }
        // The fields are read before inflation because initView applies them at once; the
        // TypedArray is recycled only afterwards.
        initView(context);
        ta.recycle();
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout is added to this RelativeLayout and inflate
        // returns this view, so the lookups below search its new children.
        View view = inflater.inflate(R.layout.view_topbar, this, true);
        mRootView = view.findViewById(R.id.rootView);
        mBackIv = view.findViewById(R.id.back_image);
        mTitleTv = view.findViewById(R.id.text_title);
        mRightTv = view.findViewById(R.id.right_text);

        // 初始化数值
        mBackIv.setOnClickListener(this);
        // Both children share this view as their listener; onClick tells them apart by id.
        mRightTv.setOnClickListener(this);

        if (leftImage != null) {
            mBackIv.setImageDrawable(leftImage);
        }

        if (rightTextStr != null) {
            mRightTv.setText(rightTextStr);
        }

        if (titleTextStr != null) {
            mTitleTv.setText(titleTextStr);
            // Size and colour are applied only when a title is given; the size is set in pixels so
            // the sp scaling already done by getDimensionPixelSize is not applied twice.
            if (titleTextSize > 0) {
                mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            // Zero doubles as "not set", so a colour value of 0 in XML leaves the layout's own
            // colour in place.
            if (titleTextColor != 0) {
                mTitleTv.setTextColor(titleTextColor);
            }
        }
    }

    /**
     * 获取根布局视图
     *
     * @return 根布局视图
     */
    @Override
    public RelativeLayout getRootView(){
        // Overrides View.getRootView to return the layout's inner root container rather than the
        // top of the window hierarchy.
        return mRootView;
    }

    /**
     * 获取返回图标视图
     *
     * @return 返回图标视图
     */
    public ImageView getBackView(){
        return mBackIv;
    }

    /**
     * 获取标题视图
     *
     * @return 标题视图
     */
    public TextView getTitleView(){
        return mTitleTv;
    }

    /**
     * 获取右侧文字视图
     *
     * @return 右侧文字视图
     */
    public TextView getRightView(){
        return mRightTv;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title){
        this.mTitleTv.setText(title);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // If no listener is set, both clicks are ignored.
        int id = v.getId();
        if (id == R.id.back_image) {
            // 返回按钮事件
            if (onTitleBarClickListener != null) {
                onTitleBarClickListener.onBackClick();
            }
        } else if (id == R.id.right_text) {
            // 右侧按钮事件
            if (onTitleBarClickListener != null) {
                onTitleBarClickListener.onRightClick();
            }
        }
    }

    /**
     * 接口：专门用来监听TitleBar按钮的点击事件
     */
    public interface onTitleBarClickListener {
        /**
         * 返回点击
         */
        void onBackClick();

        /**
         * 右侧点击
         */
        void onRightClick();
    }

    private onTitleBarClickListener onTitleBarClickListener;

    public void setClickListener(TopBarView.onTitleBarClickListener listener) {
        this.onTitleBarClickListener = listener;
    }
}
