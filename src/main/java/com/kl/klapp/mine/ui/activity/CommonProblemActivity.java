/*
 * Shows the common-problems list. onCreate asks the presenter for FAQ entries, and the presenter
 * reports back through onFaqResult, which hands them to initAdapter. That method either builds a
 * CommonProblemAdapter for the ListView or reveals the empty view. injectComponent wires the
 * presenter and this view together, and the request in onCreate depends on that having already
 * happened.
 */
package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.kl.klapp.mine.presenter.FaqPresenter;
import com.kl.klapp.mine.presenter.view.FaqView;
import com.kl.klapp.mine.ui.adapter.CommonProblemAdapter;
import com.jalsalio.baselibrary.bean.PromptTextBean;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;
import com.jalsalio.tool.collect.CollectionUtils;

import java.util.List;

public class CommonProblemActivity extends BaseMvpActivity<FaqPresenter> implements FaqView {

    @BindView(R2.id.mListView)
    ListView mListView;
    @BindView(R2.id.mEmptyView)
    View mEmptyView;

    @Override
    public Object setLayout() {
        return R.layout.fragment_common_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs mPresenter to be non-null already, so injectComponent must have run before
        // this line, or the call throws a NullPointerException.
        mPresenter.getFaq("1","");
    }

    private void initAdapter(List<PromptTextBean> promptTextList){
        // For a null or empty list, only the empty view is shown, and the list keeps whatever
        // visibility and adapter it had before.
        if (CollectionUtils.isEmpty(promptTextList)){
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        CommonProblemAdapter adapter = new CommonProblemAdapter(this,promptTextList);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onFaqResult(List<? extends PromptTextBean> promptTextBean) {
        // The raw cast lets a List<? extends PromptTextBean> pass where List<PromptTextBean> is
        // expected; the list is only read here.
        initAdapter((List) promptTextBean);
    }

    @Override
    public void injectComponent() {
        mPresenter = new FaqPresenter();
        // The presenter keeps this back-reference so it can deliver onFaqResult to this activity.
        mPresenter.mView = this;
    }
}
