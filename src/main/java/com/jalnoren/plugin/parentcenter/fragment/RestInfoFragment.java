/*
 * Builds a settings screen with an on/off switch, a wake time, a sleep time and one choice among
 * four tiles, and saves each choice through KeyChainUtil under "isOpen", "wakeTime", "sleepTime"
 * and "restTime_new". initData finds the views and reads the stored switch state; initView
 * positions and sizes them with fixed numbers scaled through ParentCenterSystem; initListener
 * wires them to the shared ViewClick handler. Tapping the wake or sleep row opens a dimmed overlay
 * with a 3x3 grid of times, and the overlay's state (kind, selectNum) lives in fields until
 * confirm or cancel closes it. Toggling the switch, choosing a tile and confirming the overlay all
 * write the current time in seconds to "timetable_updatetime".
 */
package com.jalnoren.plugin.parentcenter.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.parentcenter.BBFragment;
import com.jalnoren.plugin.parentcenter.ParentCenterConst;
import com.jalnoren.plugin.parentcenter.R;
import com.jalnoren.plugin.parentcenter.handle.ParentCenterSystem;
import com.jalnoren.plugin.parentcenter.widget.BBTextView;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：休息
 */
public class RestInfoFragment extends BBFragment {
    private ImageView mTagTopIv;
    private TextView mExplainTv;
    private ImageView mSwitchIv;
    private ImageView mSwitchFlagIv;
    private RelativeLayout mWakeLy;
    private ImageView mWakeArrowIv;
    private TextView mWakeTv;
    private TextView mWakeDataTv;
    private RelativeLayout mSleepLy;
    private ImageView mSleepArrowIv;
    private TextView mSleepTv;
    private TextView mSleepDataTv;
    private TextView mLineTv;
    private ImageView mTagBottomIv;
    private TextView mTimeTextTv;
    private TextView m15Tv;
    private TextView m30Tv;
    private TextView m45Tv;
    private TextView m60Tv;
    private RelativeLayout mTime15;
    private RelativeLayout mTime30;
    private RelativeLayout mTime45;
    private RelativeLayout mTime60;
    private List<RelativeLayout> timeList;
    private TextView mTextBottomTv;

    /**
     * Holds "-1" for the closed look and "1" for the open look, mirroring the "isOpen" key; any
     * other stored string is kept as is and matches neither branch in updateSwitch.
     */
    private String switchState;
    /**
     * Half of ParentCenterSystem.fragmentHight, computed once in initData; the tag, tile and
     * bottom-text rows below the divider are all offset from it.
     */
    private int topMargin;

    //bg
    private RelativeLayout mMarkLy;

    //changeview
    private RelativeLayout mChangeLy;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private TextView mTitleTv;
    private TextView mChangeLineTv;

    private RelativeLayout mChangeDataLy;
    /**
     * The nine overlay cells in grid order, so a list index equals the index into WAKETIMELIST or
     * SLEEPTIMELIST.
     */
    private List<BBTextView> timeTextList;

    private BBTextView mTime1Tv;
    private BBTextView mTime2Tv;
    private BBTextView mTime3Tv;
    private BBTextView mTime4Tv;
    private BBTextView mTime5Tv;
    private BBTextView mTime6Tv;
    private BBTextView mTime7Tv;
    private BBTextView mTime8Tv;
    private BBTextView mTime9Tv;

