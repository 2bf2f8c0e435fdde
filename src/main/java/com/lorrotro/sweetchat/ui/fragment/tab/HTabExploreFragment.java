/*
 * Tab fragment in which every BaseFragment hook it overrides has an empty body, so it inflates no
 * layout and sets no root view of its own.
 */
package com.lorrotro.sweetchat.ui.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrotro.sweetchat.base.BaseFragment;

/**
 * 探索
 */

public class HTabExploreFragment extends BaseFragment {

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    public void initValue() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initNetCallback() {

    }

    @Override
    public void initAdapter() {

    }


}
