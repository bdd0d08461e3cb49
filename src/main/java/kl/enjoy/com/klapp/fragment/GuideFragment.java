package kl.enjoy.com.klapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalsalio.baselibrary.ui.fragment.BaseFragment;
import com.jalsalio.tool.sp.AppPrefsUtils;

import kl.enjoy.com.klapp.R;
import kl.enjoy.com.klapp.activity.MainActivity;

/**
 * <pre>
 *     @desc   : 引导页的一页: 全屏图片; 最后一页的"立即体验"记下引导已读并进入主界面
 * </pre>
 */
public class GuideFragment extends BaseFragment {

    private int mPageNo;
    private int mResId;

    /**
     * @param pageNo 页码, 从 1 开始
     * @param resId  本页图片
     */
    public static Fragment newInstance(int pageNo, int resId) {
        Bundle args = new Bundle();
        args.putInt("page_no", pageNo);
        args.putInt("res_id", resId);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initIntent() {
        mPageNo = getArguments().getInt("page_no");
        mResId = getArguments().getInt("res_id");
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_guide;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        ((ImageView) view.findViewById(R.id.mGuideIv)).setImageResource(mResId);
        ViewPager pager = _mActivity.findViewById(R.id.mViewPager);
        if (mPageNo == pager.getAdapter().getCount()) {
            View enter = view.findViewById(R.id.mEnterTv);
            enter.setVisibility(View.VISIBLE);
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppPrefsUtils.put("is_guide", false);
                    startActivity(new Intent(_mActivity, MainActivity.class));
                    _mActivity.finish();
                }
            });
        }
    }
}
