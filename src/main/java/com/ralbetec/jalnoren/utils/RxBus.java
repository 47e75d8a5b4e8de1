package com.ralbetec.jalnoren.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus (RxJava 1): events are posted under a tag and reach every observable
 * registered under that tag whose type the event has.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Map<Object, List<Subject<Object, Object>>> subjects = new ConcurrentHashMap<>();
    /** The typed observable handed out for each subject, so unregister can find it. */
    private final Map<Subject<Object, Object>, Observable<?>> views = new ConcurrentHashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public <T> Observable<T> register(Object tag, Class<T> type) {
        Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
        subjects.computeIfAbsent(tag, k -> new CopyOnWriteArrayList<>()).add(subject);
        return typed(subject, type);
    }

    /** Like register, but the registration ends by itself when its subscriber unsubscribes. */
    public <T> Observable<T> autoUnRegister(Object tag, Class<T> type) {
        Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());
        subjects.computeIfAbsent(tag, k -> new CopyOnWriteArrayList<>()).add(subject);
        return typed(subject, type).doOnUnsubscribe(() -> remove(tag, subject));
    }

    /** Ends the registration that returned this observable. */
    public void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null || observable == null) {
            return;
        }
        for (Subject<Object, Object> subject : list) {
            if (observable == subject || observable == views.get(subject)) {
                remove(tag, subject);
            }
        }
    }

    public void post(Object tag, Object content) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null && content != null) {
            for (Subject<Object, Object> subject : list) {
                subject.onNext(content);
            }
        }
    }

    private <T> Observable<T> typed(Subject<Object, Object> subject, Class<T> type) {
        Observable<T> view = subject.ofType(box(type));
        views.put(subject, view);
        return view;
    }

    private void remove(Object tag, Subject<Object, Object> subject) {
        views.remove(subject);
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null) {
            list.remove(subject);
            if (list.isEmpty()) {
                subjects.remove(tag, list);
            }
        }
    }

    /** Kotlin's Int::class.java and the like are primitive classes; events arrive boxed. */
    @SuppressWarnings("unchecked")
    private static <T> Class<T> box(Class<T> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        Class<?> boxed = type == int.class ? Integer.class : type == boolean.class ? Boolean.class
                : type == long.class ? Long.class : type == float.class ? Float.class
                : type == double.class ? Double.class : type == short.class ? Short.class
                : type == byte.class ? Byte.class : type == char.class ? Character.class : Void.class;
        return (Class<T>) boxed;
    }
}
