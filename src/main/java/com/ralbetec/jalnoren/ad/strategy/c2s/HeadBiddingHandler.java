/*
 * Runs one client-side head-bidding round for a request. The constructor builds a C2S handler only
 * when the request has ad units, and startHeadBiddingRequest stores the callback, starts two
 * timers and launches bidding. Winning and failed units are buffered in two lists and delivered in
 * batches: when the waiting timer fires, then on each new result after that, and a last time when
 * bidding finishes. Finishing cancels both timers, calls onFinished and drops the C2S handler and
 * the callback, so startHeadBiddingRequest is meant to be called once, after construction.
 */
package com.ralbetec.jalnoren.ad.strategy.c2s;

import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 竞胜处理类.
 *
 */

public class HeadBiddingHandler {
    public static final String TAG = "HeadBiddingHandler";

    /**
     * Read through getWaitingToRequestTime, so zero or negative values fall back to 5000 ms.
     */
    private long mHBWaitingToReqeustTime;// 参与竞胜等待时长：超过该时长会回调已有的竞胜成功和失败结果。

    // 计时器
    private Timer mTimer; // 竞胜超时计时器
    /**
     * Set by the bid timeout task before it calls onTimerUp; the task checks it first so onTimerUp
     * runs at most once.
     */
    private boolean mIsTimerUp; // 标记竞胜超时计时器是否已到时
    /**
     * Static, so it is shared by every instance; startHeadBiddingRequest overwrites it with the
     * waiting time.
     */
    private static long HBBidMaxTime = 5*1000; // 竞胜请求超时的默认值。
    /**
     * Once true, handleResult flushes each new result at once instead of holding it until the
     * finish.
     */
    private boolean mIsWaitingTimerUp; // 标记等待计时器的任务是否已经执行了。
    private Timer waitingTimer;

    // 参与竞胜请求的广告源列表和处理类。
    private C2SHeadBiddingHandler mATC2SHeadBiddingHandler;

    private String mRequestId;
    /**
     * True either from the constructor for an empty list or from onBiddingFinished;
     * checkToNotifyFinished acts only when it is set, and onTimerUp skips the C2S timeout when it
     * is.
     */
    private boolean isC2SFinish; // 标记C2S竞胜是否已经结束。

    // 待回调的广告源竞胜结果。
    private List<AdPlacement.AdUnit> processSuccessList = Collections.synchronizedList(new ArrayList<AdPlacement.AdUnit>());
    private List<AdPlacement.AdUnit> processFailedList = Collections.synchronizedList(new ArrayList<AdPlacement.AdUnit>());

    // 竞胜结果回调。
    private IHeadBiddingCallback mResultCallback;


    /**
     * With a null or empty hbList no C2S handler is created, and the request finishes as soon as
     * startHeadBiddingRequest is called.
     */
    public HeadBiddingHandler(HeadBiddingRequest headBiddingRequest) {
        mRequestId = headBiddingRequest.requestId;
        mHBWaitingToReqeustTime = headBiddingRequest.hbWaitingToReqeustTime;
        List<AdPlacement.AdUnit> adUnitList = headBiddingRequest.hbList;

        if (adUnitList != null && adUnitList.size() > 0) {
            mATC2SHeadBiddingHandler = new C2SHeadBiddingHandler(headBiddingRequest);
        }else{
            // 广告源为空，则不需要请求，直接标记为竞胜请求完成。
            isC2SFinish = true;
        }
    }

    /**
     * 回调敬胜的结果. 该方法需要加同步锁
     */
    private void callbackResult(){
        synchronized (this){
            // When both sizes are zero nothing is reported, so an empty flush never calls
            // onSuccess or onFailed.
            int successSize = processSuccessList.size();
            int failedSize = processFailedList.size();
            if(successSize > 0 || failedSize > 0) {
                List<AdPlacement.AdUnit> successList = new ArrayList<>();
                List<AdPlacement.AdUnit> failedList = new ArrayList<>();

                synchronized (this) {
                    if(successSize > 0) {
                        // Copying and then clearing hands out a snapshot, so units that arrive
                        // later go into the next batch and none is reported twice.
                        successList.addAll(processSuccessList);
                        processSuccessList.clear();
                    }
                    if(failedSize > 0) {
                        failedList.addAll(processFailedList);
                        processFailedList.clear();
                    }
                }
                // With no callback, whether before start or after release, the copied units are
                // cleared and dropped.
                if (mResultCallback != null){
                    if(successList.size() > 0) {
                        // 对集合元素排序
                        Collections.sort(successList);

                        mResultCallback.onSuccess(mRequestId, successList);
                    }
                    if(failedList.size() > 0) {
                        mResultCallback.onFailed(mRequestId, failedList);
                    }
                }
            }
        }
    }

