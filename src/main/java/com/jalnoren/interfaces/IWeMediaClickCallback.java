package com.jalnoren.interfaces;

import java.util.Map;

/**
 * Decides what happens at each step of an own-app promotion click (open, install, market,
 * download): run next to go on, cancel to stop.
 */
public interface IWeMediaClickCallback {

    void actionState(int action, Map<String, String> extInfoMap, Runnable nextRunnable, Runnable cancelRunnable);

    boolean filterCallback();
}
