/*
 * Handles clicks on a promoted app by turning an action code into one of several flows, then
 * either running the caller's "next" callback, running its "cancel" callback, or only showing a
 * toast. actionState stores both callbacks in fields before it dispatches, so every handler,
 * including dialog callbacks that fire later, uses the runnables from the latest call. The
 * download path checks the network and may ask for traffic verification on mobile data. The market
 * path may show a tips popup instead of continuing. Action codes not handled by the switch do
 * nothing.
 */
package com.jalnoren.plugin.adbase.wemedia;

import com.jalnoren.app.App;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.interfaces.IWeMediaClickCallback;
import com.jalnoren.managers.WeMediaFlowVerifyLogic;
import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugins.pao.MarketTipsPao;
import com.jalnoren.utils.BBCommonHelp;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.utils.ToastUtil;

import java.util.Map;

/**
 * 描述：系列App推广在操作过程中的几种状态(安装，下载，下载中，打开，跳转应用市场等)
 */
public class NormalWeMediaClickCallbackImpl implements IWeMediaClickCallback {

    /**
     * Set once at construction; its places value decides whether the traffic check is skipped and
     * is passed on to the market tips popup.
     */
    private WeMediaData mWeMediaData;
    /**
     * Replaced on every actionState call and may be null, in which case doWeMediaNext is a no-op.
     */
    private Runnable mNextRunnable;
    private Runnable mCancelRunnable;

    public NormalWeMediaClickCallbackImpl(WeMediaData weMediaData) {
        mWeMediaData = weMediaData;
    }

    /**
     * Checks run in order: with no network a toast is shown and neither callback runs; places
     * equal to "16" proceeds at once; on mobile data with verification enabled a dialog decides
     * between next and cancel; otherwise it proceeds.
     */
    private void downloadApp() {
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastShort(R.string.no_network);
            return;
        }
        // String.valueOf(16) gives "16", so a null places value simply fails the match instead of
        // throwing.
        if (String.valueOf(16).equals(mWeMediaData.getPlaces())) {
            doWeMediaNext();
            return;
        }
        if (NetUtil.isUseTraffic() && WeMediaFlowVerifyLogic.INSTANCE.isShowFlowVerify()) {
            // On success the verification is recorded before continuing; on failure the cancel
            // runnable runs. Each lambda returns null to satisfy the callback's return type.
            BBCommonHelp.INSTANCE.showVerify(App.get().getCurAct(), o -> {
                WeMediaFlowVerifyLogic.INSTANCE.flowVerifySucceed();
                doWeMediaNext();
                return null;
            }, o -> {
                doWeMediaCancel();
                return null;
            }, builder -> {
                builder.setTitleKind(6);
                return null;
            });
        } else {
            doWeMediaNext();
        }
    }

    /**
     * Only shows a toast, so neither runnable is run for this action.
     */
    private void downloadIng() {
        ToastUtil.showToastShort(R.string.bb_downloading);
    }

    /**
     * Proceeds directly when the map is null or empty, or when silent download is "1". Otherwise
     * it shows the tips popup if allowed and does not run next here. Example:
     * {"isSupportSilentDownload":"0","appKey":"k"} with canShow("k") true shows the popup and
     * skips next.
     */
    private void turnToMarket(Map<String, String> extInfoMap) {
        if (extInfoMap == null || extInfoMap.isEmpty()) {
            doWeMediaNext();
            return;
        }

        String isSupportSilentDownload = extInfoMap.get("isSupportSilentDownload");
        if ("1".equals(isSupportSilentDownload)) {
            doWeMediaNext();
            return;
        }

        String appKey = extInfoMap.get("appKey");
        if (MarketTipsPao.canShow(appKey)) {
            MarketTipsPao.show(appKey, extInfoMap.get("appName"), mWeMediaData.getPlaces(), "A005");
        } else {
            doWeMediaNext();
        }
    }

    @Override
    public void actionState(int action, Map<String, String> extInfoMap, Runnable nextRunnable, Runnable cancelRunnable) {
        // Stored before the switch so that asynchronous paths, such as the verify dialog, act on
        // this call's runnables.
        mNextRunnable = nextRunnable;
        mCancelRunnable = cancelRunnable;
        switch (action) {
            case 3://打开app
                LogUtil.e("WeMediaClickCallbackImpl", "打开app");
                doWeMediaNext();
                break;
            case 2://安装app
                LogUtil.e("WeMediaClickCallbackImpl", "安装app");
                doWeMediaNext();
                break;
            case 1://跳转市场
                LogUtil.e("WeMediaClickCallbackImpl", "跳转市场");
                turnToMarket(extInfoMap);
                break;
            case 5://下载中
                LogUtil.e("WeMediaClickCallbackImpl", "下载中");
                downloadIng();
                break;
            case 4://下载
                LogUtil.e("WeMediaClickCallbackImpl", "下载");
                downloadApp();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean filterCallback() {
        return false;
    }

    /**
     * Runs the next runnable from the latest actionState call; does nothing if none was given or
     * actionState was never called.
     */
    public void doWeMediaNext() {
        if (mNextRunnable != null) {
            mNextRunnable.run();
        }
    }

    public void doWeMediaCancel() {
        if (mCancelRunnable != null) {
            mCancelRunnable.run();
        }
    }


}
