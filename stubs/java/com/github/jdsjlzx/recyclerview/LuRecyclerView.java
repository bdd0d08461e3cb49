// Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView with a load-more footer (loading,
// no more, network error) that asks its listener for the next page when scrolled to the end.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.R;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;

public class LuRecyclerView extends RecyclerView {
    private LRecyclerViewAdapter mWrapAdapter;
    private boolean mLoadMoreEnabled = true;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private boolean mNoMore;
    private final FrameLayout mFooter;
    private final View mFooterContent;
    private final View mFooterProgress;
    private final TextView mFooterText;

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mFooter = new FrameLayout(context);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterContent = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview_footer_loading, mFooter, false);
        mFooter.addView(mFooterContent);
        mFooterProgress = mFooterContent.findViewById(R.id.lrv_footer_progress);
        mFooterText = mFooterContent.findViewById(R.id.lrv_footer_text);
        showFooter(0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        attachParts();
        super.setAdapter(adapter);
    }

    /** Gives the wrapper adapter the rows this list adds around the data. */
    void attachParts() {
        if (mWrapAdapter != null) {
            mWrapAdapter.mLoadMoreFooter = mLoadMoreEnabled ? mFooter : null;
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    LRecyclerViewAdapter getWrapAdapter() {
        return mWrapAdapter;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        attachParts();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Ends a refresh or a page load. pageSize is the rows a page asks for; the end of the data is
     * what the screen reports through setNoMore. A finished refresh (no page load running) starts
     * the list over, so paging is possible again.
     */
    public void refreshComplete(int pageSize) {
        if (!mLoading) {
            mNoMore = false;
        }
        mLoading = false;
        showFooter(mNoMore ? R.string.lrv_footer_no_more : 0);
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoading = false;
        showFooter(noMore ? R.string.lrv_footer_no_more : 0);
    }

    /** Shows the network-error footer; a tap on it shows loading and asks the listener to reload. */
    public void setOnNetWorkErrorListener(final OnNetWorkErrorListener listener) {
        mLoading = false;
        showFooter(R.string.lrv_footer_network_error);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mFooter.setOnClickListener(null);
                mLoading = true;
                showFooter(R.string.lrv_footer_loading);
                listener.reload();
            }
        });
    }

    protected boolean isRefreshing() {
        return false;
    }

    /** text 0 hides the footer's content (the footer row then has no height). */
    private void showFooter(int text) {
        mFooterContent.setVisibility(text == 0 ? View.GONE : View.VISIBLE);
        mFooterProgress.setVisibility(text == R.string.lrv_footer_loading ? View.VISIBLE : View.GONE);
        if (text != 0) {
            mFooterText.setText(text);
        }
        if (text != R.string.lrv_footer_network_error) {
            mFooter.setOnClickListener(null);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled || mLoading || mNoMore
                || isRefreshing() || !(getLayoutManager() instanceof LinearLayoutManager) || mWrapAdapter == null) {
            return;
        }
        // the last data row is in view (the footer after it has no height until it shows)
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= mWrapAdapter.getItemCount() - 2) {
            mLoading = true;
            showFooter(R.string.lrv_footer_loading);
            mLoadMoreListener.onLoadMore();
        }
    }
}
