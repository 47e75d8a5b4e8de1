/*
 * Forwards ad calls to the plugin stored in BBPluginManager's plugin map under the GDT plugin
 * class name, calling its methods by name through ReflectUtil so the plugin type is never
 * referenced here. Each method looks the plugin up again on every call, and invokes nothing when
 * it is absent. Exceptions from either the lookup or the call are logged and swallowed, never
 * thrown to the caller.
 */
package com.jalnoren.bbmodule.system.jni.manager;

import android.widget.FrameLayout;

import com.jalnoren.managers.BBPluginManager;
import com.jalnoren.plugins.BBPlugin;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.ReflectUtil;

import java.util.Map;

public class TencentGDTBo extends BaseBo {

    /**
     * The layout value is passed through unchanged to the plugin's addAd, so its meaning is set by
     * the plugin.
     */
    public static void addAd(int layout) {
        try {
            Map<String, BBPlugin> plugins = BBPluginManager.get().plugins;
            String className = "com.jalnoren.plugin.gdt.PluginGDT";
            BBPlugin bbPlugin;
            if ((bbPlugin = plugins.get(className)) != null) {
                try {
                    Object[] args = new Object[1];
                    args[0] = layout;
                    // Any failure inside the reflective call, such as a missing method or a throw
                    // from the plugin, is caught by the inner handler. The outer handler therefore
                    // only sees failures in getting the plugin map.
                    ReflectUtil.invokeMethod(bbPlugin, "addAd", args);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    LogUtil.e("[PluginGDT]addAd() fail!");
                }
            }
        } catch (Exception e) {
            LogUtil.e("[Third Login] instance class fail!");
            e.printStackTrace();
        }
    }

    public static void removeAd() {
        try {
            Map<String, BBPlugin> plugins = BBPluginManager.get().plugins;
            String className = "com.jalnoren.plugin.gdt.PluginGDT";
            BBPlugin bbPlugin;
            if ((bbPlugin = plugins.get(className)) != null) {
                try {
                    // An empty argument array matches the plugin's no-argument removeAd.
                    Object[] args = new Object[0];
                    ReflectUtil.invokeMethod(bbPlugin, "removeAd", args);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    LogUtil.e("[PluginGDT]removeAd() fail!");
                }
            }
        } catch (Exception e) {
            LogUtil.e("[Third Login] instance class fail!");
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the plugin is not registered or when the call or cast fails, so callers
     * must handle null.
     */
    public static FrameLayout.LayoutParams getADLayoutParams(int layout) {
        FrameLayout.LayoutParams params = null;
        try {
            Map<String, BBPlugin> plugins = BBPluginManager.get().plugins;
            String className = "com.jalnoren.plugin.gdt.PluginGDT";
            BBPlugin bbPlugin;
            if ((bbPlugin = plugins.get(className)) != null) {
                try {
                    Object[] args = new Object[1];
                    args[0] = layout;
                    // If the plugin returns another type, the cast throws ClassCastException into
                    // the inner catch, and params stays null.
                    params = (FrameLayout.LayoutParams) ReflectUtil.invokeMethod(bbPlugin, "getADLayoutParams", args);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    LogUtil.e("[PluginGDT]getADLayoutParams() fail!");
                }
            }
        } catch (Exception e) {
            LogUtil.e("[Third Login] instance class fail!");
            e.printStackTrace();
        }
        return params;
    }

}
