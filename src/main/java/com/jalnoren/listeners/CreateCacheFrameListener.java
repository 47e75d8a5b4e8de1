package com.jalnoren.listeners;

/** Told when the intro movie's first frame has been cached, or caching has given up. */
public interface CreateCacheFrameListener {
    void onCreateComplete();
}
