/*
 * Custom title bar built on FrameLayout. init reads the HeaderBar styleable attributes into
 * fields, then initView inflates view_header_bar and applies them, and only then is the TypedArray
 * recycled. By default the back icon is shown, and the title and right texts are white at 18sp and
 * 16sp. Tapping the left icon hides the soft keyboard and finishes the hosting activity, so the
 * view's context must be an Activity.
 */
package com.jalsalio.baselibrary.widgets.heardbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalsalio.base.R

class HeaderBarK @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Defaults to true, so the back icon shows unless the attribute turns it off.
     */
    private var mIsShowBack = true
    private var mTitleText: String? = null
    private var mRightText: String? = null
    private var mTitleTextColor: Int = 0
    /**
     * Stored in sp, not px, because it is assigned directly to TextView.textSize.
     */
    private var mTitleTextSize = 0f
    private var mRightTextColor: Int = 0

    private var mRightTextSize = 0f
    private var mBackgroundColor: Int = 0
    private var mShowBackImage: Drawable? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar)
        mIsShowBack = array.getBoolean(R.styleable.HeaderBar_isShowBack, true)
        mTitleText = array.getString(R.styleable.HeaderBar_titleTxt)
        mRightText = array.getString(R.styleable.HeaderBar_rightText)
        mTitleTextColor = array.getColor(R.styleable.HeaderBar_titleTextColor, Color.WHITE)
        // Read in pixels, then divided by scaledDensity because TextView.textSize expects sp. Example:
        // default 18sp at density 2 and font scale 1 gives 36px, then 18f.
        mTitleTextSize = array.getDimensionPixelSize(
            R.styleable.HeaderBar_titleTextSize,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                18f,
                resources.displayMetrics
            ).toInt()
        ).toFloat() / resources.displayMetrics.scaledDensity
        mRightTextColor = array.getColor(R.styleable.HeaderBar_rightTextColor, Color.WHITE)
        // Uses the same px-to-sp conversion as the title size, but with a 16sp default. For
        // example, 16sp at scaledDensity 3 gives 48px and then 16f.
        mRightTextSize = array.getDimensionPixelSize(
            R.styleable.HeaderBar_rightTextSize, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                16f,
                resources.displayMetrics
            ).toInt()
        ).toFloat() / resources.displayMetrics.scaledDensity
        // Read with getInteger, and falls back to the navigation_bg colour resource when the
        // attribute is absent.
        mBackgroundColor =
            array.getInteger(R.styleable.HeaderBar_backgroundColor, resources.getColor(R.color.navigation_bg))
        // Null when the attribute is unset, and initView then uses icon_left_arrow instead.
        mShowBackImage = array.getDrawable(R.styleable.HeaderBar_isShowBackImage)
        initView(context)
        // Recycled after initView, which reads only the copied fields and not the array.
        array.recycle()
    }

    private fun closeKeyboard(activity: Activity) {
        try {
            // peekDecorView returns null if the decor view is not created yet, and then there is
            // no window token to hide the keyboard from.
            val view = activity.window.peekDecorView()
            if (view != null) {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
        } catch (ex: Exception) {
            // Any failure is only printed, so the back action still finishes the activity.
            ex.printStackTrace()
        }

    }

    private fun initView(context: Context) {
        // Inflates the layout into this FrameLayout, which is why the findViewById calls below
        // find its children.
        View.inflate(context, R.layout.view_header_bar, this)
        val mHeaderBarRl = findViewById<View>(R.id.mHeaderBarRl) as RelativeLayout
        val mLeftIv = findViewById<View>(R.id.mLeftIv) as ImageView
        val mTitleTv = findViewById<View>(R.id.mTitleTv) as TextView
        val mRightTv = findViewById<View>(R.id.mRightTv) as TextView

        // 设置背景色
        mHeaderBarRl.setBackgroundColor(mBackgroundColor)
        if (mIsShowBack) {
            mLeftIv.visibility = View.VISIBLE
            if (mShowBackImage != null) {
                mLeftIv.setImageDrawable(mShowBackImage)
            } else {
                mLeftIv.setImageResource(R.drawable.icon_left_arrow)
            }
        } else {
            mLeftIv.visibility = View.GONE
        }
        // 设置title
        if (mTitleText != null) {
            // The title is set for any non-null text, even an empty string.
            mTitleTv.text = mTitleText
            mTitleTv.setTextColor(mTitleTextColor)
            mTitleTv.textSize = mTitleTextSize
            mTitleTv.visibility = View.VISIBLE
        }

        // 设置右侧按钮
        if (!TextUtils.isEmpty(mRightText)) {
            // Unlike the title, the right text needs a non-empty value, so an empty attribute
            // leaves this view in its layout state.
            mRightTv.text = mRightText
            mRightTv.setTextColor(mRightTextColor)
            mRightTv.textSize = mRightTextSize
            mRightTv.visibility = View.VISIBLE
        }

        mLeftIv.setOnClickListener {
            // Throws ClassCastException when the view was inflated with a non-Activity context,
            // such as a ContextThemeWrapper.
            val activity = context as Activity
            closeKeyboard(activity)
            activity.finish()
        }

    }
}
