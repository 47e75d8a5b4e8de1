package com.jalnoren.utils;

import rx.Observable;

/** The event bus under its older name: every call goes to the one bus, com.ralbetec.jalnoren.utils.RxBus. */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();

    public static RxBus get() {
        return INSTANCE;
    }

    private static com.ralbetec.jalnoren.utils.RxBus bus() {
        return com.ralbetec.jalnoren.utils.RxBus.get();
    }

    public void post(Object tag, Object event) {
        bus().post(tag, event);
    }

    public <T> Observable<T> register(Object tag, Class<T> type) {
        return bus().register(tag, type);
    }

    public void unregister(Object tag, Observable<?> observable) {
        bus().unregister(tag, observable);
    }
}
