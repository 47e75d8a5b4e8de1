package com.ralbetec.jalnoren.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnoren.plugin.verify.widgets.AnswerView;
import com.jalnoren.plugin.verify.widgets.VerifyActivity;
import com.jalnoren.plugin.parentcenter.ParentCenterActivityTest;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.jalnoren.plugin.admanager.LocalAdServer;
import com.jalnoren.utils.UrlUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The picture quiz of the older version, opened as the game opened it (kind 1, fromKind "1"). */
@RunWith(RobolectricTestRunner.class)
public class VerifyActivityTest {
    private VerifyActivity quiz;

    @Before
    public void setUp() {
        // MediaPlayer.create gives null under Robolectric unless it knows the media
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyActivity.class)
                .putExtra("kind", 1).putExtra("fromKind", "1");
        quiz = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
    }

    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private List<AnswerView> answers(boolean right) throws Exception {
        List<AnswerView> found = new ArrayList<>();
        ViewGroup layout = (ViewGroup) field(quiz, "mVerifyLayout");
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v instanceof AnswerView && (boolean) field(v, "isRight") == right) {
                found.add((AnswerView) v);
            }
        }
        return found;
    }

    private static boolean gameHeard(String result) {
        String call = "VERIFY_CALLBACK(GLOBAL_VERIFY_CALLBACK, " + result + ")";
        return ShadowLog.getLogsForTag("GameCallback").stream().anyMatch(l -> l.msg.equals(call));
    }

    private static int resourceOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickingEveryRightPicturePassesAndTellsTheGame() throws Exception {
        List<AnswerView> right = answers(true);
        assertEquals(2, right.size());
        assertEquals(4, answers(false).size());
        right.get(0).performClick();
        assertFalse(quiz.isFinishing());
        right.get(1).performClick();
        assertTrue(quiz.isFinishing());
        assertEquals(1, shadowOf(quiz).getResultCode());
        assertTrue(gameHeard("1"));
    }

    @Test
    public void theFourthWrongPickFailsAndEachWrongPickBringsANewQuestion() throws Exception {
        ImageView question = (ImageView) field(quiz, "mQuestionView");
        for (int i = 0; i < 3; i++) {
            int before = resourceOf(question);
            answers(false).get(0).performClick();
            assertNotEquals(before, resourceOf(question));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(quiz.isFinishing());
        answers(false).get(0).performClick();
        assertTrue(quiz.isFinishing());
        assertEquals(0, shadowOf(quiz).getResultCode());
        assertTrue(gameHeard("2"));
    }

    @Test
    public void refreshDrawsAnotherQuestionAndBackCancels() throws Exception {
        ImageView question = (ImageView) field(quiz, "mQuestionView");
        int before = resourceOf(question);
        View refresh = (View) field(quiz, "mRefreshBtn");
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNotEquals(before, resourceOf(question));

        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        assertEquals(0, shadowOf(quiz).getResultCode());
        assertTrue(gameHeard("0"));
    }

    @Test
    public void solvingTheAdQuestionRequestsTheAdsClickUrl() throws Exception {
        LocalAdServer server = new LocalAdServer();
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "verifyad");
        folder.mkdirs();
        for (String name : new String[]{"q", "r1", "r2", "w1", "w2", "w3", "w4"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        ParentCenterActivityTest.AdPlugin ads = new ParentCenterActivityTest.AdPlugin();
        ads.data.put(9, "{\"adId\":\"9\",\"folderPath\":\"" + folder + "\",\"clickUrl\":\"" + UrlUtil.baseOverride
                + "click\",\"qbank\":[{\"qNameImage\":\"q\","
                + "\"qRImage\":\"r1,r2\",\"qWImage\":\"w1,w2,w3,w4\"}]}");
        Map<String, Object> modules = ReflectionHelpers.getStaticField(ModuleManager.class, "modules");
        modules.put("com.jalnoren.plugin.babybusad.PluginJalnorenAd", ads);
        try {
            quiz = Robolectric.buildActivity(VerifyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    VerifyActivity.class).putExtra("kind", 1).putExtra("fromKind", "1")).setup().get();
            for (AnswerView right : answers(true)) {
                right.performClick();
            }
            assertTrue(quiz.isFinishing());
            assertTrue(LocalAdServer.await(() -> !server.requests.isEmpty()));
            assertEquals(List.of("/click"), server.requests.stream().map(Map.Entry::getKey).collect(Collectors.toList()));
        } finally {
            modules.remove("com.jalnoren.plugin.babybusad.PluginJalnorenAd");
            server.stop();
        }
    }
}
