/*
 * Extends the library's pull-to-refresh arrow header. When attached to a window, it reads the
 * parent's private status TextView by reflection and turns its text white.
 */
package com.jalsalio.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;

import java.lang.reflect.Field;

public class HeadView extends ArrowRefreshHeader {
    public HeadView(Context context) {
        super(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 利用反射机制，实现动态修改ArrowRefreshView中的状态文本颜色功能。
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // For a HeadView instance this is ArrowRefreshHeader; a subclass of HeadView would find no
        // such field and end up in the catch.
        Class superClass = this.getClass().getSuperclass();
        try {
            Field field = superClass.getDeclaredField("mStatusTextView");
            // Needed because the field is private in the library class.
            field.setAccessible(true);
            TextView tv = (TextView) field.get(this);
            tv.setTextColor(Color.parseColor("#ffffff"));
        } catch(NoSuchFieldException | IllegalAccessException ex) {
            // On failure the error is only logged, and the header keeps its default text colour.
            ex.printStackTrace();
            Log.e("zbv_error", "fetch mStatusTextView exception", ex);
        }
    }
}
