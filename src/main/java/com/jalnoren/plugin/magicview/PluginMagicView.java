package com.jalnoren.plugin.magicview;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.magicview.startwindowslinks.StartWindowsLinksManger;
import com.jalnoren.plugins.pao.RatePao;

/**
 * The welcome page's module ("MagicView"): when the home page first starts it runs the start
 * windows (StartWindowsLinksManger); it follows whether the user is in a game or on the welcome
 * page, where it offers the rate dialog.
 */
public class PluginMagicView extends AppModule<PluginMagicView> {

    /** When the welcome page was last entered after the start windows. */
    public long initMagicViewTime;
    private StartWindowsLinksManger windowsLinks;
    private boolean atGame;

    public PluginMagicView(Context context) {
        super(context);
    }

    @Override
    protected PluginMagicView getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return "MagicView";
    }

    /** The game shows its home page for the first time: the start windows run once per app run. */
    public void initHomePage() {
        atGame = false;
        if (windowsLinks == null) {
            windowsLinks = new StartWindowsLinksManger(this);
        }
    }

    /** Back on the welcome page (after the start windows, or from a game). */
    public void goBackToHomePage() {
        atGame = false;
        if (RatePao.canShowRateInWelcomePage()) {
            RatePao.showRateDialog("WelcomePage");
        }
    }

    public void intoGame() {
        atGame = true;
    }

    public boolean isAtGame() {
        return atGame;
    }

    @Override
    public void onHomePageDestroy(Activity activity) {
        super.onHomePageDestroy(activity);
        if (windowsLinks != null) {
            windowsLinks.unregisterRxBus();
            windowsLinks = null;
        }
    }
}
