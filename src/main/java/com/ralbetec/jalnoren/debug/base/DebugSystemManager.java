package com.ralbetec.jalnoren.debug.base;

import com.ralbetec.jalnoren.debug.base.interfaces.IDebugWidgetPage;
import com.ralbetec.jalnoren.debug.base.widget.BaseWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The debug system's data: recent logs by kind, and the pages and widget groups of the debug screen. */
public class DebugSystemManager {

    private static final DebugLogControl logControl = new DebugLogControl();
    private static final DebugPageControl pageControl = new DebugPageControl();

    public static DebugLogControl getDebugLogControl() {
        return logControl;
    }

    public static DebugPageControl getDebugPageControl() {
        return pageControl;
    }

    /** Keeps the most recent log lines of each kind (game, statistics, app, ad). */
    public static class DebugLogControl {
        private static final int MAX = 500;
        private final Map<String, List<String>> logs = new LinkedHashMap<>();

        public void addGameLog(String gameId, String action, String gameName) {
            add("game", action + " " + gameName + " (" + gameId + ")");
        }

        public void addStatisticalLog(String action, String[] tags) {
            add("statistical", action + " " + Arrays.toString(tags));
        }

        public void addAppLog(String msg, String level, String extra) {
            add("app", level + " " + msg + (extra == null || extra.isEmpty() ? "" : " " + extra));
        }

        public void addAdLog(String msg, String[] tags) {
            add("ad", msg + " " + Arrays.toString(tags));
        }

        private synchronized void add(String kind, String line) {
            List<String> list = logs.get(kind);
            if (list == null) {
                list = new ArrayList<>();
                logs.put(kind, list);
            }
            if (list.size() >= MAX) {
                list.remove(0);
            }
            list.add(line);
        }

        public synchronized List<String> getLogs(String kind) {
            List<String> list = logs.get(kind);
            return list == null ? Collections.<String>emptyList() : new ArrayList<>(list);
        }
    }

    /** The debug screen's pages; groups created here go to the main page. */
    public static class DebugPageControl {
        private final Map<String, DebugWidgetPage> pages = new LinkedHashMap<>();
        private final DebugWidgetPage mainPage = new DebugWidgetPage("main");

        public synchronized IDebugWidgetPage createDebugWidgetPage(String title) {
            DebugWidgetPage page = new DebugWidgetPage(title);
            pages.put(title, page);
            return page;
        }

        public DebugWidgetGroup createDebugWidgetGroup(String title) {
            return mainPage.createDebugWidgetGroup(title);
        }

        public synchronized List<IDebugWidgetPage> getPages() {
            List<IDebugWidgetPage> list = new ArrayList<>();
            list.add(mainPage);
            list.addAll(pages.values());
            return list;
        }
    }

    static class DebugWidgetPage implements IDebugWidgetPage {
        private final String title;
        private final List<DebugWidgetGroup> groups = new ArrayList<>();

        DebugWidgetPage(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public synchronized DebugWidgetGroup createDebugWidgetGroup(String title) {
            DebugWidgetGroup group = new DebugWidgetGroup(title);
            groups.add(group);
            return group;
        }

        @Override
        public synchronized List<DebugWidgetGroup> getGroups() {
            return new ArrayList<>(groups);
        }
    }

    /** A titled group of widgets on a debug page. */
    public static class DebugWidgetGroup {
        private final String title;
        private final List<BaseWidget> widgets = new ArrayList<>();

        DebugWidgetGroup(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public synchronized DebugWidgetGroup addWidget(BaseWidget widget) {
            widgets.add(widget);
            return this;
        }

        public synchronized List<BaseWidget> getWidgets() {
            return new ArrayList<>(widgets);
        }
    }
}
