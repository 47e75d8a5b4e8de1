/*
 * Hosts the parent-center screen. A radio group on the left picks which FragmentFactory fragment
 * fills the content frame, and the header, red dot and overlays are sized in code from
 * ParentCenterSystem.unit. On start it may show a full-screen interstitial ad parsed from stored
 * JSON, recording the show time so the next ad waits a day; a default page is selected in every
 * case. Fragments call addNetHint and addNoNet to swap the content frame for a hint, and the
 * continue button restores the frame and reloads the current fragment. mIndex tracks the page
 * shown, and exiting notifies the game when the screen was opened from one.
 */
package com.jalnoren.plugin.parentcenter.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.bo.BBAdSystemBo;
import com.jalnoren.bo.WebViewBo;
import com.jalnoren.plugin.parentcenter.BBFragment;
import com.jalnoren.plugin.parentcenter.R;
import com.jalnoren.plugin.parentcenter.bean.InfixBean;
import com.jalnoren.plugin.parentcenter.handle.ParentCenterSystem;
import com.jalnoren.plugin.parentcenter.util.FragmentFactory;
import com.jalnoren.plugin.parentcenter.widget.BBImageView;
import com.jalnoren.plugin.parentcenter.widget.BBRadioButton;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.ADUtil;
import com.jalnoren.utils.BitmapUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.MarketUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.widgets.BBActivity;
import com.google.gson.Gson;

