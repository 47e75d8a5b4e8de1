package com.jalnoren.plugin.admanager.fullscreen;

import com.jalnoren.base.BasePlugin;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admanager.helper.AdHelper;
import com.jalnoren.plugins.interfaces.IFullScreenAd;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.PluginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen ad slot as a waterfall: the ad units are loaded in list order through their
 * advertiser plugins (IAdvertising), each failure or close loads the next one, and the first
 * loaded unit is the one shown. When every unit failed the slot stays empty ("no fill").
 */
public abstract class FullScreenAdPlugin extends BasePlugin implements IFullScreenAd {

    private List<AdConfigItemBean> configs = new ArrayList<>();
    private int index = -1;
    private Listener listener;

    @Override
    public void initAd(List<AdConfigItemBean> configs) {
        this.configs = configs == null ? new ArrayList<>() : new ArrayList<>(configs);
        index = -1;
        loadNext();
    }

    private IAdvertising advertiser(AdConfigItemBean config) {
        try {
            return (IAdvertising) PluginUtil.INSTANCE.getPluginWithoutCheck(AdHelper.getAdvertiserName(config.getAdvertiserType()));
        } catch (Exception e) {
            return null;
        }
    }

    private void loadNext() {
        while (++index < configs.size()) {
            AdConfigItemBean config = configs.get(index);
            IAdvertising advertiser = config == null ? null : advertiser(config);
            if (advertiser != null && advertiser.checkAd(config) && advertiser.initAd(config, callback)) {
                return;
            }
        }
        BBLogUtil.ad(getClass().getSimpleName() + ": no fill");
    }

    private AdConfigItemBean current() {
        return index >= 0 && index < configs.size() ? configs.get(index) : null;
    }

    @Override
    public boolean isLoaded() {
        AdConfigItemBean config = current();
        IAdvertising advertiser = config == null ? null : advertiser(config);
        return advertiser != null && advertiser.isLoaded(config);
    }

    @Override
    public boolean show() {
        if (!isLoaded()) {
            return false;
        }
        AdConfigItemBean config = current();
        return advertiser(config).show(config, callback);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private final IAdvertising.Callback callback = new IAdvertising.Callback() {
        @Override
        public void loadSuccess(AdConfigItemBean data) {
            BBLogUtil.ad("full screen ad loaded: " + data.getAdUnitId());
            if (listener != null) {
                listener.onLoaded();
            }
        }

        @Override
        public void loadFailure(AdConfigItemBean data, String msg) {
            BBLogUtil.ad("full screen ad failed: " + data.getAdUnitId() + " " + msg);
            if (data == current()) {
                loadNext();
            }
        }

        @Override
        public void sendUmAdKey(AdConfigItemBean data, String msg) {
        }

        @Override
        public void sendShow(AdConfigItemBean data) {
        }

        @Override
        public void sendClick(AdConfigItemBean data) {
        }

        @Override
        public void sendClose(AdConfigItemBean data, boolean rewarded) {
            if (listener != null) {
                listener.onClosed(rewarded);
            }
            // a shown ad is used up: the slot loads again from the top of the list
            initAd(configs);
        }
    };
}
