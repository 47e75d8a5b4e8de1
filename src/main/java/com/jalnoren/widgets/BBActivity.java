package com.jalnoren.widgets;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Activity template of the older modules: onCreate sets initContentView() as the content, then
 * runs initData, initView and initListener. Sizes given to initNormalView are in units of a
 * 1920x1080 design, scaled to fit the screen.
 */
public abstract class BBActivity extends FragmentActivity {
    protected static final int DESIGN_WIDTH = 1920;
    protected static final int DESIGN_HEIGHT = 1080;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        initData();
        initView();
        initListener();
    }

    protected abstract View initContentView();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    /** Design units to pixels: the 1920x1080 design fitted into the screen. */
    protected float getUnitScale() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels / (float) DESIGN_WIDTH, dm.heightPixels / (float) DESIGN_HEIGHT);
    }

    /** Gives view the size of the whole design, centred in its RelativeLayout parent. */
    public void initRootView(View view) {
        float scale = getUnitScale();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                Math.round(DESIGN_WIDTH * scale), Math.round(DESIGN_HEIGHT * scale));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params);
    }

    /** Places view at (left, top) with size w x h, all in design units, in a RelativeLayout. */
    public void initNormalView(View view, int w, int h, int left, int top) {
        float scale = getUnitScale();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                Math.round(w * scale), Math.round(h * scale));
        params.leftMargin = Math.round(left * scale);
        params.topMargin = Math.round(top * scale);
        view.setLayoutParams(params);
    }
}
