/*
 * Base class for the parent-center pages. onCreateView inflates the layout that the subclass
 * names, then runs initData, initView and initListener in that order, and each subclass must also
 * supply reload. The layout helpers resize views from design pixels by multiplying by
 * ParentCenterSystem.unit. The network-hint methods cast the host to ParentCenterActivity, so
 * these fragments must live in that activity.
 */
package com.jalnoren.plugin.parentcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.plugin.parentcenter.activity.ParentCenterActivity;
import com.jalnoren.plugin.parentcenter.handle.ParentCenterSystem;

/**
 * describe: Fragment基类
 */
public abstract class BBFragment extends Fragment {

    protected View mContentView;
    private LayoutInflater mLayoutInflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        // The view is inflated without attaching it to the container, because the fragment manager
        // attaches the returned view. The three hooks run after this line, so findView already
        // works inside them.
        mContentView = mLayoutInflater.inflate(getLayoutId(), container, false);
        initData();
        initView();
        initListener();
        return mContentView;
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    /**
     * The cast is unchecked, so T is taken from the caller's assignment and a wrong view type
     * fails there with ClassCastException. Calling this before onCreateView fails on the null
     * content view.
     */
    public <T extends View> T findView(int resId) {
        return (T) mContentView.findViewById(resId);
    }

    /**
     * 设置渐变背景高度
     *
     * @param view
     */
    public void setChangeLy(View view) {
        // Each helper casts to RelativeLayout.LayoutParams, so the view must sit inside a
        // RelativeLayout. With unit 0.5 the height here becomes 246 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = (int) (492 * ParentCenterSystem.unit);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(params);
    }

    /**
     * 设置取消/否的边距和字号
     *
     * @param cancel
     */
    public void setCancelBtn(TextView cancel) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cancel.getLayoutParams();
        params.setMargins((int) (60 * ParentCenterSystem.unit), 0, 0, 0);
        cancel.setLayoutParams(params);
        // The size is in raw pixels already scaled by unit, so the user's font scale does not
        // change it.
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55 * ParentCenterSystem.unit);
    }

    /**
     * 设置确认/是的边距和字号
     *
     * @param confirm
     */
    public void setConfirmBtn(TextView confirm) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) confirm.getLayoutParams();
        params.setMargins(0, 0, (int) (60 * ParentCenterSystem.unit), 0);
        confirm.setLayoutParams(params);
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, 55 * ParentCenterSystem.unit);
    }

    /**
     * 设置分割线
     *
     * @param view
     */
    public void setChangeLine(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = (int) (6 * ParentCenterSystem.unit);
        params.setMargins(0, (int) (93 * ParentCenterSystem.unit), 0, 0);
        view.setLayoutParams(params);
    }

    /**
     * 添加无网提示
     */
    public void addNetHint() {
        ((ParentCenterActivity) getActivity()).addNetHint();
    }

    public void addNoNet() {
        // Skipped while the activity is paused. ParentCenterActivity sets this flag in onPause and
        // clears it in onResume.
        if (!ParentCenterSystem.pauseActivity) {
            ((ParentCenterActivity) getActivity()).addNoNet();
        }
    }

    /**
     * The activity calls this when the user taps continue on the network hint, to refresh the
     * current page.
     */
    public abstract void reload();

}
