package com.ralbetec.jalnoren.base;

/** A module of the app that hands out its implementation and describes itself. */
public abstract class BBModule<T> {

    public abstract T getModuleImpl();

    public abstract String getModuleName();

    public abstract String desc();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract String[] listDependencies();

    public abstract void release();

    /** Frees what the module holds while the app lives on; nothing by default. */
    public void destroy() {
    }
}
