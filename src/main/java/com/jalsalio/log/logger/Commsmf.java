/*
 * A View that stacks text entries from the bottom up, newest at the bottom, as a translucent
 * on-screen log. addText stores the text and requests a redraw. onDraw renders each entry once
 * into a cached bitmap and draws entries upward until the space runs out, then frees and removes
 * the older ones. clear() recycles every cached bitmap and empties the list.
 */
package com.jalsalio.log.logger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class Commsmf extends View {
    private static final String TAG = "Commsmf";
    private ArrayList<DrawText> texts = new ArrayList<DrawText>();
    private TextPaint paint;
    private int viewWidth, viewHeight;
    /**
     * This is the gap in pixels left between stacked entries.
     */
    private int spacingLine = 5;

    public Commsmf(Context context) {
        super(context);
        init();
    }

    public Commsmf(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Commsmf(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Alpha 125 out of 255 makes the text about half transparent. Text size 14 is in raw
        // pixels.
        paint.setAlpha(125);
        paint.setTextSize(14);
    }

    public void addText(String txt) {
        // Null or blank text is ignored, so no empty entries are stored.
        if (txt == null || txt.trim().length() == 0)
            return;
        DrawText _dText = new DrawText();
        _dText.txt = txt;
        texts.add(_dText);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // viewHeight is reused during this pass as the running top edge for the next entry.
        viewHeight = getHeight();
        viewWidth = getWidth();

        for (int i = texts.size() - 1; i >= 0; i--) {
            DrawText _dt = texts.get(i);
            // Once the running edge is 0 or below, each older entry is removed. For example, in a
            // 100px view with 40px entries, the first entry drawn (the newest) goes at 60, the
            // next at 15, the third at -30 (partly clipped), and the fourth is removed.
            if (viewHeight > 0) {
                if (_dt.bitmap == null) {
                    StaticLayout mTextLayout = new StaticLayout(_dt.txt, paint, viewWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    // The height comes from the wrapped layout, so long text spans several lines
                    // in one bitmap. ARGB_4444 uses half the memory of ARGB_8888.
                    Bitmap bitmap = Bitmap.createBitmap(viewWidth, mTextLayout.getHeight(), Bitmap.Config.ARGB_4444);

                    mTextLayout.draw(new Canvas(bitmap));
                    _dt.bitmap = bitmap;
                }
                viewHeight -= _dt.bitmap.getHeight();
                canvas.drawBitmap(_dt.bitmap, 0, viewHeight, paint);
                viewHeight -= spacingLine;
            } else {
                if (_dt.bitmap != null) {
                    _dt.bitmap.recycle();
                }
                _dt.bitmap = null;
                _dt.txt = null;
                // Removing while walking backwards leaves lower indices unchanged, so the loop
                // still visits every remaining entry.
                texts.remove(_dt);
            }
        }
    }


    public void clear() {
        // Each cached bitmap is recycled before its entry is dropped, so its pixel memory is freed
        // at once.
        for (int i = texts.size() - 1; i >= 0; i--) {
            if (texts.get(i).bitmap != null) {
                texts.get(i).bitmap.recycle();
                texts.get(i).bitmap = null;
            }
            texts.remove(i);
        }
        texts.clear();
    }

    class DrawText {
        String txt;
        Bitmap bitmap;
    }
}
