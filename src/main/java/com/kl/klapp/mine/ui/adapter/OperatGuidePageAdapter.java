/*
 * Pages a fixed list of prebuilt views in a ViewPager, where each page shows an image downloaded
 * from the URL at the same index in a parallel list. instantiateItem attaches the page view right
 * away and starts a background download through doGet. The decoded bitmap is then applied on the
 * main thread, which switches the page between its image and its error layout and hides the
 * waiting view. The page views themselves serve as the pager's keys.
 */
package com.kl.klapp.mine.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.kl.klapp.mine.R;
import com.jalsalio.baselibrary.widgets.WaitingView;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.interceptors.HttpLoggingInterceptor;
import com.jalsalio.tool.thread.ThreadManager;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OperatGuidePageAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> mViewList;
    private List<String> mImDatas;

    public OperatGuidePageAdapter(Context context, List<View> views, List<String> imDatas) {
        mContext = context;
        mViewList = views;
        mImDatas = imDatas;
    }

    @Override
    public int getCount() {
        // A null view list counts as zero pages. Every position also indexes the URL list, so that
        // list needs at least as many entries.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is ignored, and the view is found again by position.
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        AppLogger.e("instantiateItem: ========" + mImDatas.get(position));
        // download the page image off the main thread, then show it on the main thread
        ThreadManager.getNewThread().execute(new Runnable() {
            @Override
            public void run() {
                // This runs on a worker thread because doGet blocks for up to the client timeouts.
                Response response = doGet(mImDatas.get(position));
                final Bitmap bitmap;
                // A failed request yields null and nothing further happens, so the page keeps
                // whatever it showed while waiting.
                if (response != null) {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    // The stream is fully decoded before the response is closed.
                    response.close();
                    ThreadManager.autoMainThread.execute(new Runnable() {
                        @Override
                        public void run() {
                            View view = mViewList.get(position);
                            SubsamplingScaleImageView scaleImageView = view.findViewById(R.id.imDatas_inage);
                            ScrollView scrollView = view.findViewById(R.id.scroll_view);
                            RelativeLayout layout_error = view.findViewById(R.id.layout_error);
                            WaitingView mWaitingView = view.findViewById(R.id.mWaitingView);
                            // A body that does not decode as an image gives a null bitmap and
                            // shows the error layout.
                            if (bitmap != null) {
                                scrollView.setVisibility(View.VISIBLE);
                                layout_error.setVisibility(View.GONE);
                                mWaitingView.setVisibility(View.GONE);
                                scaleImageView.setImage(ImageSource.bitmap(bitmap));
                            } else {
                                scrollView.setVisibility(View.GONE);
                                layout_error.setVisibility(View.VISIBLE);
                                mWaitingView.setVisibility(View.GONE);
                            }
                            // Removing first means the add never meets a view that already has a
                            // parent, which addView would reject. A page destroyed meanwhile is not
                            // added back.
                            if (mViewList.get(position).getParent() == container) {
                                container.removeView(mViewList.get(position));
                                container.addView(mViewList.get(position));
                            }
                        }
                    });
                }
            }
        });
        // This is the same remove-then-add as in the callback, done synchronously so the page is
        // attached to the pager when this returns.
        container.removeView(mViewList.get(position));
        container.addView(mViewList.get(position));
        // The view doubles as the key, which matches the identity test in isViewFromObject.
        return mViewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Builds a fresh client for each call with 30-second connect, read and write timeouts. It
     * returns the response, or null on an IOException, and the caller owns any non-null response
     * and must close it.
     */
    private Response doGet(String url) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().get().url(url).build();

        Call call = okHttpClient.newCall(request);
        Response response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            AppLogger.e(" ", e);
        }
        return response;
    }
}
