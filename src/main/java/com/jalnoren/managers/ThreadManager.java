package com.jalnoren.managers;

/** Runs tasks off the calling thread, on the shared pool of the base ThreadManager. */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void run(Runnable runnable) {
        com.ralbetec.jalnoren.base.proxy.ThreadManager.run(runnable);
    }
}