    /**
     * Which row opened the overlay (REST_WAKE or REST_SLEEP); setChangeText, setChangeTitle and
     * updateTimeView all branch on it.
     */
    private int kind;
    /**
     * Index of the cell tapped in the overlay, or -1 when none has been tapped since showMark;
     * confirm only saves a time when it is not -1.
     */
    private int selectNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rest_info;
    }

    @Override
    protected void initData() {
        // Defaults to "-1", so a device with nothing stored starts with the switch drawn closed.
        switchState = KeyChainUtil.get().getKeyChain("isOpen", "-1");
        // The layout helpers called from initView use this value and the views found here, so
        // initData must run before initView.
        topMargin = ParentCenterSystem.fragmentHight / 2;
        mTagTopIv = findView(R.id.iv_tag_top);
        mExplainTv = findView(R.id.tv_switch_explain);
        mSwitchFlagIv = findView(R.id.iv_switch_flag);
        mSwitchIv = findView(R.id.iv_switch);
        mWakeLy = findView(R.id.rl_wake);
        mWakeArrowIv = findView(R.id.iv_wake_arrow);
        mWakeTv = findView(R.id.tv_wake);
        mWakeDataTv = findView(R.id.tv_wake_data);
        mSleepLy = findView(R.id.rl_sleep);
        mSleepArrowIv = findView(R.id.iv_sleep_arrow);
        mSleepTv = findView(R.id.tv_sleep);
        mSleepDataTv = findView(R.id.tv_sleep_data);
        mLineTv = findView(R.id.tv_line);
        mTagBottomIv = findView(R.id.iv_tag_bottom);
        mTimeTextTv = findView(R.id.tv_time_text);
        mTime15 = findView(R.id.rl_time_15);
        mTime30 = findView(R.id.rl_time_30);
        mTime45 = findView(R.id.rl_time_45);
        mTime60 = findView(R.id.rl_time_60);
        m15Tv = findView(R.id.tv_time_15);
        m30Tv = findView(R.id.tv_time_30);
        m45Tv = findView(R.id.tv_time_45);
        m60Tv = findView(R.id.tv_time_60);
        mTextBottomTv = findView(R.id.tv_text_bottom);

        initChangeView();
    }

    private void initChangeView() {
        mMarkLy = findView(R.id.ly_mark_rest);
        mChangeLy = findView(R.id.ly_change_time);
        mCancelTv = findView(R.id.tv_cancel_rest);
        mConfirmTv = findView(R.id.tv_confirm_rest);
        mTitleTv = findView(R.id.tv_change_title_rest);
        mChangeDataLy = findView(R.id.ly_change_data_rest);

        timeTextList = new ArrayList<>();
        mTime1Tv = findView(R.id.tv_time1);
        mTime2Tv = findView(R.id.tv_time2);
        mTime3Tv = findView(R.id.tv_time3);
        mTime4Tv = findView(R.id.tv_time4);
        mTime5Tv = findView(R.id.tv_time5);
        mTime6Tv = findView(R.id.tv_time6);
        mTime7Tv = findView(R.id.tv_time7);
        mTime8Tv = findView(R.id.tv_time8);
        mTime9Tv = findView(R.id.tv_time9);
        timeTextList.add(mTime1Tv);
        timeTextList.add(mTime2Tv);
        timeTextList.add(mTime3Tv);
        timeTextList.add(mTime4Tv);
        timeTextList.add(mTime5Tv);
        timeTextList.add(mTime6Tv);
        timeTextList.add(mTime7Tv);
        timeTextList.add(mTime8Tv);
        timeTextList.add(mTime9Tv);
        int num = 0;
        // Outer bound is 9 / 3 = 3 rows; each row places three cells, and num walks the list in
        // reading order.
        for (int i = 0; i < timeTextList.size() / 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Columns step by 200 + 179 = 379, giving left values 215, 594 and 973 for j = 0,
                // 1, 2.
                int left = 215 + j * 200 + j * 179;
                // Rows step by 66 + 40 = 106, giving top values 40, 146 and 252 for i = 0, 1, 2.
                int top = 40 + i * 66 + i * 40;
                ParentCenterSystem.get().setViewParams(timeTextList.get(num), 300, 70, left, top);
                // Starts every cell with the wake labels; setChangeText relabels them each time
                // the overlay opens.
                timeTextList.get(num).setText(ParentCenterConst.WAKETIMELIST[num]);
                timeTextList.get(num).setOnClickListener(new ViewClick());
                num++;
            }
        }
    }

    @Override
    protected void initView() {
        addTagTop();
        addSwitchExplain();
        addSwitchBg();
        addSwitchFlag();

        addWakeLy();
        addSleepLy();

        // Runs after addSwitchFlag because updateOpenState and updateCloseState set the flag's
        // position again, overriding the placement just made.
        updateSwitch();

        addLine();
        addTagBottom();
        addGameTimeText();
        addTimeView();

        addTextBottom();
        addMarkView();
    }

    @Override
    protected void initListener() {
        mSwitchFlagIv.setOnClickListener(new ViewClick());
        mSwitchIv.setOnClickListener(new ViewClick());

        mWakeLy.setOnClickListener(new ViewClick());
        mSleepLy.setOnClickListener(new ViewClick());

        mConfirmTv.setOnClickListener(new ViewClick());
        mCancelTv.setOnClickListener(new ViewClick());
        mMarkLy.setOnClickListener(new ViewClick());
    }

    // --------------------------------------------- 时间View ---------------------------------------------
    private void addTimeView() {
        // Sums topMargin with the offsets of the line, tag and text above the tiles (6 + 62 + 46 +
        // 39 = 153) plus two thirds of ParentCenterSystem.top.
        int top = topMargin
                + 6
                + 62 + 46
                + 39
                + ParentCenterSystem.top / 3 * 2;
        timeList = new ArrayList<>();
        timeList.add(mTime15);
        timeList.add(mTime30);
        timeList.add(mTime45);
        timeList.add(mTime60);
        // The fifth argument steps by 240, so the four 196-wide tiles get left values 307, 547,
        // 787 and 1027 with a 44 gap between them.
        for (int i = 0; i < timeList.size(); i++) {
            ParentCenterSystem.get().setViewParams(timeList.get(i), 196, 196, 307 + i * 240, top);
            timeList.get(i).setOnClickListener(new ViewClick());
        }
        addTimeTextView();
        // Called after timeList is filled, since updateGameTime indexes it.
        updateGameTimeView();
    }

    private void addTimeTextView() {
        List<TextView> list = new ArrayList<>();
        list.add(m15Tv);
        list.add(m30Tv);
        list.add(m45Tv);
        list.add(m60Tv);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, 48 * ParentCenterSystem.unit);
        }
    }

    /**
     * Marks the tile whose TIMELIST entry equals the stored "restTime_new" value, default "15"; if
     * nothing matches, every tile is left unselected.
     */
    private void updateGameTimeView() {
        String gameTime = KeyChainUtil.get().getKeyChain("restTime_new", "15");
        for (int i = 0; i < ParentCenterConst.TIMELIST.length; i++) {
            if (ParentCenterConst.TIMELIST[i].equals(gameTime)) {
                updateGameTime(i);
            }
        }
    }

    /**
     * Selects only the tile at num and clears the rest, so the list position must match the
     * TIMELIST index.
     */
    private void updateGameTime(int num) {
        for (int i = 0; i < timeList.size(); i++) {
            timeList.get(i).setSelected(i == num);
        }
    }

    private void changeGameTime(String time) {
        // Saves first so that updateGameTimeView reads back the new value when it redraws the
        // selection.
        KeyChainUtil.get().setKeyChain("restTime_new", time);
        updateRestUpdateTime();
        updateGameTimeView();
    }

    private void addTagBottom() {
        // Sits at topMargin + 68, six units below where the 46-tall text row starts at topMargin +
        // 56.
        int top = topMargin
                + 6
                + 62;
        ParentCenterSystem.get().setViewParams(mTagBottomIv, 12, 46, 294, top);
    }

    private void addGameTimeText() {
        int top = topMargin
                + 6
                + 50;
        ParentCenterSystem.get().setViewParams(mTimeTextTv, 200, 60, 318, top);
        mTimeTextTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48 * ParentCenterSystem.unit);
    }

    private void addLine() {
        // Centers a 139-unit band on the screen height; for example, a screenHight of 1080 with
        // unit 1 gives a top of (1080 - 139) / 2 = 470.
        int top = (int) ((App.get().screenHight - 139 * ParentCenterSystem.unit) / 2);
        RelativeLayout.LayoutParams paramsShadow = (RelativeLayout.LayoutParams) mLineTv.getLayoutParams();
        // Height and margin are scaled by unit here directly instead of going through
        // setViewParams.
        paramsShadow.height = (int) (6 * ParentCenterSystem.unit);
        paramsShadow.setMargins(0, top, 0, 0);
        mLineTv.setLayoutParams(paramsShadow);
    }

    private void addWakeLy() {
        // Placed 143 units above the sleep row (184 against 327), although the two add different
        // shares of ParentCenterSystem.top.
        ParentCenterSystem.get().setViewParams(mWakeLy, 821, 100, 350, 184 + ParentCenterSystem.top / 3 * 2);
        addWakeText();
        addWakeTextData();
        addWakeArrow();
    }

    private void addWakeText() {
        ParentCenterSystem.get().setViewParams(mWakeTv, 200, 60, 34, 20);
        mWakeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48 * ParentCenterSystem.unit);
    }

    private void addWakeTextData() {
        ParentCenterSystem.get().setViewParams(mWakeDataTv, 200, 60, 620, 20);
        // "06:00" must stay the same default as in setChangeText, or the overlay would highlight a
        // cell that does not match the row.
        String time = KeyChainUtil.get().getKeyChain("wakeTime", "06:00");
        mWakeDataTv.setText(time);
        mWakeDataTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48 * ParentCenterSystem.unit);
    }

    private void addWakeArrow() {
        ParentCenterSystem.get().setViewParams(mWakeArrowIv, 24, 41, 763, 30, 0, 0);
    }

    private void addSleepLy() {
        ParentCenterSystem.get().setViewParams(mSleepLy, 821, 100, 350, 327 + ParentCenterSystem.top);
        addSleepText();
        addSleepTextData();
        addSleepArrow();
    }

    private void addSleepText() {
        ParentCenterSystem.get().setViewParams(mSleepTv, 200, 60, 34, 20);
        mSleepTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48 * ParentCenterSystem.unit);
    }

    private void addSleepTextData() {
        ParentCenterSystem.get().setViewParams(mSleepDataTv, 200, 60, 620, 20);
        // "23:00" is also the sleep default in setChangeText; keep the two in step.
        String time = KeyChainUtil.get().getKeyChain("sleepTime", "23:00");
        mSleepDataTv.setText(time);
        mSleepDataTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48 * ParentCenterSystem.unit);
    }

    private void addSleepArrow() {
        ParentCenterSystem.get().setViewParams(mSleepArrowIv, 24, 41, 763, 30, 0, 0);
    }

    private void addTagTop() {
        ParentCenterSystem.get().setViewParams(mTagTopIv, 12, 46, 294, 67);
    }

    private void addSwitchExplain() {
        ParentCenterSystem.get().setViewParams(mExplainTv, 630, 60, 318, 55);
        mExplainTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48 * ParentCenterSystem.unit);
    }

    private void addSwitchFlag() {
        // Starts at the open-side position; updateSwitch moves it to 1041 when the stored state is
        // "-1".
        ParentCenterSystem.get().setViewParams(mSwitchFlagIv, 73, 73, 1110, 55);
    }

    private void addSwitchBg() {
        ParentCenterSystem.get().setViewParams(mSwitchIv, 142, 73, 1041, 55);
    }

    private void changeOpenState() {
        // Flips only between "-1" and "1"; any other value is written back unchanged, and the
        // update time is stamped either way.
        if ("-1".equals(switchState)) {
            switchState = "1";
        } else if ("1".equals(switchState)) {
            switchState = "-1";
        }
        KeyChainUtil.get().setKeyChain("isOpen", switchState);
        updateRestUpdateTime();
        updateSwitch();
    }

    private void updateSwitch() {
        if ("-1".equals(switchState)) {
            updateCloseState();
        } else if ("1".equals(switchState)) {
            updateOpenState();
        }
    }

    private void updateOpenState() {
        // 1110 equals 1041 + 142 - 73, so the 73-wide knob lines up with the right edge of the
        // 142-wide track; when closed it sits at its left edge, 1041.
        ParentCenterSystem.get().setViewParams(mSwitchFlagIv, 73, 73, 1110, 55);
        mSwitchIv.setImageResource(R.mipmap.iv_switch_open);
        mWakeDataTv.setTextColor(UIUtil.getResources().getColor(R.color.rest_switch_open));
        mSleepDataTv.setTextColor(UIUtil.getResources().getColor(R.color.rest_switch_open));
    }

    private void updateCloseState() {
        ParentCenterSystem.get().setViewParams(mSwitchFlagIv, 73, 73, 1041, 55);
        mSwitchIv.setImageResource(R.mipmap.iv_switch_close);
        mWakeDataTv.setTextColor(UIUtil.getResources().getColor(R.color.rest_switch_explain));
        mSleepDataTv.setTextColor(UIUtil.getResources().getColor(R.color.rest_switch_explain));
    }

    // --------------------------------------------- changeView ---------------------------------------------
    private void addMarkView() {
        // The mask is drawn at 60% opacity behind the overlay, and tapping it cancels like the
        // cancel button.
        mMarkLy.setAlpha(0.6f);

        addChangeLy();
        addCancelBtn();
        addConfirmBtn();
        addChangeTitle();
        addChangeLine();
    }

    private void showMark(int kind) {
        // Resetting to -1 means confirming without tapping a cell leaves the saved time untouched.
        selectNum = -1;
        this.kind = kind;
        mMarkLy.setVisibility(View.VISIBLE);
        mChangeLy.setVisibility(View.VISIBLE);
        setChangeTitle();
        setChangeText();
    }

    private void setChangeText() {
        // Starts empty and is replaced by one of the two time lists chosen by kind before the loop
        // below reads it.
        int[] list = new int[]{
        };
        int num = 0;
        String wake = KeyChainUtil.get().getKeyChain("wakeTime", "06:00");
        String sleep = KeyChainUtil.get().getKeyChain("sleepTime", "23:00");
        if (kind == ParentCenterConst.REST_WAKE) {
            list = ParentCenterConst.WAKETIMELIST;
            num = getTimeNum(list, wake);
        } else if (ParentCenterConst.REST_SLEEP == kind) {
            list = ParentCenterConst.SLEEPTIMELIST;
            num = getTimeNum(list, sleep);
        }
        // Relabels all nine cells and highlights the one matching the stored time, so it relies on
        // the chosen list having at least nine entries.
        for (int i = 0; i < timeTextList.size(); i++) {
            timeTextList.get(i).setText(list[i]);
            timeTextList.get(i).setSelected(i == num);
        }
    }

    /**
     * Compares the stored string with each resource's text; if nothing matches, index 0 is
     * returned and the first cell is highlighted.
     */
    private int getTimeNum(int[] list, String time) {
        for (int i = 0; i < list.length; i++) {
            if (time.equals(UIUtil.getString(list[i]))) {
                return i;
            }
        }
        return 0;
    }

    private void addChangeTitle() {
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60 * ParentCenterSystem.unit);
    }

    private void setChangeTitle() {
        if (kind == ParentCenterConst.REST_WAKE) {
            mTitleTv.setText(R.string.wake_text);
        } else if (ParentCenterConst.REST_SLEEP == kind) {
            mTitleTv.setText(R.string.sleep_text);
        }
    }

    private void addConfirmBtn() {
        setConfirmBtn(mConfirmTv);
    }

    private void addCancelBtn() {
        setCancelBtn(mCancelTv);
    }

    private void addChangeLy() {
        setChangeLy(mChangeLy);
    }

    private void addChangeLine() {
        // This view is looked up here rather than in initChangeView, so addMarkView must run
        // before anything else uses mChangeLineTv.
        mChangeLineTv = findView(R.id.tv_change_line_rest);
        RelativeLayout.LayoutParams paramsShadow = (RelativeLayout.LayoutParams) mChangeLineTv.getLayoutParams();
        paramsShadow.height = (int) (6 * ParentCenterSystem.unit);
        // The 93-unit margin puts the divider just under the title row of the overlay.
        paramsShadow.setMargins(0, (int) (93 * ParentCenterSystem.unit), 0, 0);
        mChangeLineTv.setLayoutParams(paramsShadow);
    }

    private void addTextBottom() {
        // Offsets add up to topMargin + 394 + ParentCenterSystem.top, which places the text below
        // the 196-tall tiles.
        int top = topMargin
                + 6
                + 62 + 46 + 39 + 45 + 196 + ParentCenterSystem.top;
        ParentCenterSystem.get().setViewParams(mTextBottomTv, 880, 50, 0, top);
        mTextBottomTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * ParentCenterSystem.unit);
    }

    /**
     * One handler class serves every clickable view and dispatches on the view id; a new instance
     * is created per view, but it keeps no state of its own.
     */
    class ViewClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (R.id.iv_switch == id) {
                changeOpenState();
            } else if (R.id.iv_switch_flag == id) {
                changeOpenState();
            } else if (R.id.rl_time_15 == id) {
                LogUtil.e("time 15");
                changeGameTime(ParentCenterConst.TIMELIST[0]);
            } else if (R.id.rl_time_30 == id) {
                LogUtil.e("time 30");
                changeGameTime(ParentCenterConst.TIMELIST[1]);
            } else if (R.id.rl_time_45 == id) {
                LogUtil.e("time 45");
                changeGameTime(ParentCenterConst.TIMELIST[2]);
            } else if (R.id.rl_time_60 == id) {
                LogUtil.e("time 60");
                changeGameTime(ParentCenterConst.TIMELIST[3]);
            } else if (R.id.rl_wake == id) {
                showMark(ParentCenterConst.REST_WAKE);
            } else if (R.id.rl_sleep == id) {
                showMark(ParentCenterConst.REST_SLEEP);
            } else if (R.id.tv_cancel_rest == id) {
                cancelClick();
            } else if (R.id.tv_confirm_rest == id) {
                confirmClick();
            } else if (R.id.ly_mark_rest == id) {
                cancelClick();
            } else {
                // Any other id is treated as an overlay cell: the tapped cell is selected, the
                // others are cleared, and its index goes into selectNum.
                for (int i = 0; i < timeTextList.size(); i++) {
                    timeTextList.get(i).setSelected(id == timeTextList.get(i).getId());
                    if (id == timeTextList.get(i).getId()) {
                        selectNum = i;
                    }
                }
            }

        }
    }

    /**
     * Only hides the overlay; selectNum and the stored times stay as they were, and the next
     * showMark resets the selection.
     */
    private void cancelClick() {
        mChangeLy.setVisibility(View.INVISIBLE);
        mMarkLy.setVisibility(View.INVISIBLE);
    }

    private void confirmClick() {
        // Confirm redraws the switch as stored; switchState and the "isOpen" key stay as they were.
        updateRestUpdateTime();
        updateSwitch();
        mChangeLy.setVisibility(View.INVISIBLE);
        mMarkLy.setVisibility(View.INVISIBLE);

        // Even when nothing was picked, confirm has already stamped the update time; "isOpen"
        // itself is not changed here.
        if (selectNum == -1) return;
        updateTimeView();
    }

    /**
     * Looks up selectNum in the same list that setChangeText used for this kind, so the saved text
     * matches the cell that was tapped.
     */
    private void updateTimeView() {
        if (kind == ParentCenterConst.REST_WAKE) {
            String time = UIUtil.getString(ParentCenterConst.WAKETIMELIST[selectNum]);
            mWakeDataTv.setText(time);
            // The label and the stored key are set from the same string, so the row and the
            // overlay's next highlight agree.
            KeyChainUtil.get().setKeyChain("wakeTime", time);
        } else if (ParentCenterConst.REST_SLEEP == kind) {
            String time = UIUtil.getString(ParentCenterConst.SLEEPTIMELIST[selectNum]);
            mSleepDataTv.setText(time);
            KeyChainUtil.get().setKeyChain("sleepTime", time);
        }
    }

    private void updateRestUpdateTime() {
        // Whole seconds since the epoch, stored as a decimal string.
        long curTime = System.currentTimeMillis() / 1000L;
        KeyChainUtil.get().setKeyChain("timetable_updatetime", "" + curTime);
    }

    @Override
    public void reload() {

    }
}
