package com.jalnoren.plugin.magicview.campaign.welcomeInterstitial;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.jalnoren.plugin.magicview.R;
import com.jalnoren.plugin.magicview.campaign.bean.CampaignBean;
import com.jalnoren.plugin.magicview.campaign.manager.CampaignManger;
import com.jalnoren.plugin.magicview.startwindowslinks.StartWindowsLinksManger;
import com.jalnoren.utils.RxBus;

/** The welcome page's campaign window; when it closes the start-window chain goes on. */
public class WelcomeInterstitialActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_interstitial_magic);
        CampaignBean campaign = CampaignManger.getInstance().getCampaign("1");
        if (campaign != null && campaign.title != null) {
            ((TextView) findViewById(R.id.magic_campaign_title)).setText(campaign.title);
        }
        findViewById(R.id.magic_campaign_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().post(StartWindowsLinksManger.tag, StartWindowsLinksManger.campaignFinishAction);
    }
}
