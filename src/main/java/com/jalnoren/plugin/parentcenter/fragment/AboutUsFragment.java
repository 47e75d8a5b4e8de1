/*
 * Builds a three-tab about page (idea, activity, judge) whose views are sized from fixed
 * design-pixel numbers through ParentCenterSystem.setViewParams, with text sizes of
 * ParentCenterSystem.unit times a pixel count. initData looks up the views and reads the content
 * height, initView sizes them, and initListener routes taps to onClick. selectPage drives every
 * tab change: it records mIndex, marks the chosen header, restyles and restacks the overlapping
 * headers, then shows the idea scroll view directly or, for the other two tabs, goes through
 * netJudgmen first. onResume returns to the idea tab, while reload reruns the current one.
 */
package com.jalnoren.plugin.parentcenter.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.bo.SystemBo;
import com.jalnoren.bo.WebViewBo;
import com.jalnoren.plugin.parentcenter.BBFragment;
import com.jalnoren.plugin.parentcenter.R;
import com.jalnoren.plugin.parentcenter.handle.ParentCenterSystem;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.UIUtil;

/**
 * 关于我们
 */
public class AboutUsFragment extends BBFragment implements View.OnClickListener {

    /**
     * Tab indices compared against mIndex in selectPage and netJudgmen; they must stay distinct,
     * and an index matching none of them deselects all three headers and shows no page.
     */
    private static final int      PAGE_IDEA     = 0;
    private static final int      PAGE_ACTIVITY = 1;
    private static final int      PAGE_JUDGE    = 2;

    private RelativeLayout        mRlTitle;
    private RelativeLayout        mTvIdea;
    private RelativeLayout        mTvJudge;
    private RelativeLayout        mTvActivity;
    private RelativeLayout        mRlContent;
    private ImageView             mIvIdea;
    private ImageView             mIvJudge;
    private ImageView             mIvActivity;
    private TextView              mTvTextIdea;
    private TextView              mTvTextJudge;
    private TextView              mTvTextActivity;
    private ScrollView            mSvIdea;
    private ImageView             mIdea1;
    private ImageView             mIdea2;
    private ImageView             mIdea3;
    private RelativeLayout        mRlActivity;
    private TextView              mTvTitle;
    private TextView              mTvLine1;
    private TextView              mTvLine2;
    private ImageView             mIvCommit;
    /** 当前显示的页面 **/
    private int mIndex = 0;
    /** 文本内容高度 **/
    private int contentHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void reload() {
        // Reapplies the current tab, so on the activity or judge tab the network check runs again,
        // and on judge the analytics event and praise call fire again.
        selectPage(mIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting before selectPage means coming back to the fragment lands on the idea tab,
        // whichever tab was open before.
        mIndex = PAGE_IDEA;
        selectPage(mIndex);
    }

    @Override
    protected void initData() {
        // addContent uses this value as the content panel's design height, so it has to be read
        // before initView sizes the panel.
        contentHeight = ParentCenterSystem.fragmentHight;

        mRlTitle = findView(R.id.rl_about);
        mTvIdea = findView(R.id.tv_idea);
        mTvJudge = findView(R.id.tv_judge);
        mTvActivity = findView(R.id.tv_activity);
        mRlContent = findView(R.id.rl_about_content);
        mIvIdea = findView(R.id.iv_idea);
        mIvJudge = findView(R.id.iv_judge);
        mIvActivity = findView(R.id.iv_activity);
        mTvTextIdea = findView(R.id.tv_text_idea);
        mTvTextJudge = findView(R.id.tv_text_judge);
        mTvTextActivity = findView(R.id.tv_text_activity);
        mSvIdea = findView(R.id.sv_idea);
        mIdea1 = findView(R.id.iv_idea_1);
        mIdea2 = findView(R.id.iv_idea_2);
        mIdea3 = findView(R.id.iv_idea_3);
        mRlActivity = findView(R.id.rl_activity);
        mTvTitle = findView(R.id.tv_activity_title);
        mTvLine1 = findView(R.id.tv_activity_line1);
        mTvLine2 = findView(R.id.tv_activity_line2);
        mIvCommit = findView(R.id.iv_activity_commit);
    }

    @Override
    protected void initView() {
        // The headers overlap horizontally: idea spans 60 to 528, activity 363 to 887 and judge
        // 727 to 1251 in design pixels, which is why the upDate*Title methods reorder them with
        // bringToFront.
        addIdea();
        addIdeaImage();
        addIdeaText();

        addActivity();
        addActivityImage();
        addActivityText();

        addJudge();
        addJudgeImage();
        addJudgeText();

        // The content panel starts at top 148, one design pixel above the headers' bottom edge at
        // 40 + 109 = 149.
        addContent();

        // Each idea image gets a fixed scaled width and a height that keeps its proportions; see
        // setIdeaImage.
        setIdea1Image();
        setIdea2Image();
        setIdea3Image();

        // The activity panel is given only a size; inside it the title is sized without margins,
        // the two text lines sit at top 120 and 190, and the button at 310.
        addActivityLy();
        addActivityTitle();
        addLine1();
        addLine2();
        addCommit();
    }

    /**
     * 活动文字部分整体布局——相对于父布局
     */
    private void addActivityLy() {
        float width = 820;
        float height = 370;
        ParentCenterSystem.get().setViewParams(mRlActivity, width, height);
    }

    /**
     * 活动加入QQ群——按钮
     */
    private void addCommit() {
        float resultX = 170;
        float resultY = 57;
        float marginLeft = 0;
        float marginTop = 310;
        ParentCenterSystem.get().setViewParams(mIvCommit, resultX, resultY, marginLeft, marginTop);
    }

    /**
     * 活动第二行文本部分
     */
    private void addLine2() {
        float resultX = 450;
        float resultY = 56;
        float marginLeft = 0;
        float marginTop = 190;
        ParentCenterSystem.get().setViewParams(mTvLine2, resultX, resultY, marginLeft, marginTop);
        mTvLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ParentCenterSystem.unit * 40);
    }