    /**
     * 判断是否已经完成了竞胜流程，是则回调结果和finish.
     */
    private void checkToNotifyFinished() {
        // Order matters: both timers are stopped, the remaining buffer is flushed, then onFinished
        // is sent and release clears the callback, so onFinished comes after the last batch.
        if (isC2SFinish) {
            if (waitingTimer != null){
                waitingTimer.cancel();
                waitingTimer = null;
            }
            cancelTimer();
            callbackResult();

            if (mResultCallback != null){
                mResultCallback.onFinished(mRequestId);
            }

            release();
        }
    }

    private long getWaitingToRequestTime(){
        // For example, a configured value of 0 or -1 gives 5000, while 3000 stays 3000.
        if (mHBWaitingToReqeustTime <= 0) {
            return 5000; // 默认值为5秒。
        }
        return mHBWaitingToReqeustTime;
    }

    /**
     * 处理竞胜结果. 该方法需要加同步锁
     */
    private void handleResult(boolean success, List<AdPlacement.AdUnit> adUnitList, boolean isAPIFailed){
        synchronized (this){
            if (success) {
                processSuccessList.addAll(adUnitList);
            } else {
				processFailedList.addAll(adUnitList);
            }
        }

        // Before the waiting timer fires, results stay buffered and go out when the timer fires or
        // when bidding finishes.
        if (mIsWaitingTimerUp || isAPIFailed){// 已经等待超时或者是接口调用失败。
            callbackResult();
        }
    }


    /**
     * 释放C2S竞胜资源
     */
    private void release(){
        if (mATC2SHeadBiddingHandler != null) {
        	//回收资源
            mATC2SHeadBiddingHandler = null;
        }

        // After this, callbackResult and finishing send nothing, because they check
        // mResultCallback for null.
        mResultCallback = null;
    }

    /**
     * 开始等待计时，到时后回调已有的竞胜结果
     */
    private void startWaitingTimer(){
        waitingTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The flag is set before the flush, so handleResult delivers any result after this
                // point right away.
                mIsWaitingTimerUp = true;
                callbackResult();
            }
        };

        // One-shot delay; for example, hbWaitingToReqeustTime 2000 fires once after 2 s.
        waitingTimer.schedule(mTimerTask, getWaitingToRequestTime());
    }


    /**
     * Cancel the timer.
     */
    public void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    protected boolean isTimerUp() {
        return mIsTimerUp;
    }


    protected void onTimerUp() {
        // The timeout is passed to the C2S handler only while bidding is still open and the
        // handler has not been released.
        if (!isC2SFinish && mATC2SHeadBiddingHandler != null) {
        	//c2s超时后，通知C2S竞胜处理类
            mATC2SHeadBiddingHandler.onTimeout();
        }

    }

    public void startHeadBiddingRequest(IHeadBiddingCallback callback){
        // The callback is stored before the timers start, because the waiting task may flush
        // results to it.
        mResultCallback = callback;

        startWaitingTimer();
        // Both timers get the same delay, which is also written into the static default.
        startTimer(HBBidMaxTime = getWaitingToRequestTime());
        if (mATC2SHeadBiddingHandler != null) {
            mATC2SHeadBiddingHandler.startBidRequest(new BiddingCallback() {
                @Override
                public void onBiddingFailed(List<AdPlacement.AdUnit> adUnitList) {
                    handleResult(false, adUnitList, false);
                }

                @Override
                public void onBiddingFinished() {
                    // Setting the flag first makes checkToNotifyFinished flush, notify and
                    // release.
                    isC2SFinish = true;
                    checkToNotifyFinished();
                }

                @Override
                public void onBiddingSuccess(List<AdPlacement.AdUnit> adUnitList) {
                    handleResult(true, adUnitList, false);
                }
            });
        } else {
            // With no C2S handler (empty hbList), isC2SFinish is already true, so the round ends
            // at once: the timers are cancelled and onFinished is sent with no result batches.
            checkToNotifyFinished();
        }
    }

    protected void startTimer(long time) {
        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (this) {
                    // The flag check lets onTimerUp run only on the first firing.
                    if (!mIsTimerUp) {
                        mIsTimerUp = true;
                        onTimerUp();
                    }
                }
            }
        };
        mTimer.schedule(timerTask, time);
    }
}
