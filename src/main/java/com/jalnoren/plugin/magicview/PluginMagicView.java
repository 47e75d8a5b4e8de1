package com.jalnoren.plugin.magicview;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.magicview.startwindowslinks.StartWindowsLinksManger;
import com.jalnoren.plugins.interfaces.IMagicView;
import com.jalnoren.plugins.pao.RatePao;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

/**
 * The welcome page's module ("MagicView"): when the home page first starts it runs the start
 * windows (StartWindowsLinksManger); it follows whether the user is in a game or on the welcome
 * page, where it offers the rate dialog.
 */
public class PluginMagicView extends AppModule<IMagicView> implements IMagicView {

    /** When the welcome page was last entered after the start windows. */
    public long initMagicViewTime;
    private StartWindowsLinksManger windowsLinks;
    private boolean atGame;

    public PluginMagicView(Context context) {
        super(context);
    }

    @Override
    protected IMagicView getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return "MagicView";
    }

    /** The game shows its home page for the first time: the start windows run once per app run. */
    @Override
    public void initHomePage() {
        atGame = false;
        if (windowsLinks == null) {
            windowsLinks = new StartWindowsLinksManger(this);
        }
    }

    /** Back on the welcome page (after the start windows, or from a game). */
    @Override
    public void goBackToHomePage() {
        atGame = false;
        if (RatePao.canShowRateInWelcomePage()) {
            RatePao.showRateDialog("WelcomePage");
        }
    }

    @Override
    public void intoGame() {
        atGame = true;
    }

    @Override
    public boolean isAtGame() {
        return atGame;
    }

    /** The welcome page here has no bus entry into the games, so no game was entered by it. */
    @Override
    public boolean isClickIntoBus() {
        return false;
    }

    /** The welcome content (campaigns, switches) comes from the remote config: fetch it again. */
    @Override
    public void requestData() {
        ConfigManager.getInstance().requestConfig();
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