    /**
     * 活动第一行文本部分
     */
    private void addLine1() {
        float resultX = 813;
        float resultY = 56;
        float marginLeft = 0;
        float marginTop = 120;
        ParentCenterSystem.get().setViewParams(mTvLine1, resultX, resultY, marginLeft, marginTop);
        mTvLine1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ParentCenterSystem.unit * 40);
    }

    /**
     * 活动标题
     */
    private void addActivityTitle() {
        float width = 453;
        float height = 77;
        ParentCenterSystem.get().setViewParams(mTvTitle, width, height);
        // The title uses 50 design pixels of text, against 40 for the other labels.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ParentCenterSystem.unit * 50);
    }

    /**
     * 想法菜单
     * <p/>
     * 布局基于父布局
     */
    private void addIdea() {
        // 原图像素
        float width = 468;
        float height = 109;
        float marginLeft = 60;
        float marginTop = 40;
        ParentCenterSystem.get().setViewParams(mTvIdea, width, height, marginLeft, marginTop);
    }

    /**
     * 想法小图标
     * <p/>
     * 布局基于相对布局
     */
    private void addIdeaImage() {
        // 原图像素
        float resultX = 50;
        float resultY = 50;
        float marginLeft = 87;
        float marginTop = 30;
        // These margins are relative to the header layout, not the fragment, so moving a header
        // moves its icon and label with it.
        ParentCenterSystem.get().setViewParams(mIvIdea, resultX, resultY, marginLeft, marginTop);
    }

    /**
     * 想法小标题
     * <p/>
     * 布局基于相对布局
     */
    private void addIdeaText() {
        // 原图像素
        float resultX = 200;
        float resultY = 48;
        float marginLeft = 150;
        float marginTop = 30;
        ParentCenterSystem.get().setViewParams(mTvTextIdea, resultX, resultY, marginLeft, marginTop);
        setTitleTextSize(mTvTextIdea);
    }

    /**
     * 活动菜单
     * <p/>
     * 布局基于父布局
     */
    private void addActivity() {
        // 原图像素
        float width = 524;
        float height = 109;
        float marginLeft = 363;
        float marginTop = 40;
        ParentCenterSystem.get().setViewParams(mTvActivity, width, height, marginLeft, marginTop);
    }

    /**
     * 活动小图标
     * <p/>
     * 布局基于相对布局
     */
    private void addActivityImage() {
        // 原图像素
        float resultX = 50;
        float resultY = 50;
        float marginLeft = 156;
        float marginTop = 30;
        ParentCenterSystem.get().setViewParams(mIvActivity, resultX, resultY, marginLeft, marginTop);
    }

    /**
     * 活动小标题
     * <p/>
     * 布局基于相对布局
     */
    private void addActivityText() {
        // 原图像素
        float resultX = 200;
        float resultY = 48;
        float marginLeft = 219;
        float marginTop = 30;
        ParentCenterSystem.get().setViewParams(mTvTextActivity, resultX, resultY, marginLeft, marginTop);
        setTitleTextSize(mTvTextActivity);
    }

    /**
     * 点赞菜单
     * <p/>
     * 布局基于父布局
     */
    private void addJudge() {
        // 原图像素
        float width = 524;
        float height = 109;
        float marginLeft = 727;
        float marginTop = 40;
        ParentCenterSystem.get().setViewParams(mTvJudge, width, height, marginLeft, marginTop);
    }

    /**
     * 点赞小图标
     * <p/>
     * 布局基于相对布局
     */
    private void addJudgeImage() {
        // 原图像素
        float resultX = 50;
        float resultY = 50;
        float marginLeft = 156;
        float marginTop = 30;
        ParentCenterSystem.get().setViewParams(mIvJudge, resultX, resultY, marginLeft, marginTop);
    }

    /**
     * 点赞小标题
     * <p/>
     * 布局基于相对布局
     */
    private void addJudgeText() {
        // 原图像素
        float resultX = 200;
        float resultY = 48;
        float marginLeft = 219;
        float marginTop = 30;
        ParentCenterSystem.get().setViewParams(mTvTextJudge, resultX, resultY, marginLeft, marginTop);
        setTitleTextSize(mTvTextJudge);
    }

    /**
     * 设置标题文本字体大小
     */
    private void setTitleTextSize(TextView tvTextTitle) {
        // Text size is set in raw pixels and scaled by the same ParentCenterSystem.unit factor as
        // the view sizes, keeping the text in proportion to its box.
        tvTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ParentCenterSystem.unit * 40);
    }

    /**
     * 内容部分
     */
    private void addContent() {
        float width = 1400;
        float height = contentHeight;
        float marginLeft = 60;
        float marginTop = 148;
        ParentCenterSystem.get().setViewParams(mRlContent, width, height, marginLeft, marginTop);
    }

    @Override
    protected void initListener() {
        mTvIdea.setOnClickListener(this);
        mTvJudge.setOnClickListener(this);
        mTvActivity.setOnClickListener(this);
        mIvCommit.setOnClickListener(this);
    }

    /**
     * 切换到指定页面
     */
    private void selectPage(int index) {
        // Runs first to undo the hidden state left by an earlier failed netJudgmen, so switching
        // to the idea tab, which skips the network check, shows its content again.
        setContentVisible();
        mTvIdea.setSelected(index == PAGE_IDEA);
        mTvJudge.setSelected(index == PAGE_JUDGE);
        mTvActivity.setSelected(index == PAGE_ACTIVITY);
        // mIndex must be set before netJudgmen runs, because it reads mIndex to choose between
        // showJudge and showActivity.
        mIndex = index;
        switch (index) {
            case PAGE_IDEA:
                upDateIdeaTitle();
                showAbout();
                break;
            case PAGE_ACTIVITY:
                upDateActivityTitle();
                netJudgmen();
                break;
            case PAGE_JUDGE:
                upDateJudgeTitle();
                netJudgmen();
                break;
        }
    }

    /**
     * 如果是想法界面则显示
     */
    private void showAbout() {
        // The idea and activity panes share the content area, so showing one hides the other; the
        // judge tab shows neither.
        mSvIdea.setVisibility(View.VISIBLE);
        mRlActivity.setVisibility(View.INVISIBLE);
    }

    /**
     * 如果是活动界面则显示
     */
    private void showActivity() {
        LogUtil.e("===showActivity===");
        mSvIdea.setVisibility(View.INVISIBLE);
        mRlActivity.setVisibility(View.VISIBLE);
    }

    /**
     * 如果是点赞界面则显示
     */
    private void showJudge() {
        LogUtil.e("===showJudge===");
        // 友盟统计
        BBUmengAnalytics.get().sendEvent("a475382a8f33bd68ac1b259c92cf7a75");
        mSvIdea.setVisibility(View.INVISIBLE);
        mRlActivity.setVisibility(View.INVISIBLE);
        // The judge tab has no pane of its own: both panes are hidden, and the praise flow is
        // started through WebViewBo with this app's package name.
        WebViewBo.giveMePraise(App.get().getPackageName());
    }

    /**
     * 网络判断
     */
    private void netJudgmen() {
        // Three outcomes: with no active network, the content and title are hidden and addNoNet
        // runs; on a non-WiFi network while ParentCenterSystem.useNet is false, they are hidden
        // and addNetHint runs; otherwise the content is restored and the pane for mIndex is shown.
        // For example, mobile data with useNet false leads to the hint.
        if (NetUtil.isNetActive()) {
            if (!ParentCenterSystem.useNet && !NetUtil.isWiFiActive()) {
                mRlContent.setVisibility(View.INVISIBLE);
                mRlTitle.setVisibility(View.INVISIBLE);
                addNetHint();
            } else {
                // The idea index reaches neither branch below, but selectPage only calls
                // netJudgmen for the activity and judge tabs.
                setContentVisible();
                // 如果是点赞界面则显示
                if (PAGE_JUDGE == mIndex) {
                    showJudge();
                }
                // 如果是活动界面则显示
                else if (PAGE_ACTIVITY == mIndex) {
                    showActivity();
                }
            }
        } else {
            mRlContent.setVisibility(View.INVISIBLE);
            mRlTitle.setVisibility(View.INVISIBLE);
            addNoNet();
        }
    }

    private void setContentVisible() {
        // Restores only when both views are hidden, matching netJudgmen, which hides the two
        // together; a mixed state is left unchanged.
        if (mRlContent.getVisibility() == View.INVISIBLE && mRlTitle.getVisibility() == View.INVISIBLE) {
            mRlContent.setVisibility(View.VISIBLE);
            mRlTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 第三张图
     */
    private void setIdea3Image() {
        int imageHight = 643;
        setIdeaImage(mIdea3, imageHight);
    }

    /**
     * 第二张图
     */
    private void setIdea2Image() {
        int imageHight = 510;
        setIdeaImage(mIdea2, imageHight);
    }

    /**
     * 第一张图
     */
    private void setIdea1Image() {
        int imageHight = 745;
        setIdeaImage(mIdea1, imageHight);
    }

    /**
     * 想法界面大图实际大小
     *
     * @param imageHight 图片实际高度
     */
    private void setIdeaImage(ImageView ideaImage, int imageHight) {
        // The cast assumes the image sits in a LinearLayout; params of any other parent type would
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ideaImage.getLayoutParams();
        float imageX = 1300f * ParentCenterSystem.unit;
        // Height is scaled by the same factor imageX / 658 as the width. With unit 1, the first
        // image gives 745 * 1300 / 658 ≈ 1471.9, which the int cast truncates to 1471.
        float imageY = imageHight * imageX / 658f;
        params.width = (int)imageX;
        params.height = (int)imageY;
        // topMargin is in raw pixels and is not multiplied by unit, unlike the width and height.
        params.topMargin = 20;
        ideaImage.setLayoutParams(params);
    }

    /**
     * 更新想法标题图样
     */
    private void upDateIdeaTitle() {
        // The later bringToFront call wins: activity is raised, then idea goes on top of it, so
        // the idea header draws over activity and judge ends up lowest.
        mTvActivity.bringToFront();
        mTvIdea.bringToFront();
        ideaCheck();
        judgeNormal();
        activityNormal();
    }

    /**
     * 更新点赞标题图样
     */
    private void upDateJudgeTitle() {
        // Same pattern with judge raised last: judge draws over activity, which draws over idea.
        mTvActivity.bringToFront();
        mTvJudge.bringToFront();
        ideaNormal();
        judgeCheck();
        activityNormal();
    }

    /**
     * 更新加群标题图样
     */
    private void upDateActivityTitle() {
        // Only activity is raised; the order of idea and judge stays as the previous tab left it,
        // which has no visible effect because they don't overlap (idea ends at 528, judge starts
        // at 727).
        mTvActivity.bringToFront();
        ideaNormal();
        judgeNormal();
        activityCheck();
    }

    /**
     * 想法按钮
     */
    private void ideaCheck() {
        // Each tab has a check and a normal method, and each upDate*Title calls one per tab, so
        // only the selected tab's icon and label take the checked style.
        mIvIdea.setImageResource(R.mipmap.iv_idea_check);
        mTvTextIdea.setTextColor(UIUtil.getColor(R.color.about_idea_check));
    }

    /**
     * 点赞按钮
     */
    private void judgeCheck() {
        mIvJudge.setImageResource(R.mipmap.iv_judge_check);
        mTvTextJudge.setTextColor(UIUtil.getColor(R.color.about_judge_check));
    }

    /**
     * 加群按钮
     */
    private void activityCheck() {
        mIvActivity.setImageResource(R.mipmap.iv_activity_check);
        mTvTextActivity.setTextColor(UIUtil.getColor(R.color.about_activity_check));
    }

    /**
     * 想法按钮
     */
    private void ideaNormal() {
        mIvIdea.setImageResource(R.mipmap.iv_idea);
        mTvTextIdea.setTextColor(UIUtil.getColor(R.color.color_default));
    }

    /**
     * 点赞按钮
     */
    private void judgeNormal() {
        mIvJudge.setImageResource(R.mipmap.iv_judge);
        mTvTextJudge.setTextColor(UIUtil.getColor(R.color.color_default));
    }

    /**
     * 加群按钮
     */
    private void activityNormal() {
        mIvActivity.setImageResource(R.mipmap.iv_activity);
        mTvTextActivity.setTextColor(UIUtil.getColor(R.color.color_default));
    }

    @Override
    public void onClick(View v) {
        // Header taps go through selectPage, so tapping the tab that is already selected reruns
        // its page, including the judge praise flow; the commit button hands off to SystemBo
        // instead.
        if (v == mTvIdea) {
            selectPage(PAGE_IDEA);
        } else if (v == mTvJudge) {
            selectPage(PAGE_JUDGE);
        } else if (v == mTvActivity) {
            selectPage(PAGE_ACTIVITY);
        } else if (v == mIvCommit) {
            SystemBo.joinQQGroup();
        }
    }
}
