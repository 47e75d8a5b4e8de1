package com.jalnoren.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** Both RxBus names reach one bus: posts under either name reach subscribers of the other. */
public class RxBusJoinTest {
    @Test
    public void postsCrossBetweenTheTwoNames() {
        List<String> seen = new ArrayList<>();
        Observable<String> old = RxBus.get().register("join-tag", String.class);
        old.subscribe(seen::add);
        com.ralbetec.jalnoren.utils.RxBus.get().register("join-tag", String.class)
                .subscribe(s -> seen.add("new:" + s));

        com.ralbetec.jalnoren.utils.RxBus.get().post("join-tag", "a");
        RxBus.get().post("join-tag", "b");
        RxBus.get().unregister("join-tag", old);
        RxBus.get().post("join-tag", "c");

        assertEquals("[a, new:a, b, new:b, new:c]", seen.toString());
    }
}
