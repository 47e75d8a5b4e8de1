package com.ralbetec.jalnoren.base.thread;

/** A task handed to a background thread, which can be cancelled before or while it runs. */
public interface TaskDisposable {
    void cancel();

    boolean isCancelled();
}
