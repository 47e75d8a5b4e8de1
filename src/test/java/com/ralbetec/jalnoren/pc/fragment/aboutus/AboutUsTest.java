package com.ralbetec.jalnoren.pc.fragment.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.plugins.interfaces.IADSendDataCallback;
import com.jalnoren.plugins.interfaces.IAdBase;
import com.jalnoren.plugins.interfaces.IWeMediaCallback;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;
import com.ralbetec.jalnoren.pc.core.ParentCenterActivity;
import com.ralbetec.jalnoren.pc.fragment.appsetting.ParentCenterTestUtil;
import com.ralbetec.jalnoren.pc.fragment.feedback.ContactQrcodeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The about-us menu and its contacts, and the parent-centre insert's pause and show. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    private static ViewGroup openAboutUs() {
        ParentCenterActivity host = ParentCenterTestUtil.open("");
        ViewGroup menu = host.findViewById(com.ralbetec.jalnoren.pc.core.R.id.pc_menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("关于我们".contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        return ParentCenterTestUtil.current(host).getView().findViewById(R.id.layoutContactRoot);
    }

    private static String name(ViewGroup contacts, int index) {
        return ((TextView) contacts.getChildAt(index).findViewById(R.id.tvName)).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutConfigTheBuiltInMailContactIsShownAndMailsOnClick() throws Exception {
        ViewGroup contacts = openAboutUs();
        assertEquals(1, contacts.getChildCount());
        assertEquals("Email", name(contacts, 0));
        ParentCenterTestUtil.waitOutClickGuard();
        contacts.getChildAt(0).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@jalnoren.example", mail.getDataString());
    }

    @Test
    public void configuredContactsAreShownAndAFetchedEmptyConfigShowsNone() throws Exception {
        ContactQrcodeTest.fetchConfig("{\"matrix_GP_PC_contact\":[{\"name\":\"Site\",\"type\":\"web\",\"openType\":1,"
                + "\"url\":\"http://127.0.0.1/about\"},{\"name\":\"Mail\",\"type\":\"email\",\"openType\":0,\"url\":\"mailto:a@b.example\"}]}");
        try {
            ViewGroup contacts = openAboutUs();
            assertEquals(List.of("Site", "Mail"), List.of(name(contacts, 0), name(contacts, 1)));
            ParentCenterTestUtil.waitOutClickGuard();
        contacts.getChildAt(0).performClick();
            Intent browser = next();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://127.0.0.1/about", browser.getDataString());
        } finally {
            ContactQrcodeTest.fetchConfig("{}");
        }
        // a successful fetch without contacts: the config has none to show
        assertEquals(0, openAboutUs().getChildCount());
    }

    /** The ad module's parent-centre insert, as a test stand-in that records the calls. */
    static class AdBase implements IAdBase {
        final List<String> calls = new ArrayList<>();
        boolean loaded;

        public void initAdSDK() {}
        public void showAdParentCenterInsert(ViewGroup container) {}
        public void closeParentCenterInsert(Context activity) {}
        public void parentCenterInsertReleaseAudio() {}
        public void parentCenterInsertOnPause(Activity activity) { calls.add("pause"); }
        public void parentCenterInsertOnResume(Activity activity) { calls.add("show"); }
        public void loadAdParentCenterInsert(IWeMediaCallback callback) {}
        public boolean isAdParentCenterInsertCanLoad() { return loaded; }
        public void sendDataWhenExit(IADSendDataCallback callback) {}
        public void weMediaNext(String appKey, String appName, String places, boolean isCancel) {}
        public boolean isAdCanLoad(int type) { return loaded; }
        public void requestAdConfig() {}
    }

    @Test
    public void theParentCentreInsertPausesWithTheScreenAndShowsOnResumeWhenLoaded() {
        AdBase ads = new AdBase();
        ModuleManager.register(new BaseAppModule<IAdBase>(RuntimeEnvironment.getApplication()) {
            protected IAdBase getModuleImpl() { return ads; }
            public String getModuleName() { return "AdBase"; }
        });
        try {
            ActivityController<ParentCenterActivity> host = Robolectric.buildActivity(ParentCenterActivity.class).setup();
            assertTrue(ads.calls.isEmpty());
            host.pause().resume();
            assertEquals(List.of("pause"), ads.calls);
            ads.loaded = true;
            host.pause().resume();
            assertEquals(List.of("pause", "pause", "show"), ads.calls);
        } finally {
            ModuleManager.unregister("AdBase");
        }
    }
}
