/*
 * Answers payment and membership questions by combining three sources: the account platform's data
 * (a member flag and a VIP goods list), the Google Play purchase state held by
 * GooglePlayPurchasesPao, and a locally stored "UnionVip" flag. When the purchase order is bound
 * to another account, the local Google Play state and the flag are ignored. Platform membership is
 * checked first in isMembers and isPaid and counts even then. setIsUnionVip writes the flag that
 * isPaid reads, and removes all banner ads once the combined state counts as paid.
 */
package com.jalnoren.helper;

import com.jalnoren.plugins.ad.AdManager;
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.overseas.account.base.AccountManager;
import com.ralbetec.jalnoren.overseas.account.base.bean.InAppOrderBean;

import java.util.List;

/**
 * 支付辅助类，方便判断
 */
public class BBPayHelper {

    /**
     * 用来标记会员
     *
     * @param isVip
     */
    public static void setIsUnionVip(boolean isVip) {
        // Stored before isPaid runs, so the check below already sees the new value.
        SpUtil.putBoolean("UnionVip", isVip);
        // isPaid combines all sources, so banners are also removed when isVip is false but the
        // user has paid another way.
        if (isPaid()) {//用户已支付，移除banner广告
            AdManager.banner.removeAllBanner();
        }
    }

    /**
     * 判断平台侧是否有会员
     *
     * @return
     */
    private static boolean isAccountInAppVip() {
        // Both a null and an empty goods list fall through to false.
        List<InAppOrderBean> orderBeans = AccountManager.getData().getVipGoodsList();
        if (orderBeans != null && !orderBeans.isEmpty()) {
            for (InAppOrderBean orderBean : orderBeans) {
                // Null entries are skipped rather than failing the whole scan.
                if (orderBean == null) {
                    continue;
                }
                String sku = orderBean.getSku();
                // An order counts only if its SKU is one that GooglePlayPurchasesPao treats as
                // unlocking everything; the first such SKU ends the scan.
                if (sku != null && GooglePlayPurchasesPao.INSTANCE.isUnlockAllSku(sku)) {
                    //命中sku
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * 判断当前用户是否是会员，用于普通场景
     *
     * @return
     */
    public static boolean isMembers() {
        //平台是会员或平台有GP会员；否则订单未绑定到其它账号时，看本地是否解锁全部或有订阅
        return (AccountManager.getData().isMembers() ||
                isAccountInAppVip() ||
                (!AccountManager.getPurchaseBusiness().isOrderBindOtherAccount() &&
                        (GooglePlayPurchasesPao.INSTANCE.isUnlockAll() ||
                                GooglePlayPurchasesPao.INSTANCE.isSubscribeVip())));
    }

    /**
     * 判断当前用户是否去过广告，用于普通场景
     *
     * @return
     */
    public static boolean isNoAd() {
        // Platform membership plays no part here: only the local Google Play allow state counts,
        // and only while the order is not bound to another account.
        if (AccountManager.getPurchaseBusiness().isOrderBindOtherAccount()) {
            return false;
        }
        return GooglePlayPurchasesPao.INSTANCE.isAllow();
    }

    /**
     * 判断当前用户是否付费
     *
     * @return
     */
    @IPCAnnotation
    public static boolean isPaid() {
        // Checked before the binding test, so platform-side membership counts as paid even when
        // the order belongs to another account.
        if (AccountManager.getData().isMembers() || isAccountInAppVip()) {
            return true;
        }
        //订单绑定在其它账号时，不认定为付费
        if (AccountManager.getPurchaseBusiness().isOrderBindOtherAccount()) {
            return false;
        }
        // Either source is enough, e.g. UnionVip false and isAllow true gives true.
        return isUnionVipBySp() ||
                GooglePlayPurchasesPao.INSTANCE.isAllow();
    }

    /**
     * 判断QQ、微信当前用户是否是会员
     *
     * @return
     */
    public static boolean isUnionVip() {
        //需要检查当前订单是否正常
        if (AccountManager.getPurchaseBusiness().isOrderBindOtherAccount()) {
            // Same guard as in isSubscribeVip and isUnlockAll: a bound order hides all local
            // purchase state.
            return false;
        }
        return isUnionVipBySp();
    }

    /**
     * 服务端返回的会员信息，存在sp
     *
     * @return
     */
    private static boolean isUnionVipBySp() {
        // Gives false when setIsUnionVip has never written the key.
        return SpUtil.getBoolean("UnionVip", false);
    }

    /**
     * 判断当前用户是否是全商品订阅
     *
     * @return
     */
    public static boolean isSubscribeVip() {
        //需要检查当前订单是否正常
        if (AccountManager.getPurchaseBusiness().isOrderBindOtherAccount()) {
            return false;
        }
        return GooglePlayPurchasesPao.INSTANCE.isSubscribeVip();
    }

    /**
     * 解锁全部
     *
     * @return
     */
    public static boolean isUnlockAll() {
        //需要检查当前订单是否正常
        if (AccountManager.getPurchaseBusiness().isOrderBindOtherAccount()) {
            return false;
        }
        return GooglePlayPurchasesPao.INSTANCE.isUnlockAll();
    }
}
