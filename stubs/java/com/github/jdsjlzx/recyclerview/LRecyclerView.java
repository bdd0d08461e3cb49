// Stand-in for LRecyclerView (com.github.jdsjlzx): LuRecyclerView plus a pull-to-refresh header
// (drag down at the top past a threshold and let go, or call refresh()).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.R;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends LuRecyclerView {
    private final TextView mRefreshHeader;
    private final int mRefreshHeight;
    private boolean mPullRefreshEnabled = true;
    private OnRefreshListener mRefreshListener;
    private boolean mRefreshing;
    private float mLastY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = new TextView(context);
        mRefreshHeader.setGravity(Gravity.CENTER);
        mRefreshHeader.setText(R.string.lrv_header_pull);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    void attachParts() {
        if (getWrapAdapter() != null) {
            getWrapAdapter().mRefreshHeader = mPullRefreshEnabled ? mRefreshHeader : null;
        }
        super.attachParts();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        attachParts();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** The stand-in's header is text only, so there is no spinner style to choose. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Shows the refreshing header at the top and asks the listener for fresh data. */
    public void refresh() {
        if (!mPullRefreshEnabled || mRefreshListener == null || mRefreshing) {
            return;
        }
        mRefreshing = true;
        setHeaderHeight(mRefreshHeight);
        mRefreshHeader.setText(R.string.lrv_header_refreshing);
        scrollToPosition(0);
        mRefreshListener.onRefresh();
    }

    @Override
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderHeight(0);
            mRefreshHeader.setText(R.string.lrv_header_pull);
        }
        super.refreshComplete(pageSize);
    }

    @Override
    protected boolean isRefreshing() {
        return mRefreshing;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        mRefreshHeader.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mPullRefreshEnabled || mRefreshing || getWrapAdapter() == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = e.getRawY();
                }
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                int height = mRefreshHeader.getLayoutParams().height;
                if (!canScrollVertically(-1) && (dy > 0 || height > 0)) {
                    setHeaderHeight(height + (int) (dy / 2));
                    mRefreshHeader.setText(height >= mRefreshHeight ? R.string.lrv_header_release : R.string.lrv_header_pull);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mRefreshHeader.getLayoutParams().height >= mRefreshHeight) {
                    refresh();
                } else {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
