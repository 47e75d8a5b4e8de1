/*
 * Holds the parent center's screen scale and layout offsets as static fields, plus helpers for
 * syncing baby data with the WeChat-binding server and for the welfare red-dot hint. initData must
 * run before any layout work, because setTop divides by unit and setViewParams multiplies by it.
 * update4WeiXin sends the locally stored profile and timetable with their update times, and stores
 * the server copies only when the server flags them as changed. showRedHint records the welfare
 * data's lastupdate in lastUpdateTime, which updateWelfareTime later saves as seen, so showRedHint
 * has to be called first.
 */
package com.jalnoren.plugin.parentcenter.handle;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.bean.WelfareBean;
import com.jalnoren.bo.BBAdSystemBo;
import com.jalnoren.plugin.parentcenter.bean.BabyinfoBean;
import com.jalnoren.plugin.parentcenter.dl.WXManager;
import com.jalnoren.plugin.wxbusiness.logic.BabyInfoManager;
import com.jalnoren.plugin.wxbusiness.logic.TimeInfoManager;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.BBCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Response;

public class ParentCenterSystem {

    //暂停的标志位
    public static boolean pauseActivity;
    //家长中心页面的单位宽度（以1920为设计宽度）
    public static float unit;
    public static int top;
    public static int fragmentHight;
    public static boolean useNet;

    /**
     * Set only by showRedHint when the welfare JSON parses; stays null until then.
     */
    private String lastUpdateTime;

    public void initData(){
        setUnit();
        setTop();
    }

    /**
     * The holder class creates the single instance on the first call, and JVM class loading makes
     * that creation thread-safe.
     */
    public static ParentCenterSystem get() {
        return ParentCenterSystemHolder.INSTANCE;
    }

    private static class ParentCenterSystemHolder {
        private static final ParentCenterSystem INSTANCE = new ParentCenterSystem();
    }

    public void setUnit(){
        // Pixels per design unit against a 1920-wide design. The 1.0f forces float division, which
        // keeps widths under 1920 from giving 0. Example: a 1280-wide screen gives 0.6667.
        unit = App.get().screenWidth * 1.0f / 1920;

        // Screen height in design units, minus 149. Example: a 1280x800 screen gives 800 / 0.6667
        // = 1200, so fragmentHight is 1051.
        fragmentHight = (int) ((App.get().screenHight / unit)-149);
    }
    public void setTop(){
        top = 0;
        // A quarter of the height beyond a 1080 design height. With 1280x800 that is (1200 - 1080)
        // / 4 = 30. Screens wider than 16:9 give a negative value, for example 1920x1000 gives
        // -20.
        top = (int) (App.get().screenHight / ParentCenterSystem.unit -1080) / 4;
    }

