package com.kl.klapp.mine.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.presenter.UseGuidePresenter;
import com.kl.klapp.mine.presenter.view.UseGuideView;
import com.kl.klapp.mine.ui.adapter.OperatGuidePageAdapter;
import com.jalsalio.baselibrary.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用指南: one page per guide image url that the server lists.
 */
public class UseGuideActivity extends BaseMvpActivity<UseGuidePresenter> implements UseGuideView {

    @Override
    public Object setLayout() {
        return R.layout.activity_use_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.getUseGuide("");
    }

    @Override
    public void onUseGuideResult(List<String> datas) {
        ViewPager viewPager = findViewById(R.id.mViewPager);
        if (datas.isEmpty()) {
            viewPager.setVisibility(View.GONE);
            findViewById(R.id.mEmptyView).setVisibility(View.VISIBLE);
            return;
        }
        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            pageViews.add(getLayoutInflater().inflate(R.layout.item_use_guide, viewPager, false));
        }
        viewPager.setAdapter(new OperatGuidePageAdapter(this, pageViews, datas));
    }

    @Override
    public void injectComponent() {
        mPresenter = new UseGuidePresenter();
        mPresenter.mView = this;
    }
}
