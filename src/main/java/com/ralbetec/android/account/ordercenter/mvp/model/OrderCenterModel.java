package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.InAppGoodsInfo;
import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.ordercenter.bean.PayChannelInfo;
import com.ralbetec.android.account.ordercenter.bean.SyncTradeResultBean;
import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Requests of the pay server: Google receipts, catalogues, pay channels, orders and receipts.
 */
public class OrderCenterModel extends BaseModel {

    private final OrderCenterService service;

    public OrderCenterModel() {
        service = BBNetwork.getInstance().create(OrderCenterService.class);
    }

    public Observable<BaseResponse<Boolean>> checkOrder(List<String> receipts, String packageName) {
        return service.checkOrder(getPayHost() + "/GooglePay/CheckOrder", receiptParams(receipts, packageName));
    }

    public Observable<BaseResponse<List<SyncTradeResultBean>>> syncOrder(List<String> receipts, String packageName) {
        return service.syncOrder(getPayHost() + "/GooglePay/SyncOrder", receiptParams(receipts, packageName));
    }

    public Observable<BaseResponse<List<InAppGoodsInfo>>> getInAppGoods() {
        return service.getInAppGoods(getPayHost() + "/InApp/GetInAppGoods");
    }

    public Observable<BaseResponse<OrderBean>> createInAppGoodsOrder(int goodsID, int channelID, String extra) {
        JsonObject params = new JsonObject();
        params.addProperty("GoodsID", goodsID);
        params.addProperty("ChannelID", channelID);
        params.addProperty("Extra", extra);
        return service.createOrder(getPayHost() + "/InApp/CreateOrder", params);
    }

    public Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipSuperPackage() {
        return service.getVipSuperPackage(getPayHost() + "/Vip/GetVipSuperPackage");
    }

    public Observable<BaseResponse<OrderBean>> createVipPackageOrder(int packageID, int channelID) {
        JsonObject params = new JsonObject();
        params.addProperty("PackageID", packageID);
        params.addProperty("ChannelID", channelID);
        return service.createOrder(getPayHost() + "/Vip/CreateOrder", params);
    }

    public Observable<BaseResponse<List<PayChannelInfo>>> appGetPayChannelList(int payType) {
        return service.getPayChannelList(getPayHost() + "/PayCommon/AppGetPayChannelList", payType);
    }

    public Observable<BaseResponse<Object>> createInAppReceiptData(String tradeNo, String merchantNo,
            String receiptData, String packageName, String sku, int productType, String extra, int channelID) {
        JsonObject params = new JsonObject();
        params.addProperty("TradeNo", tradeNo);
        params.addProperty("MerchantNo", merchantNo);
        params.addProperty("ReceiptData", receiptData);
        params.addProperty("PackageName", packageName);
        params.addProperty("ProductID", sku);
        params.addProperty("ProductType", productType);
        params.addProperty("Extra", extra);
        params.addProperty("ChannelID", channelID);
        return service.createReceiptData(getPayHost() + "/PayCommon/CreateInAppReceiptData", params);
    }

    private static JsonObject receiptParams(List<String> receipts, String packageName) {
        JsonArray array = new JsonArray();
        for (String receipt : receipts) {
            array.add(receipt);
        }
        JsonObject params = new JsonObject();
        params.add("ReceiptDataList", array);
        params.addProperty("PackageName", packageName);
        return params;
    }

    public interface OrderCenterService {
        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<Boolean>> checkOrder(@Url String url, @Body JsonObject params);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<List<SyncTradeResultBean>>> syncOrder(@Url String url, @Body JsonObject params);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @GET
        Observable<BaseResponse<List<InAppGoodsInfo>>> getInAppGoods(@Url String url);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @GET
        Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipSuperPackage(@Url String url);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<OrderBean>> createOrder(@Url String url, @Body JsonObject params);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @GET
        Observable<BaseResponse<List<PayChannelInfo>>> getPayChannelList(@Url String url, @Query("PayType") int payType);

        @Headers("dynamic-header:com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader")
        @POST
        Observable<BaseResponse<Object>> createReceiptData(@Url String url, @Body JsonObject params);
    }
}
