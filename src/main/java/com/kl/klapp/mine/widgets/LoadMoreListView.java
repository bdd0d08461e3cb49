/*
 * A ListView that asks for the next page when the user reaches the end. onScroll records whether
 * the last row is visible. When scrolling goes idle or flings there and no load is pending, the
 * hidden footer is revealed and OnRefreshListener is called once. The caller must then call
 * loadMoreComplete or noMoreComplete, which hide the footer again and clear the pending flag;
 * until then no further load is requested.
 */
package com.kl.klapp.mine.widgets;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.kl.klapp.mine.R;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
	private View footerView;
	private int footerViewHeight;
	private boolean isScrollToBottom;
	/**
	 * Stops repeated callbacks while a page is loading; only loadMoreComplete resets it.
	 */
	private boolean isLoadingMore  = false;
	ProgressBar mProgressBar;
	TextView mTvLoad;

	public LoadMoreListView(Context context) {
		super(context);
		initFooterView();
		setOnScrollListener(this);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooterView();
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener){
		mOnRefreshListener = listener;
	}

	public interface OnRefreshListener{
		void onLoadingMore();
	}

	private OnRefreshListener mOnRefreshListener;

	private void initFooterView(){
		footerView = View.inflate(getContext(), R.layout.layout_footer, null);
		mProgressBar = footerView.findViewById(R.id.progress_bar);
		mTvLoad = footerView.findViewById(R.id.tv_load);
		// measure(0, 0) measures with unspecified size, giving the footer's natural height; a top
		// padding of minus that height collapses it out of sight while it stays attached.
		footerView.measure(0, 0);
		footerViewHeight = footerView.getMeasuredHeight();
		footerView.setPadding(0, -footerViewHeight, 0, 0);
		addFooterView(footerView);
	}

	public void loadMoreComplete(){
		footerView.setPadding(0, -footerViewHeight, 0, 0);
		isLoadingMore = false;
	}

	public void noMoreComplete() {
		loadMoreComplete();

		noMoreComplete(null);
	}

	public void noMoreComplete(String text){

		// Null or empty text falls back to the default message.
		if (TextUtils.isEmpty(text)) text = "没有更多！";

		Snackbar mDotSnackBar = Snackbar.make(footerView, text,
				Snackbar.LENGTH_SHORT);
		View snackbarView = mDotSnackBar.getView();
		TextView messageTextView = snackbarView.findViewById(R.id.snackbar_text);
		messageTextView.setGravity(Gravity.CENTER);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			messageTextView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
		}

		mDotSnackBar.show();

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if ((scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) && isScrollToBottom && !isLoadingMore) {
			isLoadingMore = true;
			footerView.setPadding(0, 0, 0, 0);
			// Selecting position getCount() moves the list to its end so the revealed footer
			// shows.
			setSelection(getCount());
			if (mOnRefreshListener != null) {
				mOnRefreshListener.onLoadingMore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the footer row, so with 20 data rows it is 21 and the flag turns
		// true when position 20 is the last one laid out.
		if (getLastVisiblePosition() == totalItemCount - 1) {
			isScrollToBottom = true;
		} else {
			isScrollToBottom = false;
		}
	}

}
