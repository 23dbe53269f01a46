/*
 * Base for the date tools' fragments: a subclass gives a layout id and may override the two hooks.
 * The hooks run in order on each new view, so they run again whenever the view is recreated.
 */
package com.ralterix.android.tools.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** The date tools' fragment base: the layout of getLayoutId(), then initView and initData. */
public abstract class BaseFragment<VM extends BaseViewModel<?>> extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds it to container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }
}
