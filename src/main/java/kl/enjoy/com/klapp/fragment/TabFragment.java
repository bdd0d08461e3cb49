/*
 * Acts as one tab's container: the position passed to newInstance picks the root fragment loaded
 * into fl_tab_container (0 HomeFragment, 1 GoingOutFragment, 2 MoneyFragment, 3 MeDetailFragment).
 * The position is read in onCreate and used in onBindView, and the other lifecycle overrides only
 * log. Permission results that reach this container are passed on to any GoingOutFragment among
 * its children.
 */
package kl.enjoy.com.klapp.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kl.klapp.trip.ui.fragment.GoingOutFragment;
import com.jalsalio.baselibrary.ui.fragment.BaseFragment;
import com.jalsalio.log.AppLogger;
import com.jalsalio.tool.collect.CollectionUtils;

import java.util.List;

import kl.enjoy.com.klapp.R;

import me.yokeyword.fragmentation.SupportFragment;

public class TabFragment extends BaseFragment {

    /**
     * Stays 0, the HomeFragment position, when there are no arguments or the key is missing.
     */
    private int mPosition;

    public static TabFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("bundle_key_pos", index);
        TabFragment tabFragment = new TabFragment();
        tabFragment.setArguments(args);
        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mPosition = args.getInt("bundle_key_pos", 0);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_tab;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // This lookup is used only in the log line below.
        SupportFragment firstFragment = findChildFragment(HomeFragment.class);
        AppLogger.e("onBindView[TabFragment]: mPosition is " + mPosition + ",firstFragment is " + firstFragment);
        // Positions outside 0 to 3 load nothing and leave the container empty.
        if (mPosition == 0) {
            // Loading is skipped when that fragment already exists, so a view rebuilt after
            // restore does not stack a second root fragment on the first.
            if (findFragment(HomeFragment.class) == null) {
                loadRootFragment(R.id.fl_tab_container, HomeFragment.newInstance());
            }
        } else if (mPosition == 1) {
            if (findFragment(GoingOutFragment.class) == null) {
                loadRootFragment(R.id.fl_tab_container, GoingOutFragment.newInstance());
            }
        } else if (mPosition == 2) {
            if (findFragment(MoneyFragment.class) == null) {
                loadRootFragment(R.id.fl_tab_container, MoneyFragment.newInstance());
            }
        } else if (mPosition == 3) {
            if (findFragment(MeDetailFragment.class) == null) {
                loadRootFragment(R.id.fl_tab_container, MeDetailFragment.newInstance());
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        AppLogger.d("onLazyInitView[TabFragment]: mPosition=" + mPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLogger.d("onDestroyView[TabFragment]: mPosition=" + mPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.d("onDestroy[TabFragment]: mPosition=" + mPosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = permissions.length;
        // Results are forwarded only to GoingOutFragment children; other children and this
        // fragment itself do nothing with them.
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (CollectionUtils.isNotEmpty(list)) {
            for (Fragment itemFragment : list) {
                if (itemFragment != null && itemFragment instanceof GoingOutFragment) {
                    itemFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }
}
