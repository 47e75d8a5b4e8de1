package com.ralbetec.jalnoren.eshop.analyse;

/**
 * Hands the eshop's analytics events to the app's implementation.
 */
public class SharjahEventManager {

    /** The app's analytics for the eshop. */
    public interface ISharjahEvent {
        void onEvent(String eventId, String param);
    }

    private static final SharjahEventManager INSTANCE = new SharjahEventManager();
    private ISharjahEvent impl;

    public static SharjahEventManager get() {
        return INSTANCE;
    }

    public void registerShajiahImp(ISharjahEvent impl) {
        this.impl = impl;
    }

    public void onEvent(String eventId, String param) {
        if (impl != null) {
            impl.onEvent(eventId, param);
        }
    }
}
