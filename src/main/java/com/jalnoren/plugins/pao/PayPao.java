package com.jalnoren.plugins.pao;

/**
 * Static wrappers around the "GamePay" plugin.
 */
public class PayPao extends BasePao {

    public static boolean hasPayPlugin() {
        return BasePao.getPlugin("GamePay") != null;
    }
}
