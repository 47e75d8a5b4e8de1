package com.ralbetec.jalnoren.debug.base.interfaces;

import com.ralbetec.jalnoren.debug.base.DebugSystemManager;

import java.util.List;

/** A page of the debug screen, made of widget groups. */
public interface IDebugWidgetPage {

    String getTitle();

    DebugSystemManager.DebugWidgetGroup createDebugWidgetGroup(String title);

    List<DebugSystemManager.DebugWidgetGroup> getGroups();
}
