package com.jalnoren.plugins.pao;

/**
 * Static wrappers around the "Pay" plugin.
 */
public class PayPao extends BasePao {

    public static boolean hasPayPlugin() {
        return BasePao.getPlugin("Pay") != null;
    }
}
