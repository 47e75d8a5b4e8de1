package com.ralbetec.jalnoren.verify.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The verify screens that are open. */
public class VerifyActivityManager {
    private static final VerifyActivityManager INSTANCE = new VerifyActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static VerifyActivityManager get() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Closes every open verify screen. */
    public void destroy() {
        List<Activity> open;
        synchronized (this) {
            open = new ArrayList<>(activities);
        }
        for (Activity activity : open) {
            activity.finish();
        }
    }
}
