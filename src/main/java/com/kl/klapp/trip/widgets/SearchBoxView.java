/*
 * A search bar made of an optional left label, a text field, a right label and a background
 * container, configured from XML attributes. It reports taps and typed text to one listener. Every
 * constructor first inflates the layout and binds the child fields, then applies the attributes,
 * then attaches the text watcher. That order must hold, because both the attributes and the
 * watcher use the bound views. Each change to the field's text is passed on as the full current
 * text, while taps on the three children go to the click callbacks.
 */
package com.kl.klapp.trip.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kl.klapp.trip.R;
import com.jalsalio.log.AppLogger;

public class SearchBoxView extends RelativeLayout {

    /**
     * These fields hold the values read in initAttrs, and some setters below overwrite them so
     * they match what is shown.
     */
    private String mLeftTextText = null;
    private int mLeftTextColor;
    private String mRightTextText = null;
    private int mRightTextColor;
    private Drawable mRightTextwBg;
    private Drawable mSearchViewBg;
    /**
     * Latest full text of the search field, rewritten on every change.
     */
    private String mSerachLocation;
    @BindView(R.id.mViewBg)
    LinearLayout mViewBg;
    @BindView(R.id.mLeftTv)
    TextView mLeftTv;
    @BindView(R.id.mSearchEdt)
    EditText mSearchEdt;
    @BindView(R.id.mRightTv)
    TextView mRightTv;

    public SearchBoxView(Context context) {
        super(context);
        AppLogger.d("SearchBoxView:1 ");
        init(context, null);
    }

    public SearchBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppLogger.d("SearchBoxView:2 ");
        init(context, attrs);
    }

    public SearchBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppLogger.d("SearchBoxView:3 ");
        init(context, attrs);
    }

    public SearchBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        AppLogger.d("SearchBoxView:4 ");
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_box, this, true);
        ButterKnife.bind(this, view);
        initAttrs(context, attrs);
        initListener();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchBoxViewAttrs);
        if (a == null) {
            return;
        }
        // When isShowLeft is absent, the left label is set to GONE and takes no space.
        boolean isShowLeft = a.getBoolean(R.styleable.SearchBoxViewAttrs_isShowLeft, false);
        mLeftTextText = a.getString(R.styleable.SearchBoxViewAttrs_leftText);
        // Both label colors fall back to common_white when their attribute is missing.
        mLeftTextColor = a.getColor(R.styleable.SearchBoxViewAttrs_leftTextColor, getResources().getColor(R.color.common_white));

        mRightTextText = a.getString(R.styleable.SearchBoxViewAttrs_rightText_SearchBoxViewAttrs);
        mRightTextColor = a.getColor(R.styleable.SearchBoxViewAttrs_rightTextColor_SearchBoxViewAttrs, getResources().getColor(R.color.common_white));
        // This is null when the attribute is missing, and the right label's setBackground below
        // still applies it, removing any background the layout gave the label.
        mRightTextwBg = a.getDrawable(R.styleable.SearchBoxViewAttrs_rightTextBg_SearchBoxViewAttrs);

        // Unlike the right label's drawable, this one replaces the search field's background only
        // when present, so otherwise the layout's own background stays.
        mSearchViewBg = a.getDrawable(R.styleable.SearchBoxViewAttrs_search_view_background);
        a.getResourceId(R.styleable.SearchBoxViewAttrs_search_view_background, -1);
        int bg_color = a.getColor(R.styleable.SearchBoxViewAttrs_view_background, getResources().getColor(R.color.navigation_bg));

        if (isShowLeft) {
            mLeftTv.setVisibility(View.VISIBLE);
        } else {
            mLeftTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mLeftTextText)) {
            mLeftTv.setText(mLeftTextText);
        }
        mLeftTv.setTextColor(mLeftTextColor);

        if (!TextUtils.isEmpty(mRightTextText)) {
            mRightTv.setText(mRightTextText);
        }
        mRightTv.setTextColor(mRightTextColor);
        mRightTv.setBackground(mRightTextwBg);

        if (mSearchViewBg != null) {
            mSearchEdt.setBackground(mSearchViewBg);
        }
        mViewBg.setBackgroundColor(bg_color);
        // The TypedArray is recycled only after every value has been read and applied.
        a.recycle();
    }

    private void initListener() {
        mSearchEdt.addTextChangedListener(new SearchWatch());
    }

    /**
     * Forwards each change of the search text, whether typed or set in code, and keeps the cursor
     * at the end.
     */
    private class SearchWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mSerachLocation = s.toString();
            // Moves the cursor after the last character, for example to 4 for "road", so text set
            // from code does not leave the caret at the start.
            mSearchEdt.setSelection(mSearchEdt.getText().toString().length());
            if (mSearchBoxViewOnClickListener != null) {
                mSearchBoxViewOnClickListener.onSearchInputString(mSerachLocation);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Callbacks for taps on the left label, search field and right label, plus the current text
     * after each change.
     */
    public interface SearchBoxViewOnClickListeer {
        void onClickLeft();

        void onClickEdt();

        void onClickRight();

        void onSearchInputString(String value);
    }

    private SearchBoxViewOnClickListeer mSearchBoxViewOnClickListener;

    public void setSearchBoxViewOnClickListener(SearchBoxViewOnClickListeer searchBoxViewOnClickListeer) {
        mSearchBoxViewOnClickListener = searchBoxViewOnClickListeer;
    }

    @OnClick({R.id.mLeftTv, R.id.mSearchEdt, R.id.mRightTv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mLeftTv) {
            if (mSearchBoxViewOnClickListener != null) {
                mSearchBoxViewOnClickListener.onClickLeft();
            }
        } else if (id == R.id.mSearchEdt) {
            if (mSearchBoxViewOnClickListener != null) {
                mSearchBoxViewOnClickListener.onClickEdt();
            }
        } else if (id == R.id.mRightTv) {
            if (mSearchBoxViewOnClickListener != null) {
                mSearchBoxViewOnClickListener.onClickRight();
            }
        }
    }

    public void setCity(String city) {
        // Null or empty city keeps the current label.
        if (TextUtils.isEmpty(city)) return;
        mLeftTv.setText(city);
    }

    /**
     * Input type TYPE_NULL stops keyboard input, but the field stays tappable, so it can act as a
     * button that fires onClickEdt.
     */
    public void setInputTypeHide() {
        mSearchEdt.clearFocus();
        mSearchEdt.setInputType(InputType.TYPE_NULL);
    }

    public void setLocationCity(String city) {
        // Unlike setCity, this applies the value even when empty and also records it in
        // mLeftTextText.
        mLeftTextText = city;
        mLeftTv.setText(city);
    }

    public void setLocationTextColor(int color) {
        mLeftTextColor = color;
        mLeftTv.setTextColor(color);
    }

    /**
     * Unlike the attribute path, this applies a null drawable too, removing the field's
     * background.
     */
    public void setSerachViewBg(Drawable drawable) {
        mSearchViewBg = drawable;
        mSearchEdt.setBackground(drawable);
    }

}
