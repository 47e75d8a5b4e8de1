package com.ralbetec.jalnoren.pc.fragment.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.pc.core.ParentCenterActivity;
import com.ralbetec.jalnoren.pc.fragment.appsetting.ParentCenterTestUtil;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.FeedbackFragment;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.OverseasProblemFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The help menu, its problem tab and the feedback form, opened as the game opens the parent centre. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFormTest {
    private HttpServer server;
    private final List<String> bodies = new ArrayList<>();
    private volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                synchronized (bodies) {
                    bodies.add(exchange.getRequestURI().getPath() + "?" + URLDecoder.decode(out.toString("UTF-8"), "UTF-8"));
                }
            }
            byte[] reply = "{\"code\":\"0\",\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        BBNetwork.setHostOverride("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        BBNetwork.setHostOverride(null);
        server.stop(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the help menu, then the feedback form from the problem tab's footer. */
    private View openForm() {
        ParentCenterActivity host = ParentCenterTestUtil.open("");
        ViewGroup menu = host.findViewById(com.ralbetec.jalnoren.pc.core.R.id.pc_menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("Help and feedback".contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        Fragment tab = ParentCenterTestUtil.current(host);
        assertTrue(tab instanceof OverseasProblemFragment);
        tab.getView().findViewById(R.id.btn_feedback_about).performClick();
        idle();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FeedbackFragment) {
                View form = fragment.getView();
                form.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
                form.layout(0, 0, 1920, 1080);
                return form;
            }
        }
        throw new AssertionError("no feedback form");
    }

    private static void choose(View form, int position) {
        RecyclerView list = form.findViewById(R.id.rl_list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rb_type).performClick();
    }

    private static void type(View form, String suggestion, String contact) {
        ((TextView) form.findViewById(R.id.et_suggest)).setText(suggestion);
        ((TextView) form.findViewById(R.id.et_phone)).setText(contact);
    }

    private void submit(View form) throws InterruptedException {
        ParentCenterTestUtil.waitOutClickGuard();
        form.findViewById(R.id.tv_confirm).performClick();
        for (int i = 0; i < 250 && !form.findViewById(R.id.tv_confirm).isEnabled(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void theFormSendsTheChosenIssueToTheServerAndShowsSuccess() throws Exception {
        View form = openForm();
        choose(form, 5);
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_suggest).getVisibility());
        type(form, "声音太小", "13800000000");
        submit(form);
        assertEquals(List.of("/FeedBack/SetFeedBack?feedbackType=其他&contract=13800000000&content=声音太小"), bodies);
        assertEquals(View.VISIBLE, form.findViewById(R.id.lay_successful_page).getVisibility());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(
                "f76f4860-dd8b-499c-a776-07d044efc72b") && log.msg.contains("提交反馈完成")));
        // a second submit within 30 s is refused
        submit(form);
        assertEquals("提交过于频繁，请等待30秒再提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1, bodies.size());
    }

    @Test
    public void aFixedIssueSendsItsTitleAndAServerErrorIsReported() throws Exception {
        status = 500;
        View form = openForm();
        choose(form, 1);
        assertEquals(View.GONE, form.findViewById(R.id.et_suggest).getVisibility());
        submit(form);
        assertEquals(List.of("/FeedBack/SetFeedBack?feedbackType=没有声音&contract=&content=没有声音"), bodies);
        assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.lay_successful_page).getVisibility());
    }

    @Test
    public void theFormShowsTheQqGroupCodeWhoseClickOpensQq() {
        View form = openForm();
        assertNotNull(((ImageView) form.findViewById(R.id.iv_qqgroup)).getDrawable());
        form.findViewById(R.id.ll_qq_group_content).performClick();
        String data = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(data, data.startsWith("mqqopensdkapi://") && data.endsWith("k%3Dw31syQyXJXjSPCnnXh-P1N20ixYNPAL7"));
    }

    @Test
    public void emptyOrTooLongInputIsRefused() throws Exception {
        View form = openForm();
        submit(form);
        assertEquals("请选择您要反馈的问题~", ShadowToast.getTextOfLatestToast());
        choose(form, 6);
        String[][] cases = {
                {"", "13800000000", "请输入您的意见"},
                {"长".repeat(401), "13800000000", "意见字数不能超过800字"},
                {"声音太小", "", "联系方式不能为空"},
                {"声音太小", "a".repeat(201), "联系方式字数不能超过200字"},
        };
        for (String[] c : cases) {
            type(form, c[0], c[1]);
            submit(form);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        type(form, "长".repeat(400), "a".repeat(200));
        submit(form);
        assertEquals(1, bodies.size());
    }
}
