/*
 * Compound search bar that inflates view_search into itself and binds its icon, text field and
 * finish label through ButterKnife. Clicks on the icon and label, and text changes, are forwarded
 * to one optional OnSearchViewListener. Until a listener is set, events are dropped, because every
 * callback checks it for null. Accessors let callers set the finish label, hint and text, and read
 * the trimmed text.
 */
package com.kl.klapp.trip.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kl.klapp.trip.R;

public class SearchView extends RelativeLayout {

    @BindView(R.id.mSearchIv)
    ImageView mSearchIv;
    @BindView(R.id.mSearchEdt)
    EditText mSearchEdt;
    @BindView(R.id.mFinishTv)
    TextView mFinishTv;
    private OnSearchViewListener mOnSearchViewListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes this view the parent. bind must run after inflation so the
        // fields are set before initListener uses mSearchEdt.
        View view = LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        ButterKnife.bind(this,view);
        initListener();
    }

    private void initListener(){
        mSearchEdt.addTextChangedListener(new SearchWatcher());
    }

    @OnClick({R.id.mSearchIv, R.id.mFinishTv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mSearchIv) {
            if (mOnSearchViewListener != null){
                mOnSearchViewListener.onClickSearch();
            }
        } else if (id == R.id.mFinishTv) {
            if (mOnSearchViewListener != null){
                mOnSearchViewListener.onClickFinish();
            }
        }
    }

    /**
     * Forwards onTextChanged with the current text and afterTextChanged with the Editable;
     * beforeTextChanged does nothing.
     */
    private class SearchWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mOnSearchViewListener != null){
                mOnSearchViewListener.onTextChanged(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mOnSearchViewListener != null){
                mOnSearchViewListener.onAfterTextChange(s);
            }
        }
    }

    /**
     * Only one listener is held: a new one replaces the old, and null stops forwarding.
     */
    public void setOnSearchViewListener(OnSearchViewListener onSearchViewListener) {
        mOnSearchViewListener = onSearchViewListener;
    }

    public interface OnSearchViewListener{

        void onClickFinish();

        void onClickSearch();

        void onTextChanged(CharSequence s);

        void onAfterTextChange(CharSequence s);
    }

    public void setFinishTvTitle(CharSequence title){
        mFinishTv.setText(title);
    }

    /**
     * Returns the label text with surrounding whitespace trimmed.
     */
    public String getFinishTvTitle(){
        return mFinishTv.getText().toString().trim();
    }

    public void setEtHint(String hint){
        // A null or empty hint leaves the current hint unchanged.
        if (!TextUtils.isEmpty(hint)){
            mSearchEdt.setHint(hint);
        }
    }

    public void setEtText(String text){
        // null is ignored, but an empty string clears the text, which also notifies the watcher.
        if (text != null){
            mSearchEdt.setText(text);
        }
    }

    public String getEtText(){
        return mSearchEdt.getText().toString().trim();
    }

    /**
     * Returns the bound field itself, for callers that need more than text access.
     */
    public EditText getEt(){
        return mSearchEdt;
    }

}
