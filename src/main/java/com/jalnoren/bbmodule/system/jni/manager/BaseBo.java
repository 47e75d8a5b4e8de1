package com.jalnoren.bbmodule.system.jni.manager;

/** Base of the static bridges (…Bo) that the game calls into the app. */
public class BaseBo {
}
