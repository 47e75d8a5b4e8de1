package com.jalnoren.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the app's own screens: reads its data, sets the content view, then sets the views up.
 */
public abstract class BaseAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        View content = initContentView();
        if (content != null) {
            setContentView(content);
        }
        initView();
    }

    protected abstract View initContentView();

    protected void initData() {
    }

    protected void initView() {
    }
}
