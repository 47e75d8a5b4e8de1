/*
 * Shows a full-screen verification panel that poses a picture question and asks the user to pick
 * every correct image from a grid of six. Questions come from an ad question bank parsed from JSON
 * when ad data exists, otherwise from a bundled raw JSON file whose entries index into resource
 * arrays; any exception on the ad path switches to local questions for the rest of the activity.
 * Answer views report each pick through selectRight, which drives the counters: picking all right
 * answers finishes with result 1, a fourth wrong pick finishes as a failure, and any other wrong
 * pick loads a fresh question. Callers launched from a game also get a cancel, success or failure
 * code, and analytics events record exposure, completion and wrong picks.
 */
package com.jalnoren.plugin.verify.widgets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.bean.LocalADBean;
import com.jalnoren.bean.QBankBean;
import com.jalnoren.bo.BBAdSystemBo;
import com.jalnoren.dl.BaseManager;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.plugin.verify.R;
import com.jalnoren.plugin.verify.VerifyConst;
import com.jalnoren.plugin.verify.bean.Answer;
import com.jalnoren.plugin.verify.bean.QuestionBean;
import com.jalnoren.plugin.verify.bean.QuestionList;
import com.jalnoren.umeng.BBUmengAnalytics;
import com.jalnoren.utils.BitmapUtil;
import com.jalnoren.utils.IOUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.downloadutils.BBCallback;
import com.jalnoren.widgets.BBActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：家长关卡的类
 */
public class VerifyActivity extends BBActivity implements AnswerView.SelectCallback, View.OnClickListener {


