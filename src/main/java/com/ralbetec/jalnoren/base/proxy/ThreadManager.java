package com.ralbetec.jalnoren.base.proxy;

import com.ralbetec.jalnoren.base.thread.TaskDisposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs tasks off the calling thread on a shared pool. */
public class ThreadManager {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "BBThread");
        t.setDaemon(true);
        return t;
    });

    public static TaskDisposable run(Runnable runnable) {
        Future<?> future = POOL.submit(runnable);
        return new TaskDisposable() {
            @Override
            public void cancel() {
                future.cancel(true);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }
        };
    }
}
