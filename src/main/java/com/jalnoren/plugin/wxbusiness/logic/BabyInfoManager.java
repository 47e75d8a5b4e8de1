/*
 * Copies baby profile data between values stored through KeyChainUtil and request data.
 * getLocalInfo adds the stored nickname, sex, birth year and update time to an outgoing parameter
 * map. The two setLocalInfo overloads write incoming data back under the same keys, so what they
 * store is what getLocalInfo later submits.
 */
package com.jalnoren.plugin.wxbusiness.logic;

import com.jalnoren.plugin.parentcenter.bean.BabyinfoBean;
import com.jalnoren.utils.KeyChainUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝宝信息管理类
 */
public class BabyInfoManager {

    private static class BabyInfoManagerHolder {
        private final static BabyInfoManager INSTANCE = new BabyInfoManager();
    }

    /**
     * Returns the instance kept in the nested holder class, which the JVM creates on first access
     * without any locking in this code.
     */
    public static BabyInfoManager get() {
        return BabyInfoManagerHolder.INSTANCE;
    }

    /**
     * 提交本机宝宝信息
     */
    public void getLocalInfo(Map<String, String> paramsMap) {
        String babyUpdateTime = KeyChainUtil.get().getKeyChain("baby_updatetime");
        // An empty stored update time is sent as "0", while sex, year and nickname are put into
        // the map exactly as returned, overwriting any entries already there.
        if ("".equals(babyUpdateTime)) {
            babyUpdateTime = "0";
        }

        paramsMap.put("baby_updatetime", babyUpdateTime);
        paramsMap.put("baby_sex", KeyChainUtil.get().getKeyChain("PCData_Sex"));
        paramsMap.put("baby_birthday_year", KeyChainUtil.get().getKeyChain("PCData_Age"));
        paramsMap.put("baby_nickname", KeyChainUtil.get().getKeyChain("nickname"));
    }

    /**
     * 更新宝宝信息
     */
    public void setLocalInfo(JSONObject infoJsonObject) {
        // getString throws when a field is missing, so keys written before that point keep their
        // new values and later ones keep their old values.
        try {
            KeyChainUtil.get().setKeyChain("nickname", infoJsonObject.getString("nickname"));
            KeyChainUtil.get().setKeyChain("PCData_Age", infoJsonObject.getString("birthday_year"));
            KeyChainUtil.get().setKeyChain("PCData_Sex", infoJsonObject.getString("sex"));
            KeyChainUtil.get().setKeyChain("baby_updatetime", infoJsonObject.getString("baby_updatetime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the baby data of the parent center's sync (ApiV2), whose birthday is the full date.
     */
    public void setLocalInfo(BabyinfoBean.BabyData babyData) {
        KeyChainUtil.get().setKeyChain("nickname", babyData.getNickname());
        // For example, a birthday of "2019-05-20" stores the full string under PCData_Birthday and
        // "2019" under PCData_Age, while null or a string shorter than four characters stores an
        // empty year.
        String babyBirthday = babyData.getBabyBirthday();
        KeyChainUtil.get().setKeyChain("PCData_Birthday", babyBirthday);
        // The birth year submitted by getLocalInfo is read from PCData_Age, so keep it in step with the full date.
        KeyChainUtil.get().setKeyChain("PCData_Age",
                babyBirthday != null && babyBirthday.length() >= 4 ? babyBirthday.substring(0, 4) : "");
        KeyChainUtil.get().setKeyChain("PCData_Sex", babyData.getSex());
        KeyChainUtil.get().setKeyChain("baby_updatetime", babyData.getBabyUpdatetime());
    }

}
