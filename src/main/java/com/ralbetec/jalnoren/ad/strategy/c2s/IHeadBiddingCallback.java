/*
 * Receives head-bidding results by request id: batches of winning and failed units, then one
 * finish notice.
 */
package com.ralbetec.jalnoren.ad.strategy.c2s;

import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;

import java.util.List;

/**
 * 竞胜结果回调.
 *
 */

public interface IHeadBiddingCallback {

    void onSuccess(String id, List<AdPlacement.AdUnit> adUnitList);

    void onFailed(String id, List<AdPlacement.AdUnit> adUnitList);

    void onFinished(String id);
}
