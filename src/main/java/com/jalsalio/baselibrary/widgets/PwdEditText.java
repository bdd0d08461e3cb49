/*
 * EditText that paints six password slots over its own area and a dot for each entered character.
 * onTextChanged stores the trimmed text length and requests a redraw. onDraw covers the view in
 * white, lays out six boxes or six underlines depending on type, then draws that many dots. When
 * the trimmed length becomes exactly six, the registered listener receives the trimmed text.
 */
package com.jalsalio.baselibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalsalio.base.util.dimen.DimenUtil;
import com.jalsalio.baselibrary.R;
import com.jalsalio.log.AppLogger;

public class PwdEditText extends AppCompatEditText {
    private Context mContext;
    /**
     * 1 draws outlined boxes and any other value draws underlines; the two-argument constructor
     * reads it from the PwdEditText_type attribute.
     */
    private int type = 1;
    private int mInputLength;

    private final int PWD_LENGTH = 6;
    public int interval = 0;
    /**
     * Number of gaps between the six slots, used in the slot width formula in onDraw.
     */
    private final int PWD_SIZE = 5;

    //密码画笔
    private Paint mPwdPaint;
    //矩形画笔
    private Paint mRectPaint;
    private Rect mRect;
    //定义一个输入完成监听器
    private OnInputFinishListener mOnInputFinishListener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        type = typedArray.getInteger(R.styleable.PwdEditText_type, 1);
        typedArray.recycle();
        init();
    }

    /**
     * This constructor reads no styled attributes, so type stays 1 until setType is called.
     */
    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mPwdPaint = new Paint();
        mPwdPaint.setColor(Color.BLACK);
        mPwdPaint.setStyle(Paint.Style.FILL);
        mPwdPaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(Color.LTGRAY);
        mRectPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();

        //边框背景
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Filling the whole view in white after super.onDraw hides the text the EditText drew,
        // leaving only the slots and dots.
        canvas.drawRect(0, 0, width, height, paint);

        if (interval == 0 && type == 2) {
            // 划线样式未设置间隙时使用默认间隙
            interval = 20;
        }
        // 计算矩形宽度 (控件宽度-密码框间隙)/6个密码框
        int rectWidth = (width - interval * PWD_SIZE) / PWD_LENGTH;

        AppLogger.d("onDraw: width px is " + width + ",height px is " + height + " width dp id " + DimenUtil.px2dp(mContext, width) + " interval is " + interval + ",rectWidth is " + rectWidth);

        // Example: width 600 with type 1 and interval 0 gives rectWidth 600/6 = 100 and slots at x
        // 0, 100, ... 500; with type 2 the default interval 20 gives (600 - 100)/6 = 83 and slots
        // at 0, 103, 206 and so on.
        int startX;
        int endX;
        int endY;
        //绘制6个方框
        for (int i = 0; i < PWD_LENGTH; i++) {
            startX = (rectWidth + interval) * i;
            endX = startX + rectWidth;
            // Top 2 and bottom height-2 keep the stroke inside the view edges.
            endY = height - 2;
            mRect = new Rect(startX, 2, endX, endY);
            if (type == 1) {
                canvas.drawRect(mRect, mRectPaint);
            } else {
                // 底部划线
                canvas.drawLine(startX, endY, endX, endY, mRectPaint);
            }
        }
        //绘制密码
        for (int i = 0; i < mInputLength; i++) {
            //每个矩形的中心点X坐标
            int cX = i * (rectWidth + interval) + rectWidth / 2;
            //每个矩形的中心点Y坐标
            int cY = height / 2;
            // Each dot has a fixed 5 px radius, at its slot's horizontal center and the view's
            // vertical center; with rectWidth 100 the first dot sits at x 50.
            canvas.drawCircle(cX, cY, 5, mPwdPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Trimmed, so leading or trailing spaces are not counted as entered characters.
        String inputStr = text.toString().trim();
        AppLogger.d("onTextChanged: input length is " + inputStr.length());
        mInputLength = inputStr.length();
        invalidate();

        // Fires each time the trimmed length becomes exactly 6; longer input does not fire.
        if (mInputLength == 6) {
            if (mOnInputFinishListener != null) {
                mOnInputFinishListener.onInputFinish(inputStr);
            }
        }
    }

    //输入完成回调
    public interface OnInputFinishListener {
        void onInputFinish(String input);
    }

    //设置输入完成监听器
    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.mOnInputFinishListener = onInputFinishListener;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setType(int type) {
        this.type = type;
    }
}
