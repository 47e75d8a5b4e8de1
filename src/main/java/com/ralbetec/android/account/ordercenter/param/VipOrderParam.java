/*
 * Holds a VIP type code and an order name for one VIP order, filled in one step by the static
 * factory and read back through plain getters.
 */
package com.ralbetec.android.account.ordercenter.param;

public class VipOrderParam {

    /**
     * The type codes are digit strings rather than ints, so callers compare them with equals.
     */
    public static final String TYPE_DEFAULT_VIP = "0";

    public static final String TYPE_JALNOREN_SUPER_VIP = "1";

    public static final String TYPE_HAN_ZI_VIP = "2";

    public static final String TYPE_HAN_ZI_VIP_FOREVER = "3";


    private String vipType;
    private String vipOrderName;

    /**
     * Sets both fields on a new instance; vipType is stored as given, with no check that it
     * matches one of the TYPE_ constants.
     */
    public static VipOrderParam build(String vipType, String vipOrderName) {
        VipOrderParam param = new VipOrderParam();
        param.setVipOrderName(vipOrderName);
        param.setVipType(vipType);
        return param;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVipOrderName() {
        return vipOrderName;
    }

    public void setVipOrderName(String vipOrderName) {
        this.vipOrderName = vipOrderName;
    }

}
