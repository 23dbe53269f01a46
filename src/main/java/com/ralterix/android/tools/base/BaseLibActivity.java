package com.ralterix.android.tools.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The date tools' screen base: the layout of getLayoutId(), then initView, initData, initObserve. */
public abstract class BaseLibActivity<VM extends BaseViewModel<?>> extends AppCompatActivity {
    /** Dark status-bar icons: the date screens have a light top bar. */
    protected boolean statusBarStyle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        initObserve();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initObserve() {
    }
}
