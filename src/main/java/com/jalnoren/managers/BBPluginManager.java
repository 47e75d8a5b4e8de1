package com.jalnoren.managers;

import com.jalnoren.plugins.BBPlugin;
import com.ralbetec.jalnoren.base.ModuleManager;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** The BBPlugins of the app's module table, keyed by plugin class name. */
public class BBPluginManager {

    private static final BBPluginManager instance = new BBPluginManager();

    /** A live view of the BBPlugins in ModuleManager. */
    public final Map<String, BBPlugin> plugins = new AbstractMap<String, BBPlugin>() {
        @Override
        public Set<Entry<String, BBPlugin>> entrySet() {
            return ModuleManager.getAllByName(BBPlugin.class).entrySet();
        }
    };

    public static BBPluginManager get() {
        return instance;
    }

    public boolean checkPluginIsExist(String className) {
        return getPlugin(className) != null;
    }

    public BBPlugin getPlugin(String className) {
        Object plugin = ModuleManager.getRegistered(className);
        return plugin instanceof BBPlugin ? (BBPlugin) plugin : null;
    }
}
