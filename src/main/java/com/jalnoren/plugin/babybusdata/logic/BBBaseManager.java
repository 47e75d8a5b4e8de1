package com.jalnoren.plugin.babybusdata.logic;

import android.os.Build;

import com.jalnoren.plugin.babybusdata.constant.Const;
import com.jalnoren.plugin.babybusdata.po.BBBase;
import com.jalnoren.utils.KeyChainUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The base data (child's profile, device, contact and rest settings) from the keychain, and what
 * of it changed since the last upload.
 */
public class BBBaseManager {
    private static final BBBaseManager INSTANCE = new BBBaseManager();

    private static final String[] KEYS = {
            BBDataSystem.KEYCHAIN_KEY.BIRTH, BBDataSystem.KEYCHAIN_KEY.SEX, BBDataSystem.KEYCHAIN_KEY.NAME,
            BBDataSystem.KEYCHAIN_KEY.RELAT, BBDataSystem.KEYCHAIN_KEY.REG, BBDataSystem.KEYCHAIN_KEY.TEL,
            BBDataSystem.KEYCHAIN_KEY.QQ, BBDataSystem.KEYCHAIN_KEY.WCHAT, BBDataSystem.KEYCHAIN_KEY.MAIL,
            BBDataSystem.KEYCHAIN_KEY.CITY, BBDataSystem.KEYCHAIN_KEY.MONEY, BBDataSystem.KEYCHAIN_KEY.COINS,
            BBDataSystem.KEYCHAIN_KEY.POINTS, BBDataSystem.KEYCHAIN_KEY.SLEEP, BBDataSystem.KEYCHAIN_KEY.WAKE,
            BBDataSystem.KEYCHAIN_KEY.REST};

    public static BBBaseManager getInstance() {
        return INSTANCE;
    }

    public BBBase getBase() {
        BBBase base = new BBBase();
        Map<String, String> values = base.getData().get(0).getValues();
        for (String key : KEYS) {
            values.put(key, KeyChainUtil.get().getKeyChain(key));
        }
        values.put(BBDataSystem.KEYCHAIN_KEY.DEV, Const.DEV);
        values.put(BBDataSystem.KEYCHAIN_KEY.OS, "android " + Build.VERSION.RELEASE);
        return base;
    }

    /**
     * Null while the server's collect switch is off. Before the first accepted upload: every
     * value; after it: only the values that differ from last, or null when none does.
     */
    public JSONObject handleDiff(BBBase last, BBBase cur) throws JSONException {
        if (!"1".equals(Const.BASE_STATUS)) {
            return null;
        }
        boolean firstUploaded = "1".equals(KeyChainUtil.get().getKeyChain(BBDataSystem.KEYCHAIN_KEY.BASE_FIRST_UPLOADED));
        Map<String, String> old = last.getData().get(0).getValues();
        JSONObject diff = new JSONObject();
        for (Map.Entry<String, String> entry : cur.getData().get(0).getValues().entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if (!firstUploaded || !value.equals(old.get(entry.getKey()) == null ? "" : old.get(entry.getKey()))) {
                diff.put(entry.getKey(), value);
            }
        }
        return diff.length() == 0 ? null : diff;
    }
}
