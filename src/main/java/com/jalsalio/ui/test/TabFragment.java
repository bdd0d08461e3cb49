/*
 * Acts as one page of the main pager. It reads its position from the arguments and, when its view
 * is bound, loads a HomeFragment as the root child of tab_container. Positions 0, 1 and 2 all load
 * HomeFragment, and any other position loads nothing.
 */
package com.jalsalio.ui.test;

import android.os.Bundle;
import android.view.View;

import com.jalsalio.base.ui.fragment.BaseFragment;
import com.jalsalio.ui.machine.R;

import me.yokeyword.fragmentation.SupportFragment;

public class TabFragment extends BaseFragment {
    private int mPosition;

    public static TabFragment newInstance(int position) {
        Bundle args = new Bundle();
        // Uses the same key name that MainFragment reads for its own starting page.
        args.putInt("bundle_key_pos", position);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initIntent() {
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
        // The lookup happens first so that a HomeFragment child that already exists, such as one
        // restored with the fragment, is not loaded a second time.
        SupportFragment firstFragment = findChildFragment(HomeFragment.class);
        if (mPosition == 0) {
            if (firstFragment == null) {
                loadRootFragment(R.id.tab_container, HomeFragment.newInstance());
            }
        } else if (mPosition == 1) {
            if (firstFragment == null) {
                loadRootFragment(R.id.tab_container, HomeFragment.newInstance());
            }

        } else if (mPosition == 2) {
            if (firstFragment == null) {
                loadRootFragment(R.id.tab_container, HomeFragment.newInstance());
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Only delegates to the base class and adds no page-specific work.
        super.onLazyInitView(savedInstanceState);
    }
}