public class ParentCenterActivity extends BBActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private RelativeLayout mHeadLy;
    private FrameLayout mFl;
    private RadioGroup mRgLeft;
    private ImageView mIvBack;
    private RelativeLayout mRlMark;
    private RelativeLayout mRlInfix;
    private ImageView mIvClose;
    private BBImageView mIvInfix;
    private ImageView mIvInfixBg;
    private RelativeLayout mRlNetHint;
    private ImageView mIvCommit;
    private ImageView mIvNetHint;
    private RelativeLayout mRlNoNet;
    private ImageView mIvNoNet;
    private String mFromTag;
    private RelativeLayout mRlRedHint;
    private ImageView mIvRedHint;
    private InfixBean mInfixBean;
    private String mAdInfo;
    /**
     * Starts at FRAGMENT_NONE so the first setIndexSelected has no old page to remove.
     */
    private int mIndex = FragmentFactory.FRAGMENT_NONE;
    /**
     * Set in initData when the fromKind extra is "1"; exitCallback reports to the game only in
     * that case.
     */
    private boolean isFromGame;

    @Override
    protected void onResume() {
        super.onResume();
        // Shared flag read by BBFragment.addNoNet, which shows the no-network view only while this
        // activity is in the foreground.
        ParentCenterSystem.pauseActivity = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ParentCenterSystem.pauseActivity = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentFactory.remove();
    }

    @Override
    protected View initContentView() {
        return View.inflate(ParentCenterActivity.this, R.layout.act_parent_center, null);
    }

    @Override
    protected void initData() {
        // Shared state is initialised before the views are looked up, and before showRedHint
        // queries it.
        ParentCenterSystem.get().initData();
        mHeadLy = findView(R.id.rl_head);
        mFl = findView(R.id.fl_content);
        mRgLeft = findView(R.id.rg_left);
        mRlMark = findView(R.id.rl_mark);
        mRlInfix = findView(R.id.rl_infix);
        mIvClose = findView(R.id.iv_close);
        mIvInfix = findView(R.id.iv_infix);
        mIvInfixBg = findView(R.id.iv_infix_bg);
        mRlNetHint = findView(R.id.rl_net_hint);
        mIvCommit = findView(R.id.iv_net_commit);
        mIvNetHint = findView(R.id.iv_net_hint);
        mRlNoNet = findView(R.id.rl_nonet);
        mIvNoNet = findView(R.id.iv_nonet);
        mRlRedHint = findView(R.id.rl_red_hint);
        mIvRedHint = findView(R.id.iv_red_hint);
        mFromTag = getIntent().getStringExtra("fromKind");
        // Calling equals on the literal gives false when the extra is absent, so no null check is
        // needed. The value "2" is checked later in selectFragment.
        if ("1".equals(mFromTag)) {
            isFromGame = true;
        }
        showRedHint();
    }

    /**
     * 展示红点
     */
    private void showRedHint() {
        if (ParentCenterSystem.get().showRedHint()) {
            // The dot is made visible only here. hideRedHint uses INVISIBLE, so the dot keeps its
            // space in the layout.
            mRlRedHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏红点
     */
    private void hideRedHint() {
        if (mRlRedHint.getVisibility() == View.VISIBLE) {
            mRlRedHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initView() {
        sendUmeng4Enter();
        addHead();
        addRedHint();
        addInfix();
    }

    /**
     * 进入家长中心的友盟统计
     */
    private void sendUmeng4Enter() {
        BBUmengAnalytics.get().sendEvent("c4cb9816a16d4d36b789b40591b32913");
    }

    /**
     * 添加红点
     */
    private void addRedHint() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvRedHint.getLayoutParams();
        int size = (int) (23 * ParentCenterSystem.unit);
        params.width = size;
        params.height = size;
        // The dot sits just below the 139-unit header plus a fixed 15 px; with unit 0.5 the value
        // is 15 + 69.5, truncated to 84.
        params.topMargin = (int) (15 + 139 * ParentCenterSystem.unit);
        params.leftMargin = (int) (183 * ParentCenterSystem.unit);
        mIvRedHint.setLayoutParams(params);
    }

    @Override
    protected void initListener() {
        mRgLeft.setOnCheckedChangeListener(this);
    }

    /**
     * 添加头部
     */
    private void addHead() {
        // 头部布局
        addHeadLayout();
        // 添加返回按钮
        addBackView();
        // 添加头部图片
        addHeadImage();
        // 添加头部文字
        addHeadText();
    }

    /**
     * 添加头部布局
     */
    private void addHeadLayout() {
        int height = (int) (139 * ParentCenterSystem.unit);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mHeadLy.getLayoutParams();
        mParams.height = height;
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mHeadLy.setLayoutParams(mParams);
    }

    /**
     * 添加返回按钮
     */
    private void addBackView() {
        // The back button is looked up here, not in initData, so onClick can match it only after
        // initView has run.
        mIvBack = findView(R.id.iv_back);

        int size = (int) (90 * ParentCenterSystem.unit);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mIvBack.getLayoutParams();
        mParams.width = size;
        mParams.height = size;
        mParams.topMargin = (int) (25 * ParentCenterSystem.unit);
        mParams.leftMargin = (int) (35 * ParentCenterSystem.unit);
        mIvBack.setLayoutParams(mParams);

        mIvBack.setOnClickListener(this);
    }

    /**
     * 添加头部图片
     */
    private void addHeadImage() {
        ImageView imageView = findView(R.id.iv_title);

        int width = (int) (80 * ParentCenterSystem.unit);
        int height = (int) (80 * ParentCenterSystem.unit);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        mParams.width = width;
        mParams.height = height;
        mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(mParams);
    }

    /**
     * 添加头部文字
     */
    private void addHeadText() {
        TextView textView = findView(R.id.tv_title);
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        mParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mParams.leftMargin = (int) (1024 * ParentCenterSystem.unit);
        textView.setLayoutParams(mParams);

        textView.setTextColor(UIUtil.getColor(R.color.color_default));
        // The size is in pixels already scaled by unit, so the system font scale is not applied.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 70 * ParentCenterSystem.unit);
    }

    /**
     * 添加插页广告
     */
    private void addInfix() {
        // The ad shows only when all of these hold: WiFi is on, the stored infix state is "1", ad
        // data parsed with an image path, and more than a day has passed since the last ad.
        // Otherwise the default page is selected at once.
        try {
            // 处理接口的广告数据
            HandleAdData();
            // 根据逻辑展示广告
            if (NetUtil.isWiFiActive() && canShowAd() && mInfixBean != null) {
                if (!TextUtils.isEmpty(mInfixBean.getAppImagePath()) && !isCurInTime()) {
                    // 广告数据逻辑处理
                    handlerInfixAdData();
                    // 添加背后的黑色阴影背景
                    addMark();
                    // 添加插页布局
                    addInfixLy();
                    // 添加插页背景
                    addInfixBg();
                    // 添加插页广告图片
                    addInfixAd();
                    // 添加关闭按钮
                    addClose();
                } else {
                    selectFragment();
                }
            } else {
                selectFragment();
            }
        } catch (Exception e) {
            // Any failure while parsing or building the ad is logged and swallowed, so the screen
            // still opens.
            e.printStackTrace();
            LogUtil.t("error infix");
        } finally {
            // This runs on every path, including after the ad is shown, so a page is chosen
            // beneath the overlay. Repeat calls do nothing because setIndexSelected ignores the
            // index already shown.
            selectFragment();
        }
    }

    /**
     * 广告数据逻辑处理
     */
    private void handlerInfixAdData() {
        // 写入插屏上次展示时间
        writhShowTime();
        // 保存该广告的展示时间
        saveShowTime();
        // 获取广告的统计数据
        mAdInfo = getAdInfo();
        // 友盟统计广告
        sendUmeng4ADExposure();
    }

    /**
     * 是否可以展示广告
     *
     * @return
     */
    private boolean canShowAd() {
        // When the key has never been written, the default state comes from ADUtil.
        return "1".equals(SpUtil.getString("infix_state", ADUtil.getDefaultState()));
    }

    /**
     * 写入插屏广告上次展示的时间
     */
    private void writhShowTime() {
        // Only media type "3" ads record their update time, under a key built from the app key.
        if ("3".equals(mInfixBean.getMediatype())) {
            String key = "selfad_3_" + mInfixBean.getAppKey();
            BBAdSystemBo.writeShowTime(key, mInfixBean.getUpdateTime());
        }
    }

    /**
     * 保存该广告的展示时间
     */
    private void saveShowTime() {
        // Stored as whole seconds in a string, the same unit that isCurInTime parses.
        String curTime = "" + System.currentTimeMillis() / 1000L;
        SpUtil.putString("ad_time_record", curTime);
    }

    /**
     * 广告间隔展示时间未够
     *
     * @return
     */
    private boolean isCurInTime() {
        // 时差
        long curTime = System.currentTimeMillis() / 1000L;
        // The default "0" means that on a first run the gap is huge and the check passes. A
        // non-numeric stored value throws here, which addInfix catches.
        long lastTime = Long.parseLong(SpUtil.getString("ad_time_record", "0"));
        // 86400 seconds is one day. For example, last shown at 100000 and now 150000 gives 50000,
        // so this returns true and the ad is skipped.
        return curTime - lastTime <= 86400L;
    }

    /**
     * 友盟统计广告展示数据
     */
    private void sendUmeng4ADExposure() {
        // The event is sent only when the info splits into at least two fields. With an empty
        // label and id, "3||" splits into the single field "3" and nothing is sent.
        String[] fields = mAdInfo.trim().split("\\|");
        if (fields.length >= 2) {
            ADUtil.sendUmeng4AdInfo("a3e447f94904450dbda5afc17f5e09c6", mAdInfo);
        }
    }

    /**
     * 友盟统计广告点击数据
     */
    private void sendUmeng4ADClick() {
        ADUtil.sendUmeng4AdInfo("3bc152f714a549b1a41f817f8953fdaa", mAdInfo);
    }

    /**
     * 广告数据
     *
     * @return
     */
    private String getAdInfo() {
        // Builds "3|label|id". Media type "2" gets a fixed label; otherwise the label depends on
        // the download-market check and then on the media age. A null id is appended as the text
        // "null".
        String adInfo = "3|";
        String id = mInfixBean.getAdID();
        if ("2".equals(mInfixBean.getMediatype())) {
            adInfo += ("通龄" + "|" + id);
        } else {
            if (MarketUtil.checkDownloadMarket()) {
                adInfo += ("跳转渠道" + "|" + id);
            } else {
                adInfo += ADUtil.getStrFromMediaAge(mInfixBean.getMediaage()) + "|" + id;
            }
        }
        return adInfo;
    }

    /**
     * 选择默认的Fragment，福利中心或休息管家。
     */
    private void selectFragment() {
        // Welfare is the default page unless the screen was opened with fromKind "2" or WiFi is
        // off. The rest page also checks its radio button so the tab matches; if the listener is
        // already set, the resulting onCheckedChanged finds that index already shown.
        if (!"2".equals(mFromTag) && NetUtil.isWiFiActive()) {
            setIndexSelected(FragmentFactory.FRAGMENT_WELFARE);
        } else {
            setIndexSelected(FragmentFactory.FRAGMENT_RESTINFO);
            BBRadioButton rb = findViewById(R.id.rb_restinfo);
            rb.setChecked(true);
        }
    }

    /**
     * 添加遮罩层
     */
    private void addMark() {
        // A semi-transparent mask; clicking it closes the ad, just like the close button.
        mRlMark.setAlpha(0.6f);
        mRlMark.setVisibility(View.VISIBLE);
        mRlMark.setOnClickListener(this);
    }

    /**
     * 添加插页布局
     */
    private void addInfixLy() {
        mRlInfix.setVisibility(View.VISIBLE);
    }

    /**
     * 添加插页背景
     */
    private void addInfixBg() {
        // The background is 40 units larger each way than the ad image sized below, and a tap on
        // it counts as an ad click.
        ParentCenterSystem.get().setViewParams(mIvInfixBg, 1384, 670);
        mIvInfixBg.setOnClickListener(this);
    }

    /**
     * 添加插页广告图片
     */
    private void addInfixAd() {
        ParentCenterSystem.get().setViewParams(mIvInfix, 1344, 630);
        mIvInfix.setImageBitmap(BitmapUtil.getBitmapFromPath(mInfixBean.getAppImagePath()));
    }

    /**
     * 添加关闭按钮
     */
    private void addClose() {
        int left = (int) (1544 * ParentCenterSystem.unit);
        int top = (int) (169 * ParentCenterSystem.unit);
        // The button is a 144-unit square, 1544 units from the left. appMTB is added to its scaled
        // top offset.
        int size = (int) (144 * ParentCenterSystem.unit);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvClose.getLayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(left, top + App.get().appMTB, 0, 0);
        mIvClose.setOnClickListener(this);
    }

    /**
     * 处理广告数据
     */
    private void HandleAdData() {
        // The data for ad slot 3 is JSON. An empty string leaves mInfixBean unset, which addInfix
        // treats as no ad.
        String data = BBAdSystemBo.getADData(3);
        // 判断是否存在数据
        if (!TextUtils.isEmpty(data)) {
            mInfixBean = new Gson().fromJson(data, InfixBean.class);
        }
    }

    /**
     * 移除插页广告
     */
    private void removeInfix() {
        // The ad views are hidden, not removed, and selectFragment then makes sure a page is
        // showing.
        mRlMark.setVisibility(View.INVISIBLE);
        mRlInfix.setVisibility(View.INVISIBLE);
        selectFragment();
    }

    /**
     * 点击下载
     */
    private void downloadApk() {
        // 友盟统计
        sendUmeng4ADClick();

        // An absent or non-numeric open type throws NumberFormatException here, before the link
        // opens and before the ad is removed.
        int openType = Integer.parseInt(mInfixBean.getOpenType());
        WebViewBo.openLink(mInfixBean.getAppLink(), mInfixBean.getAppKey(), mInfixBean.getAppName(), mAdInfo, openType);

        removeInfix();
    }

    /**
     * 退出家长中心
     */
    private void exitParentCenter() {
        // The game callback fires before finish. The fade transition is set after finish so it
        // applies to this exit.
        exitCallback();
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 游戏回调
     */
    private void exitCallback() {
        if (isFromGame) {
            GameCallbackManager.gameCallback("PARENT_CENTER_CALLBACK");
        }
    }

    /**
     * 添加无网络提示
     */
    public void addNetHint() {
        // The content frame is set to GONE so the hint takes its place. It stays until useNetWork
        // runs or the user changes tab.
        mFl.setVisibility(View.GONE);
        mRlNetHint.setVisibility(View.VISIBLE);
        addNetHintImage();
        addCommitBtn();
    }

    /**
     * 添加无网络图片
     */
    private void addNetHintImage() {
        // Centres a 687-unit block vertically in the fragment area. For example, a fragmentHight
        // of 887 puts the image 100 from the top and the button below at 700.
        int space = (ParentCenterSystem.fragmentHight - 687) / 2;
        ParentCenterSystem.get().setViewParams(mIvNetHint, 1034, 529, 0, space);
    }

    /**
     * 添加继续使用按钮
     */
    private void addCommitBtn() {
        int space = (ParentCenterSystem.fragmentHight - 687) / 2;
        ParentCenterSystem.get().setViewParams(mIvCommit, 234, 82, 0, 600 + space);
        mIvCommit.setOnClickListener(this);
    }

    public void addNoNet() {
        mFl.setVisibility(View.GONE);
        mRlNoNet.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) mIvNoNet.getLayoutParams();
        // The width is two fifths of the screen, dividing first in integers, and the height keeps
        // a 550:527 ratio. For example, a screen width of 1920 gives a 768 by 735 image.
        int w = App.get().screenWidth / 5 * 2;
        int h = w * 527 / 550;
        mParams.width = w;
        mParams.height = h;
        mIvNoNet.setLayoutParams(mParams);
    }

    /**
     * 继续使用
     */
    private void useNetWork() {
        // The global flag is set before the reload so the reload runs with it on. Only the page at
        // mIndex is reloaded.
        ParentCenterSystem.useNet = true;
        mFl.setVisibility(View.VISIBLE);
        mRlNetHint.setVisibility(View.GONE);
        BBFragment curFragment = FragmentFactory.getFragment(mIndex);
        int viewId = curFragment.getId();
        curFragment.reload();
    }

    /**
     * 选择事件
     *
     * @param radioGroup
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Unmatched ids fall back to welfare. Any tab change also hides both network hints through
        // showFrameLayout.
        int index = FragmentFactory.FRAGMENT_WELFARE;
        if (checkedId == R.id.rb_welfare) {
            index = FragmentFactory.FRAGMENT_WELFARE;
            // 隐藏红点
            hideRedHint();
            // 更新福利时间
            ParentCenterSystem.get().updateWelfareTime();
        } else if (checkedId == R.id.rb_weixin) {
            index = FragmentFactory.FRAGMENT_WEIXIN;
        } else if (checkedId == R.id.rb_babyinfo) {
            index = FragmentFactory.FRAGMENT_BABYINFO;
        } else if (checkedId == R.id.rb_restinfo) {
            index = FragmentFactory.FRAGMENT_RESTINFO;
        } else if (checkedId == R.id.rb_about) {
            index = FragmentFactory.FRAGMENT_ABOUT;
        }
        setIndexSelected(index);
        showFrameLayout();
    }

    /**
     * 显示Fragment布局
     */
    private void showFrameLayout() {
        mFl.setVisibility(View.VISIBLE);
        mRlNetHint.setVisibility(View.GONE);
        mRlNoNet.setVisibility(View.GONE);
    }

    /**
     * 选中页面
     *
     * @param index
     */
    private void setIndexSelected(int index) {
        // Selecting the page already shown does nothing, which makes repeated selectFragment calls
        // harmless.
        if (mIndex != index) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // 已有选中页面则移除
            if (mIndex != FragmentFactory.FRAGMENT_NONE) {
                BBFragment currentFragment = FragmentFactory.getFragment(mIndex);
                // The old page is removed, not hidden, so returning to it rebuilds its view from
                // the cached instance.
                ft.remove(currentFragment);
            }
            // 选择显示
            BBFragment selectFragment = FragmentFactory.getFragment(index);
            if (!FragmentFactory.getFragment(index).isAdded()) {
                ft.add(R.id.fl_content, selectFragment).show(selectFragment);
            } else {
                ft.show(selectFragment);
            }
            // The commit runs asynchronously, but mIndex is updated at once, so the next call
            // compares against the new page.
            ft.commit();
            mIndex = index;
        }
    }

    /**
     * 事件
     *
     * @param v 点击的View
     */
    @Override
    public void onClick(View v) {
        // The mask and the close button both dismiss the ad; a tap on the ad background opens the
        // ad link instead.
        if (v == mRlMark) {
            // 移除插页广告
            removeInfix();
        } else if (v == mIvClose) {
            removeInfix();
        } else if (v == mIvInfixBg) {
            downloadApk();
        } else if (v == mIvBack) {
            exitParentCenter();
        } else if (v == mIvCommit) {
            useNetWork();
        }
    }

    /**
     * 返回键事件
     */
    @Override
    public void onBackPressed() {
        // Back works exactly like the header back button, including the game callback.
        exitParentCenter();
    }

}
