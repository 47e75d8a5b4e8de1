package com.ralbetec.jalnoren.base;

import com.jalnoren.base.BasePlugin;
import com.jalnoren.plugins.BBPlugin;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The one module table of the app: BaseAppModules, BBModules, BasePlugins and BBPlugins, by name, in
 * registration order. BasePao, PluginUtil and BBPluginManager all look here.
 */
public class ModuleManager {

    private static final Map<String, Object> modules = new LinkedHashMap<>();

    public static synchronized void register(BaseAppModule<?> module) {
        modules.put(module.getModuleName(), module);
    }

    public static synchronized void register(String name, BasePlugin plugin) {
        modules.put(name, plugin);
    }

    public static synchronized void register(BBModule<?> module) {
        modules.put(module.getModuleName(), module);
    }

    /** BBPlugins are kept under their class name. */
    public static synchronized void register(BBPlugin plugin) {
        modules.put(plugin.getClass().getName(), plugin);
    }

    public static synchronized void unregister(String name) {
        modules.remove(name);
    }

    /** The registered object itself (module, plugin), or null. */
    public static synchronized Object getRegistered(String name) {
        return name == null ? null : modules.get(name);
    }

    /** What a lookup by name hands out: a module's implementation, or the plugin itself. */
    public static Object getModule(String name) {
        Object registered = getRegistered(name);
        if (registered instanceof BaseAppModule) {
            return ((BaseAppModule<?>) registered).getImpl();
        }
        if (registered instanceof BBModule) {
            return ((BBModule<?>) registered).getModuleImpl();
        }
        return registered;
    }

    /** All registered objects of a type, in registration order. */
    public static synchronized <T> List<T> getAll(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Object module : modules.values()) {
            if (type.isInstance(module)) {
                result.add(type.cast(module));
            }
        }
        return result;
    }

    /** Registered entries of a type, keyed by name. */
    public static synchronized <T> Map<String, T> getAllByName(Class<T> type) {
        Map<String, T> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : modules.entrySet()) {
            if (type.isInstance(entry.getValue())) {
                result.put(entry.getKey(), type.cast(entry.getValue()));
            }
        }
        return result;
    }
}
