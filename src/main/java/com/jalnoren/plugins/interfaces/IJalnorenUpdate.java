package com.jalnoren.plugins.interfaces;

/** The app-update plugin ("JalnorenUpdate"), reached through JalnorenUpdatePao. */
public interface IJalnorenUpdate {
    /** Whether a newer version is available. */
    boolean isUpdate();

    /** Starts the update; the start-window chain goes on when this step is done. */
    void launchJalnorenUpdate();
}