    //正确答案、错误答案、问题的标识符
    private int questionNum, rightNumber, selectWrongTime, selectRightTime,kind;
    /**
     * The mark layout is the dimmed full-screen backdrop, and the verify layout sits above it as
     * the container for every panel view.
     */
    private RelativeLayout mMarkLayout, mVerifyLayout, mBgLayout, mCloseBtn, mRefreshBtn;
    private ImageView mTitleView, mQuestionView;
    //问题的数据
    private String adData, localData;
    //答案视图、广告题库的集合
    private List<AnswerView> mAnswerViewList;
    /**
     * Question bank of the current ad bean, reread on every ad question; questionNum indexes into
     * it.
     */
    private List<QBankBean> mQBankBeanList;
    //是否退出
    private boolean isExit, isFromGame;
    /**
     * Root of the content view, built in initContentView and cleared in onDestroy.
     */
    private RelativeLayout rootView;
    /**
     * The only player for sound effects; playSound releases the previous one before creating the
     * next, so at most one is held at a time.
     */
    private MediaPlayer mpSound;
    /**
     * Parsed ad data; set only when the ad JSON string is non-empty.
     */
    private LocalADBean mADBean;
    /**
     * True when ad questions are in use; addAd clears it if building an ad question throws, and
     * later questions then use local data.
     */
    private boolean isAD;
    /**
     * Tag for log output, taken from the runtime class name.
     */
    private final String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Answer images are released before the view tree is cleared; the recycle mode depends on
        // whether ad bitmaps or resources were shown.
        bitMapRecycle();
        rootView.removeAllViews();
        rootView = null;
    }

    @Override
    protected View initContentView() {
        // Order matters: the mark layout is added first so it lies beneath the verify layout, and
        // the verify layout must exist before any child view is added to it. The title view is
        // only created here; setTitleImage adds it once the kind is known.
        rootView = new RelativeLayout(this);
        addMarkLayout();
        addVerifyLayout();
        addBgLayout();
        addRefreshBtn();
        addCloseBtn();
        addTitle();
        addQuestion();
        addAnswers();
        return rootView;
    }

    @Override
    protected void initData() {
        //取出传过来的参数
        Intent it = getIntent();
        // The kind picks the title image; values other than 1, 2 and 3 leave the title view
        // without an image or position.
        kind = it.getIntExtra("kind", 0);
        String fromKind = it.getStringExtra("fromKind");
        // Only the string "1" marks a game caller, and only game callers get the callback codes.
        if ("1".equals(fromKind)) {
            isFromGame = true;
        }
        setTitleImage(kind);
        adData = BBAdSystemBo.getADData(9);
        initQuestion();
        // Result 0 is the default for cancel and failure; only a full correct selection replaces
        // it with 1.
        setResult(0);
    }


    private void initQuestion() {

        // The list is filled by setAnswerImage on the first question and then reused, so refreshes
        // reuse the same six views.
        if (mAnswerViewList == null) {
            mAnswerViewList = new ArrayList<>();
        }
        // An empty or null ad string means local questions; otherwise the JSON is parsed once here
        // and kept for every refresh.
        if (!TextUtils.isEmpty(adData)) {
            isAD = true;
            LogUtil.e(TAG, "解锁 获取数据 ＝ " + adData);
            mADBean = new Gson().fromJson(adData, LocalADBean.class);
        }
        // Exposure is reported once per activity, before the first question is shown.
        analyticsExposure();
        setQuestion();
    }

    private void addVerifyLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVerifyLayout = new RelativeLayout(this);
        mVerifyLayout.setLayoutParams(layoutParams);
        initRootView(mVerifyLayout);
        rootView.addView(mVerifyLayout);
    }

    /**
     * 描述：添加黑布
     */
    private void addMarkLayout() {
        mMarkLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams mBackgroundLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMarkLayout.setLayoutParams(mBackgroundLayoutParams);
        mMarkLayout.setBackgroundColor(Color.BLACK);
        mMarkLayout.setAlpha(0.6f);
        // A tap on the dimmed backdrop closes the gate as a cancel through onClick.
        mMarkLayout.setOnClickListener(this);
        rootView.addView(mMarkLayout);

    }

    /**
     * 描述：添加背景
     */
    private void addBgLayout() {
        mBgLayout = new RelativeLayout(this);
        // Judging by the sizes, the numbers are width, height, left and top, the same order the
        // answer grid uses with initNormalView.
        initNormalView(mBgLayout, 1416, 952, 250, 103);
        mBgLayout.setBackgroundResource(R.mipmap.bg_verify);
        // The listener lets the panel take taps itself, so a tap inside it is not handled as a
        // backdrop tap.
        mBgLayout.setOnClickListener(this);
        mVerifyLayout.addView(mBgLayout);
    }

    /**
     * 描述：关闭按钮
     */
    private void addCloseBtn() {
        mCloseBtn = new RelativeLayout(this);
        mCloseBtn.setBackgroundResource(R.mipmap.btn_close);
        initNormalView(mCloseBtn, 167, 167, 1557, 42);
        mCloseBtn.setOnClickListener(this);
        // The button shrinks to 80% while pressed; returning false lets the normal click still
        // reach onClick, which closes the gate.
        mCloseBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleX(0.8f);
                    v.setScaleY(0.8f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                }
                return false;
            }
        });
        mVerifyLayout.addView(mCloseBtn);
    }

    /**
     * 描述：刷新按钮
     */
    private void addRefreshBtn() {
        mRefreshBtn = new RelativeLayout(this);
        mRefreshBtn.setBackgroundResource(R.mipmap.btn_refresh);
        initNormalView(mRefreshBtn, 86, 87, 1510, 298);
        mRefreshBtn.setOnClickListener(this);
        mRefreshBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtil.e("ACTION_DOWN");
                    if (refreshCanClick) {
                        v.setScaleX(0.8f);
                        v.setScaleY(0.8f);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    LogUtil.e("ACTION_UP");
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    refreshQuestion();
                    delayClick(v);
                }
                return false;
            }
        });
        mVerifyLayout.addView(mRefreshBtn);
    }

    /**
     * 描述：刷新按钮是否可点击
     */
    private boolean refreshCanClick = true;

    /**
     * Clears the flag and clickability for 1000 ms, then restores both on the posted task.
     */
    private void delayClick(final View v) {
        LogUtil.e("delayClick");
        refreshCanClick = false;
        v.setClickable(false);
        UIUtil.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                refreshCanClick = true;
                v.setClickable(true);
            }
        }, 1000);
    }

    /**
     * 描述：刷新问题
     */
    private void refreshQuestion() {
        // Answer views are disabled for one second after the new question is set, so a quick tap
        // cannot hit a half-refreshed grid.
        setQuestion();
        for (int i = 0; i < mAnswerViewList.size(); i++) {
            mAnswerViewList.get(i).setClickEnabled(false);
        }
        UIUtil.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mAnswerViewList.size(); i++) {
                    mAnswerViewList.get(i).setClickEnabled(true);
                }
            }
        }, 1000);
    }

    /**
     * 描述：移除问题
     */
    private void removeQuestion() {
        // Takes the question view and every answer view out of the verify layout.
        mVerifyLayout.removeView(mQuestionView);
        LogUtil.e("mAnswerViewList size = " + mAnswerViewList.size());
        for (int i = 0; i < mAnswerViewList.size(); i++) {
            mVerifyLayout.removeView(mAnswerViewList.get(i));
        }
    }

    /**
     * 描述：添加头部
     */
    private void addTitle() {
        mTitleView = new ImageView(this);
    }

    /**
     * 描述：设置头部图片
     */
    private void setTitleImage(int kind) {
        // Kinds 1 and 2 share a 410x123 title at left 750; kind 3 uses a wide 1240x60 banner at
        // left 310.
        if (kind == 1) {
            mTitleView.setImageResource(R.mipmap.title1);
            initNormalView(mTitleView, 410, 123, 750, 138);
        } else if (kind == 2) {
            mTitleView.setImageResource(R.mipmap.title2);
            initNormalView(mTitleView, 410, 123, 750, 138);
        } else if (kind == 3) {
            mTitleView.setImageResource(R.mipmap.title3);
            initNormalView(mTitleView, 1240, 60, 310, 170);
        }
        mVerifyLayout.addView(mTitleView);
    }

    /**
     * 描述：添加问题
     */
    private void setQuestion() {
        // Right picks count per question, so they restart at zero for every new question; wrong
        // picks are kept across questions.
        selectRightTime = 0;
        playRefreshSound();
        if (!isAD) {
            addLocalAd();
        } else {
            addAd();
        }
    }

    /**
     * 描述：解锁广告
     */
    private void addAd() {
        // With no ad bean the local bank is used, though isAD itself is left unchanged.
        if (mADBean != null) {
            mQBankBeanList = mADBean.getQbank();
            if (mQBankBeanList != null && mQBankBeanList.size() > 0) {
                int size = mQBankBeanList.size();
                LogUtil.e(TAG, "解锁 size =" + mQBankBeanList.size());
                // getRandomNum avoids repeating the previous index whenever the bank has more than
                // one entry.
                questionNum =  getRandomNum(size);
                QBankBean bean = mQBankBeanList.get(questionNum);
                try {
                    setQuestionImage(questionNum);
                    setAnswerImageWithAd(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Dropping isAD before addLocalAd makes setQuestionImage and setAnswerImage
                    // use resource arrays from here on.
                    isAD = false;
                    addLocalAd();
                }

            }
        } else {
            addLocalAd();
        }
    }

    /**
     * 描述：解锁本地
     */
    private void addLocalAd() {
        QuestionBean question = getQuestion();
        if (question != null) {
            String qName = question.getqName();
            // The first character of qName is dropped and the rest read as a 1-based number; for
            // example a five-character name ending in "12" gives index 11 into
            // VerifyConst.question.
            setQuestionImage(Integer.parseInt(qName.substring(1, qName.length())) - 1);
            List<Answer> answerList = getRightWithNum(question.getrImage());
            setAnswerImage(answerList);
        }
    }


    /**
     * 描述：根据原始图片-ID获取正确答案
     */
    private List<Answer> getRightWithNum(String str) {
        String tag = ",";
        // Each comma-separated id is turned the same way into a 0-based answer index; for example
        // two ids ending in 2 and 5 give indices 1 and 4, so rightNumber becomes 2.
        String[] sList = str.split(tag);
        List<Answer> list = new ArrayList<>();
        for (String item : sList) {
            int index = Integer.parseInt(item.substring(1, item.length())) - 1;
            Answer a = new Answer(true);
            a.setIndex(index);
            list.add(a);
        }
        rightNumber = list.size();
        // Fewer than six answers are padded with wrong ones; lists of six or more are returned
        // unshuffled and unpadded.
        if (list.size() < 6) {
            list = getSixAnswer(list);
        }
        return list;
    }

    private List<Answer> getSixAnswer(List<Answer> list) {
        // For two right answers this adds four wrong ones, each with an index not yet in the list,
        // and then shuffles all six.
        int size = 6 - list.size();
        for (int i = 0; i < size; i++) {
            list.add(getNotIncludeNum(list));
        }
        Collections.shuffle(list);
        return list;
    }

    private Answer getNotIncludeNum(List<Answer> answers) {
        // Draws again until the index is not yet used, which needs VerifyConst.answer to hold more
        // entries than the list already has.
        int randomNum = new Random().nextInt(VerifyConst.answer.length);
        while (includeNum(answers, randomNum)) {
            randomNum = new Random().nextInt(VerifyConst.answer.length);
        }
        Answer answer = new Answer(false);
        answer.setIndex(randomNum);
        return answer;
    }

    /**
     * Linear scan by index; used to keep answer indices unique.
     */
    private boolean includeNum(List<Answer> list, int num) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIndex() == num) {
                return true;
            }
        }
        return false;
    }


    /**
     * 描述：添加问题ImageView
     */
    private void addQuestion() {
        mQuestionView = new ImageView(this);
        // The question strip is 1024x64 at left 428, top 310, just above the first answer row.
        initNormalView(mQuestionView, 1024, 64, 428, 310);
        mVerifyLayout.addView(mQuestionView);
    }

    private void setQuestionImage(int num) {
        //设置问题的图片
        if (isAD) {
            Bitmap bitmap = getQuestionBitmap(num);
            mQuestionView.setImageBitmap(bitmap);
        } else {
            mQuestionView.setImageResource(VerifyConst.question[num]);
        }
        // Grows from 10% to 110% around its center in 150 ms; without fillAfter the view goes back
        // to its normal size when the animation ends.
        Animation scaleAnimation = new ScaleAnimation(0.1f, 1.1f, 0.1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(150);
        mQuestionView.startAnimation(scaleAnimation);
    }

    private Bitmap getQuestionBitmap(int num) {
        QBankBean bean = mQBankBeanList.get(num);
        bean.getqNameImage();
        // Question images are PNG files named by qNameImage inside the ad folder.
        String path = mADBean.getFolderPath() + "/" + bean.getqNameImage() + ".png";
        LogUtil.e(TAG, path);
        return BitmapUtil.getBitmapFromPath(path);
    }

    /**
     * 描述：答案视图在 setAnswerImage 中创建
     */
    private void addAnswers() {
    }

    private void setAnswerImageWithAd(QBankBean bean) {
        // 其实应该是按照这个顺序来加 qRImage --》 qWImage ,在代码中将顺序打乱
        List<String> pathList = new ArrayList<>();
        //获得正确答案的 List
        String rightName = bean.getqRImage();
        // An empty right or wrong field gives an empty array rather than a single empty name.
        String[] rList = new String[0];
        if (!TextUtils.isEmpty(rightName)) {
            rList = rightName.split(",");
        }
        //获得个数
        int rSize = rList.length;
        rightNumber = rSize;
        //获得错误答案的 List
        String wrongName = bean.getqWImage();
        String[] wList = new String[0];
        if (!TextUtils.isEmpty(wrongName)) {
            wList = wrongName.split(",");
        }
        //获得路径
        String folderPath = mADBean.getFolderPath() + "/";
        int length = rList.length;
        // Right paths are added first, so in the next loop an index below rSize marks a right
        // answer; the shuffle then mixes them.
        for (int i = 0; i < length; i++) {
            String rName = rList[i];
            pathList.add(folderPath + rName + ".png");
        }
        int length1 = wList.length;
        for (int i = 0; i < length1; i++) {
            String wName = wList[i];
            pathList.add(folderPath + wName + ".png");
        }

        List<Answer> answerList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            Answer answer = new Answer(i < rSize);
            answer.setPath(pathList.get(i));
            answerList.add(answer);
        }
        Collections.shuffle(answerList);
        setAnswerImage(answerList);
    }


    private void setAnswerImage(List<Answer> list) {
        // Lays out a 2x3 grid and needs at least six answers in the list. The first call creates
        // six views; later calls find six views and only swap images and right flags.
        int line = 2;
        int column = 3;
        int num = 0;
        for (int i = 0; i < line; i++) {
            for (int j = 0; j < column; j++) {
                if (mAnswerViewList.size() == 6) {
                    if (isAD) {
                        mAnswerViewList.get(num).setImageWithPath(list.get(num).getPath(), new ImageErrorListener());
                    } else {
                        mAnswerViewList.get(num).setImageWithResource(VerifyConst.answer[list.get(num).getIndex()]);
                    }
                    mAnswerViewList.get(num).refreshAnswer();
                    mAnswerViewList.get(num).setIsRight(list.get(num).isRight());
                } else {
                    AnswerView view = new AnswerView(this);
                    view.setIsRight(list.get(num).isRight());
                    if (isAD) {
                        view.setImageWithPath(list.get(num).getPath(), new ImageErrorListener());
                    } else {
                        view.setImageWithResource(VerifyConst.answer[list.get(num).getIndex()]);
                    }
                    view.setSelectCallback(this);
                    // Each column is 256 wide with a 145 gap from left 431; for j = 2, left = 290
                    // + 431 + 512 = 1233.
                    int left = j * 145 + 431 + j * 256;
                    // Each row is 256 high with a 64 gap from top 416; for i = 1, top = 64 + 416 +
                    // 256 = 736.
                    int top = i * 64 + 416 + i * 256;
                    initNormalView(view, 256, 256, left, top);
                    mAnswerViewList.add(view);
                    mVerifyLayout.addView(view);
                }
                num ++;
            }
        }
    }

    public interface ErrorListener {
        void error();
    }

    /**
     * Given to each answer view with a file path, so a failed image can close the gate as a
     * cancel.
     */
    class ImageErrorListener implements ErrorListener {
        @Override
        public void error() {
            exitVerify();
        }
    }


    /**
     * 描述：获得解锁的question
     */
    private QuestionBean getQuestion() {
        // The raw file is read once and cached in localData, but the JSON is parsed again for
        // every question.
        if (TextUtils.isEmpty(localData)) {
            localData = getQuestionData();
        }
        QuestionList question = new Gson().fromJson(localData, QuestionList.class);
        List<QuestionBean> list = question.getQbank();
        return list.size() > 0 ? randomQuestion(list) : null;
    }

    /**
     * 描述：随机出一个问题
     */
    private QuestionBean randomQuestion(List<QuestionBean> list) {
        QuestionBean question = new QuestionBean();
        // The index is drawn over the question resource array, not the bank list; if it is out of
        // range for the bank, the returned bean has no name or answers set.
        questionNum = getRandomNum(VerifyConst.question.length);
        if (list.size() > 0 && list.size() > questionNum) {
            question.setqName(list.get(questionNum).getqName());
            question.setrImage(list.get(questionNum).getrImage());
        }
        return question;
    }

    /**
     * 描述：选中正确答案
     */
    private void selectRightAnswer() {
        selectRightTime++;
        // Success needs exactly rightNumber right picks in one question; a wrong pick in between
        // resets the count.
        if (selectRightTime == rightNumber) {
            LogUtil.e(TAG, "全选对了");
            //所有的都选对了
            analyticsClickRight();
            successCallback();
            // Result 1 is set only here; every other way out leaves the 0 set in initData.
            setResult(1);
            finishActivity();
        }
    }

    /**
     * 描述：选中错误答案
     */
    private void selectWrongAnswer() {
        sendUmeng4SelectWrongAnswer();
        selectWrongTime++;
        selectRightTime = 0;
        // The fourth wrong pick since the activity opened ends the gate as a failure with callback
        // code "2"; earlier ones load a new question.
        if (selectWrongTime == 4) {
            failCallback();
            finishActivity();
        } else {
            refreshQuestion();
        }
    }

    /**
     * 描述：从raw获取
     */
    private String getQuestionData() {
        InputStream inputStream = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // Reads the bundled raw JSON as UTF-8 and joins its lines without separators.
            inputStream = App.get().getResources().openRawResource(R.raw.data);
            isr = new InputStreamReader(inputStream, "UTF-8");
            br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            LogUtil.e(sb.toString());
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string on any read error; the readers are closed outer first in finally
            // either way.
            return "";
        } finally {
            IOUtil.close(br);
            IOUtil.close(isr);
            IOUtil.close(inputStream);
        }
    }

    /**
     * 描述：退出关卡
     */
    public void exitVerify() {
        // The cancel code is sent only once, even if exit is reached several times, but
        // finishActivity runs each time.
        if (!isExit) {
            isExit = true;
            cancelCallback();
        }
        finishActivity();
    }

    private void finishActivity() {
        // The sound player is released before finishing, and the activity closes with a fade.
        if (mpSound != null) {
            mpSound.release();
        }
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void bitMapRecycle() {
        if (isAD) {
            for (AnswerView view : mAnswerViewList) {
                view.bitMapRecycle();
            }
        } else {
            for (AnswerView view : mAnswerViewList) {
                view.remove();
            }
        }

    }

    /**
     * Game callbacks use code "0" for cancel, "1" for success and "2" for failure, and go out only
     * to game callers.
     */
    private void cancelCallback() {
        if (isFromGame) {
            GameCallbackManager.gameCallback("VERIFY_CALLBACK", "GLOBAL_VERIFY_CALLBACK", "0");
        }
    }

    private void successCallback() {
        if (isFromGame) {
            GameCallbackManager.gameCallback("VERIFY_CALLBACK", "GLOBAL_VERIFY_CALLBACK", "1");
        }
    }

    private void failCallback() {
        if (isFromGame) {
            GameCallbackManager.gameCallback("VERIFY_CALLBACK", "GLOBAL_VERIFY_CALLBACK", "2");
        }
    }


    /**
     * 描述：播放点击的音效
     */
    private void playClickSound() {
        playSound(R.raw.unlock_click);
    }

    /**
     * 描述：播放刷新的音效
     */
    private void playRefreshSound() {
        playSound(R.raw.unlock_refresh);
    }

    /**
     * 描述：播放选中正确答案的音效
     */
    private void playSelectRightSound() {
        playSound(R.raw.unlock_right);
    }

    /**
     * 描述：播放选中错误答案的音效
     */
    private void playSelectWrongSound() {
        playSound(R.raw.unlock_wrong);
    }

    /**
     * MediaPlayer.create is given the application context, and any previous player is released
     * first.
     */
    private void playSound(int id) {
        if (mpSound != null) {
            mpSound.release();
        }
        mpSound = MediaPlayer.create(App.get(), id);
        mpSound.start();
    }

    /**
     * 描述：获得与上一题不同的随机数
     */
    private int getRandomNum(int leng) {
        // Repeats the draw until it differs from the last questionNum when leng > 1; questionNum
        // starts at 0, so the first pick also skips index 0. With leng of 1 the result is always
        // 0.
        int randomNum = new Random().nextInt(leng);
        while (leng > 1 && questionNum == randomNum) {
            randomNum = new Random().nextInt(leng);
        }
        return randomNum;
    }

    /**
     * 描述：发送答错的统计数据
     */
    private void sendUmeng4SelectWrongAnswer() {
        // Ad wrong picks send the ad id with the event; local ones send the event alone.
        if (isAD && mADBean != null) {
            BBUmengAnalytics.get().sendEvent("77382891d49e47508c316ac4b2901d11", mADBean.getAdId());
        } else {
            BBUmengAnalytics.get().sendEvent("77b4535c9d664a0d87df4e45a51046b9");
        }
    }


    /**
     * 描述：统计曝光
     */
    private void analyticsExposure() {
        if (!isAD) {
            BBUmengAnalytics.get().sendEvent("e068cf8fc4294894b93d03612e5b4995");
        } else {
            // In ad mode an exposure URL, if present, is also requested asynchronously, and its
            // result is ignored.
            BBUmengAnalytics.get().sendEvent("0f3c161df8ed42f591c49b343713963d", mADBean.getAdId());
            if (!TextUtils.isEmpty(mADBean.getExposureUrl())) {
                BaseManager.getStringInstance().getMiaozhenAnalytics(mADBean.getExposureUrl()).enqueue(new BBCallback<String>() {
                    @Override
                    protected void onSuccess(Call<String> call, Response<String> response) {

                    }

                    @Override
                    protected void onFail(String msg) {

                    }
                });
            }
        }
    }

    /**
     * 描述：统计点击
     */
    private void analyticsClickRight() {
        // A completed ad question also requests the ad's click URL, if present, with the response
        // ignored.
        if (isAD && mADBean != null) {
            BBUmengAnalytics.get().sendEvent("9dbc11acac62421ca6a03e3f18e3b538", mADBean.getAdId());
            if (!TextUtils.isEmpty(mADBean.getClickUrl())) {
                BaseManager.getStringInstance().getMiaozhenAnalytics(mADBean.getClickUrl()).enqueue(new BBCallback<String>() {
                    @Override
                    protected void onSuccess(Call<String> call, Response<String> response) {

                    }

                    @Override
                    protected void onFail(String msg) {

                    }
                });
            }
        } else {
            BBUmengAnalytics.get().sendEvent("8bbe52b7e22543ba9b0e62b0de579e7f");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void selectRight(boolean isRight) {
        LogUtil.e(TAG, "isRight = " + isRight);
        // The counters are updated before the sound plays; a finishing pick may release the player
        // in finishActivity before its own sound starts.
        if (isRight) {
            selectRightAnswer();
            playSelectRightSound();
        } else {
            selectWrongAnswer();
            playSelectWrongSound();
        }
    }


    @Override
    public void onBackPressed() {
        // Back cancels like the close button: a game caller gets "0" and the result stays at 0.
        exitVerify();
    }

    @Override
    public void onClick(View v) {
        // Only the backdrop and close button end the gate; the panel and refresh button only log,
        // and refresh works through its touch listener.
        if (v == mMarkLayout) {
            LogUtil.e(TAG, "点击幕布");
            exitVerify();
        } else if (v == mBgLayout) {
            LogUtil.e("mBgLayout");
        } else if (v == mCloseBtn) {
            LogUtil.e("mCloseBtn");
            playClickSound();
            exitVerify();
        } else if (v == mRefreshBtn) {
            LogUtil.e("mRefreshBtn");
        }
    }
}
