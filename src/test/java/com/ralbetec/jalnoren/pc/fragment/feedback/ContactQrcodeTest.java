package com.ralbetec.jalnoren.pc.fragment.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.pc.core.ParentCenterActivity;
import com.ralbetec.jalnoren.pc.fragment.appsetting.ParentCenterTestUtil;
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean;
import com.ralbetec.jalnoren.pc.fragment.feedback.dialog.WechatDialog;
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.ContactDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The contact list (config or built-ins), the other-contacts dialog and the WeChat official-account dialog. */
@RunWith(RobolectricTestRunner.class)
public class ContactQrcodeTest {

    private static List<String> types(List<ContactQrcodeBean> list) {
        List<String> types = new ArrayList<>();
        for (ContactQrcodeBean bean : list) {
            types.add(bean.getType());
        }
        return types;
    }

    private static final List<String> DEFAULTS = List.of("wechat_official", "qq", "wechat_ep");

    /** Waits for initData (a worker thread) to give the list these types. */
    private static List<String> awaitTypes(List<String> expected) throws InterruptedException {
        List<ContactQrcodeBean> list = null;
        for (int i = 0; i < 250; i++) {
            list = ContactQrcodeManager.INSTANCE.getContactQrcodeList();
            if (list != null && types(list).equals(expected)) {
                return types(list);
            }
            Thread.sleep(20);
        }
        return list == null ? null : types(list);
    }

    @Test
    public void theStartLoadsTheBuiltInContactsWithTheirLocalCodes() throws Exception {
        assertEquals(DEFAULTS, awaitTypes(DEFAULTS));
        for (ContactQrcodeBean bean : ContactQrcodeManager.INSTANCE.getContactQrcodeList()) {
            assertNotNull(bean.getLocalDefaultQrCodeId());
        }
    }

    /** Fetches the remote config from a local server answering json. */
    public static void fetchConfig(String json) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = ConfigManager.configUrl;
        try {
            ConfigManager.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/matrix/config";
            boolean[] fetched = {false};
            ConfigManager.getInstance().addRequestCallback(ok -> fetched[0] = ok);
            ConfigManager.getInstance().requestConfig();
            for (int i = 0; i < 250 && !fetched[0]; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(fetched[0]);
        } finally {
            ConfigManager.configUrl = url;
            server.stop(0);
        }
    }

    @Test
    public void configuredContactsDropUnknownTypesAndKeepThree() throws Exception {
        fetchConfig("{\"matrix_PC_QRCode\":[{\"type\":\"weibo\"},{\"type\":\"wechat_group\",\"desc\":\"群\"},"
                + "{\"type\":\"qq\",\"link\":\"k1\"},{\"type\":\"wechat_ep\"},{\"type\":\"wechat_official\"}]}");
        ContactQrcodeManager.INSTANCE.initData();
        try {
            assertEquals(List.of("wechat_group", "qq", "wechat_ep"), awaitTypes(List.of("wechat_group", "qq", "wechat_ep")));
            assertEquals("k1", ContactQrcodeManager.INSTANCE.getContactQrcodeList().get(1).getLink());
        } finally {
            fetchConfig("{}");
            ContactQrcodeManager.INSTANCE.initData();
            awaitTypes(DEFAULTS);
        }
    }

    @Test
    public void theOtherContactsDialogListsTheCodesAndOpensTheWechatDialog() throws Exception {
        assertEquals(DEFAULTS, awaitTypes(DEFAULTS));
        ParentCenterActivity host = ParentCenterTestUtil.open("");
        ContactDialog dialog = new ContactDialog(host);
        dialog.show();
        ViewGroup codes = dialog.findViewById(R.id.contactQrcodeLl);
        assertEquals(3, codes.getChildCount());

        codes.getChildAt(0).findViewById(R.id.parentLl).performClick();
        Dialog wechat = ShadowDialog.getLatestDialog();
        assertTrue(wechat instanceof WechatDialog);
        wechat.findViewById(R.id.tv_confirm).performClick();
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        assertFalse(wechat.isShowing());

        // with WeChat installed, confirm copies the account name and opens WeChat
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.tencent.mm";
        info.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(launcher, info);
        ParentCenterTestUtil.waitOutClickGuard();
        codes.getChildAt(0).findViewById(R.id.parentLl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("星星乐园", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());

        dialog.findViewById(R.id.lin_contact).performClick();
        assertTrue(dialog.isShowing());
        ((ViewGroup) codes.getParent().getParent()).performClick();
        assertFalse(dialog.isShowing());
    }
}
