/*
 * Shows a full-screen floating window holding a Commsmf view and feeds log text into it. init must
 * run first, to keep the context and build the window parameters. show inflates and adds the
 * window once. hide removes it and clears its text. showLogToScreen passes text on only while the
 * view exists, moving to the main thread when called from another thread. All state is static, so
 * there is one window per process.
 */
package com.jalsalio.log.logger;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.jalsalio.log.R;

public class ShowLogUtils {
    private static  WindowManager manager;
    private static  WindowManager.LayoutParams params;
    private static  Context context;
    private static View view;
    private static Commsmf commsmf;
    public static boolean isShow;
    public static void init(Context context) {
        ShowLogUtils.context = context;
        manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // TYPE_SYSTEM_ALERT draws over other apps and requires the overlay permission.
        // FLAG_NOT_FOCUSABLE lets key input go to whatever is beneath.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
    }

    private static View initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_window, null);
        commsmf = view.findViewById(R.id.comm);
        // mutate gives this view its own background drawable, so the alpha change does not reach
        // other views sharing that resource.
        commsmf.getBackground().mutate().setAlpha(125);
        // The first entry shows the value Util.getAvailableSize returns for the external storage
        // path.
        commsmf.addText("创建悬浮框 "+ Util.getAvailableSize(Environment.getExternalStorageDirectory().getAbsolutePath()));
        commsmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commsmf.addText("点击");
                // Tapping the log closes the window, and hide clears the text just added along
                // with the rest.
                hide();
            }
        });
        return view;
    }

    private static void clearScreen(){
        if(commsmf!=null) commsmf.clear();
    }

    public static void hide(){
        isShow=false;
        if (view != null) {
            // removeView gets the same view added in show. Nulling commsmf and view makes later
            // messages drop and lets show build a fresh window.
            manager.removeView(view);
            clearScreen();
            commsmf=null;
            view=null;
        }
    }

    public static void show() {
        isShow =true;
        // A second show while the window is up only sets isShow.
        if (view != null) return;
        view = initView();
        manager.addView(view, params);
    }

    public static void showLogToScreen(final String message){
        // The local copy keeps the null check and the post on one object even if hide runs
        // meanwhile. The posted task re-reads commsmf because the window may be gone by the time
        // it runs.
        final Commsmf current = commsmf;
        if(current!=null) {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {//主线程
                commsmf.addText(message);
            } else {
                current.post(() -> {
                    if(commsmf!=null)
                        commsmf.addText(message);
                });
            }
        }
    }

}
