package com.jalnoren.base;

import android.content.Context;

import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;

/** A module of the app whose lookups by name return its T implementation. */
public abstract class AppModule<T> extends BaseAppModule<T> {

    public AppModule(Context context) {
        super(context);
    }
}
