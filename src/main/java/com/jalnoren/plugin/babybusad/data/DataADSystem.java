/*
 * Singleton that, five seconds after startUp, reports a device identifier to the ad server unless
 * the key-chain value "sendresult" is already "1". It builds a small JSON payload and asks the
 * server whether logging is wanted, then posts the payload if the answer is "1". The post's
 * returned status is stored under the same key, so a status of "1" stops later runs. Both requests
 * run asynchronously through ADManager's service, and failures are only logged.
 */
package com.jalnoren.plugin.babybusad.data;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalnoren.plugin.babybusad.bean.AddLogBean;
import com.jalnoren.plugin.babybusad.bean.IsLogBean;
import com.jalnoren.plugin.babybusad.dl.ADManager;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataADSystem {
    private static final String IS_LOG_URL = "https://app-zh.ads.example/api.php?s=Init/is_log_dsn";
    private static final String ADD_LOG_URL = "https://app-zh.ads.example/api.php?s=Init/add_log_dsn";

    private Activity activity;
    /**
     * Holds "{}" until initData runs, and the post callback reads whatever value is here when it
     * fires.
     */
    private String dataStr = "{}";

    private DataADSystem() {
    }

    public static synchronized DataADSystem getInstance() {
        return DataADSystemHolder.INSTANCE;
    }

    public void startUp(Activity act) throws JSONException {
        this.activity = act;
        // Runs the check-and-upload once, five seconds later, on mHandler's thread.
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the singleton, so the
     * first getInstance call must happen on a thread that has a Looper.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                String result = readSendResult("sendresult");
                // Any value other than "1", including null when nothing has been stored yet,
                // triggers a fresh run.
                if (!"1".equals(result)) {
                    initData();
                    uploadData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The holder class is loaded only on the first getInstance call, which is when the single
     * instance is created.
     */
    private static class DataADSystemHolder {
        private static final DataADSystem INSTANCE = new DataADSystem();
    }

    private void initData() throws JSONException {
        JSONObject dataJson = new JSONObject();
        dataJson.put("os", "2");
        String imei = UIUtil.getIMEI(activity);
        String androidId = UIUtil.getAndroidID(activity);
        String did = null;
        // The IMEI is preferred, and an empty or null IMEI falls back to the Android ID. If both
        // are null, JSONObject.put drops the key and the payload is just {"os":"2"}.
        if ((imei != null) && !"".equals(imei)) {
            did = imei;
        } else {
            did = androidId;
        }
        dataJson.put("dsn", did);
        dataStr = dataJson.toString();
    }

    private void uploadData() {
        ADManager.get().getIsLog(IS_LOG_URL).enqueue(new Callback<IsLogBean>() {
            @Override
            public void onResponse(Call<IsLogBean> call, Response<IsLogBean> response) {
                // Reads the body only when present; an error response with no body is ignored.
                if (response.body() != null && "1".equals(response.body().getData().getIsLog())) {
                    // Sent only after the server answers isLog "1", and it carries the payload
                    // built by initData.
                    ADManager.get().postAddLog(ADD_LOG_URL, dataStr).enqueue(new Callback<AddLogBean>() {
                        @Override
                        public void onResponse(Call<AddLogBean> call, Response<AddLogBean> response) {
                            if (response.body() != null) {
                                // The stored status controls later startUps: "1" skips them, and
                                // any other value retries next time.
                                KeyChainUtil.get().setKeyChain("sendresult", response.body().getStatus());
                            }
                        }

                        @Override
                        public void onFailure(Call<AddLogBean> call, Throwable t) {
                            LogUtil.e("onFailure--postAddLog");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<IsLogBean> call, Throwable t) {
                LogUtil.e("onFailure--getIsLog");
            }
        });
    }

    private String readSendResult(String key) {
        return KeyChainUtil.get().getKeyChain(key);
    }

    private void writeSendResult(String key, String value) {
        KeyChainUtil.get().setKeyChain(key, value);
    }
}