    public void update4WeiXin() {
        String dsn = App.dsn;
        String mURL = UrlUtil.onServer("https://wx.parentapp.example/index/ApiV2/syn_babyinfo_timetable");
        String baby_updatetime = KeyChainUtil.get().getKeyChain("baby_updatetime");
        if (TextUtils.isEmpty(baby_updatetime)) {
            baby_updatetime = "0";
        }
        String timetable_updatetime = KeyChainUtil.get().getKeyChain("timetable_updatetime");
        if (TextUtils.isEmpty(timetable_updatetime)) {
            timetable_updatetime = "0";
        }
        // Each stored value is read when the call is built, so it carries whatever the last sync
        // wrote under these keys.
        Call<BabyinfoBean> mBabyinfo = WXManager.get().postBabyinfo(mURL, dsn, baby_updatetime, KeyChainUtil.get().getKeyChain("PCData_Sex"),
                KeyChainUtil.get().getKeyChain("PCData_Birthday"), KeyChainUtil.get().getKeyChain("nickname"), timetable_updatetime, KeyChainUtil.get().getKeyChain("isOpen"), KeyChainUtil.get().getKeyChain("sleepTime"), KeyChainUtil.get().getKeyChain("wakeTime"), KeyChainUtil.get().getKeyChain("restTime_new"));
        // The request runs asynchronously, so local values change only later, inside the callback.
        mBabyinfo.enqueue(new BBCallback<BabyinfoBean>() {

            @Override
            public void onSuccess(Call<BabyinfoBean> call, Response<BabyinfoBean> response) {
                String device_status = response.body().getDeviceStatus();
                // Status "0" marks the device as unbound. Any status other than "0" or "1" changes
                // nothing.
                if ("0".equals(device_status)) {
                    //设备没有绑定微信
                    KeyChainUtil.get().setKeyChain("bind_success", "0");
                } else if ("1".equals(device_status)) {
                    //宝宝资料信息是否需要同步更新
                    String baby_status = response.body().getBabyStatus();
                    // Only "2" overwrites the local profile; any other baby status leaves the
                    // stored data as it is.
                    if ("2".equals(baby_status)) {
                        BabyinfoBean.BabyData bData = response.body().getBabyData();
                        //数据更新到本地
                        BabyInfoManager.get().setLocalInfo(bData);
                    }
                    //时间段资料信息是否需要再次刷新
                    String time_status = response.body().getTimetableStatus();
                    if ("2".equals(time_status)) {
                        BabyinfoBean.TimetableData tData = response.body().getTimetableData();
                        //数据更新到本地
                        TimeInfoManager.get().setLocalInfo(tData);
                    }
                }
            }

            // Failures are dropped without a retry, and the stored data stays unchanged.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    public boolean showRedHint() {

        String welfareData = BBAdSystemBo.getADData(12);

        // Empty data, malformed JSON and a null bean all fall through to return true, so the hint
        // shows whenever the data can't be compared.
        if (!TextUtils.isEmpty(welfareData)) {

            try {
                WelfareBean welfareBean = new Gson().fromJson(welfareData, WelfareBean.class);

                if (welfareBean != null) {
                    lastUpdateTime = welfareBean.getLastupdate();

                    String updateTimes = KeyChainUtil.get().getKeyChain("REWARD_UPDATE_TIME");

                    // The hint is hidden only when the stored seen-time matches the server's
                    // lastupdate. When the server's value changes, the hint shows until
                    // updateWelfareTime stores the new value.
                    if (updateTimes.equals(lastUpdateTime)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

        return true;
    }


    public void updateWelfareTime() {
        LogUtil.e("lastUpdateTime = " + lastUpdateTime);
        // If showRedHint never parsed any data, nothing is written and the previous seen-time is
        // kept.
        if (!TextUtils.isEmpty(lastUpdateTime)) {
            KeyChainUtil.get().setKeyChain("REWARD_UPDATE_TIME", lastUpdateTime);
        }
    }

    /**
     * 设置并适配控件大小，按家长中心页面的单位宽度换算
     *
     * @param view 要设置的控件
     * @param w    控件在ui上的宽度
     * @param h    控件在ui上的高度
     * @param ml   控件在ui上的左侧边距
     * @param mt   控件在ui上的顶部边距
     * @param mr   控件在ui上的右侧边距
     * @param mb   控件在ui上的底部边距
     */
    public void setViewParams(View view, float w, float h) {
        setViewParams(view, w, h, 0, 0, 0, 0);
    }

    public void setViewParams(View view, float w, float h, float ml) {
        setViewParams(view, w, h, ml, 0, 0, 0);
    }

    public void setViewParams(View view, float w, float h, float ml, float mt) {
        setViewParams(view, w, h, ml, mt, 0, 0);
    }

    public void setViewParams(View view, float w, float h, float ml, float mt, float mr) {
        setViewParams(view, w, h, ml, mt, mr, 0);
    }

    /**
     * Sizes in design units are scaled by unit and truncated to int. Example: w = 300 at unit
     * 0.6667 gives 200 px. Existing params are reused so rules set elsewhere are kept. The cast
     * throws ClassCastException if the view's params are not RelativeLayout ones. The shorter
     * overloads pass 0 for each margin they omit.
     */
    public void setViewParams(View view, float w, float h, float ml, float mt, float mr, float mb) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(0, 0);
        }
        params.height = (int) (h * unit);
        params.width = (int) (w * unit);
        params.setMargins((int) (ml * unit), (int) (mt * unit), (int) (mr * unit), (int) (mb * unit));
        view.setLayoutParams(params);
    }

}
