package com.jalnoren.managers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.jalnoren.app.MainActivity;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.overseas.account.base.AccountManager;
import com.ralbetec.jalnoren.overseas.account.base.base.BaseUI;
import com.ralbetec.jalnoren.overseas.account.base.builder.BaseViewBuilder;
import com.ralbetec.jalnoren.overseas.account.base.builder.LoginViewBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CommonLoginManagerTest {
    private final BaseUI defaultUi = AccountManager.getUi();

    @After
    public void tearDown() {
        AccountManager.setUi(defaultUi);
    }

    private static List<String> loginEvents() {
        List<String> events = ShadowLog.getLogsForTag("GameCallback").stream()
                .filter(l -> l.msg.startsWith("LoginCallback("))
                .map(l -> l.msg.substring("LoginCallback(".length(), l.msg.indexOf(',')))
                .collect(Collectors.toList());
        ShadowLog.clear();
        return events;
    }

    @Test
    public void theGameHearsTheStartThenTheAnswerThenTheEndOfTheLogin() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String[] answer = {"success"};
        AccountManager.setUi(new AnsweringUi(answer));
        ShadowLog.clear();

        CommonLoginManager.showLogin("1", 0, "page://shop", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onStart", "success", "onEnd"), loginEvents());
        assertEquals("page://shop", SpUtil.getString("LOGIN_GOTOURL", ""));

        answer[0] = "cancel";
        CommonLoginManager.showLogin("1", 0, "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onStart", "cancel", "onEnd"), loginEvents());
        assertEquals("an empty target keeps the last one", "page://shop", SpUtil.getString("LOGIN_GOTOURL", ""));

        AccountManager.setUi(BaseUI.Companion.getDEFAULT());
        CommonLoginManager.showLogin("1", 0, null, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a failed login only ends", List.of("onStart", "onEnd"), loginEvents());
    }

    /** An account UI whose login dialog answers at once with the answer the test sets. */
    static class AnsweringUi extends BaseUI {
        private final String[] answer;

        AnsweringUi(String[] answer) {
            this.answer = answer;
        }

        @Override
        public LoginViewBuilder login(Context context) {
            return new LoginViewBuilder() {
                @Override
                public void show() {
                    if ("success".equals(answer[0])) {
                        getListener().onSuccess("");
                    } else {
                        getListener().onCancel();
                    }
                }
            };
        }

        @Override
        public LoginViewBuilder register(Context context) {
            return login(context);
        }

        @Override
        public LoginViewBuilder modifyPassword(Context context) {
            return login(context);
        }

        @Override
        public BaseViewBuilder logout(Context context) {
            return login(context);
        }

        @Override
        public BaseViewBuilder syncOrder(Context context) {
            return login(context);
        }

        @Override
        public void commonWaringDialog(Context context, String msg) {
        }
    }
}
