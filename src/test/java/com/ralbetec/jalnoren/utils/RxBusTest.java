package com.ralbetec.jalnoren.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void deliversByTagAndType() {
        List<Object> got = new ArrayList<>();
        Observable<Integer> unread = RxBus.get().register("UNREAD", int.class);
        unread.subscribe(got::add);
        RxBus.get().register("OTHER", String.class).subscribe(got::add);

        RxBus.get().post("UNREAD", 3);
        RxBus.get().post("UNREAD", "not a number");
        RxBus.get().post("OTHER", "x");
        RxBus.get().unregister("UNREAD", unread);
        RxBus.get().post("UNREAD", 4);

        assertEquals(List.of(3, "x"), got);
    }

    @Test
    public void autoUnRegisterEndsWithItsSubscription() {
        List<Boolean> got = new ArrayList<>();
        Subscription s = RxBus.get().autoUnRegister("LOADED", boolean.class).subscribe(got::add);
        RxBus.get().post("LOADED", true);
        s.unsubscribe();
        RxBus.get().post("LOADED", false);
        assertEquals(List.of(true), got);
    }
}
