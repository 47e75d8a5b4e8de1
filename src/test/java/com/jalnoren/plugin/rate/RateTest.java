package com.jalnoren.plugin.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.LocalServer;
import com.jalnoren.plugin.TestConfig;
import com.jalnoren.plugin.rate.dialog.RateDialog;
import com.jalnoren.plugins.interfaces.IMagicView;
import com.jalnoren.plugins.pao.BasePao;
import com.jalnoren.plugins.pao.RatePao;
import com.jalnoren.utils.UrlUtil;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    private static final String RULES = "{\"matrix_Show_Rate_Dialog\":{\"isOpen\":\"1\",\"launchTimes\":2,"
            + "\"maxTimes\":1,\"intervalDays\":7,\"welcomePage\":\"1\",\"windowLinks\":\"0\"}}";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UrlUtil.baseOverride = server.base();
    }

    @After
    public void tearDown() {
        // The dialog manager lives as long as the process: close what a test left open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        UrlUtil.baseOverride = null;
        server.stop();
    }

    private MainActivity startHomePage() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void rateTheAppFromTheParentCenterShowsTheDialogThoughTheRulesAreOff() throws Exception {
        TestConfig.load(server, "{}");
        startHomePage();
        assertFalse(RatePao.canShowRate());
        RatePao.showRateDialog("scene");
        assertNull(ShadowDialog.getLatestDialog());

        RatePao.showRateDialog(null, null, null, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theConfigRulesLimitWhereAndHowOftenTheDialogShows() throws Exception {
        TestConfig.load(server, RULES);
        startHomePage();
        assertFalse("one home-page start of the two needed", RatePao.canShowRate());
        startHomePage();
        assertTrue(RatePao.canShowRate());
        assertTrue(RatePao.canShowRateInWelcomePage());
        assertFalse(RatePao.canShowRateDialogInWindowLinks());

        RatePao.showRateDialog("scene");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse("maxTimes reached", RatePao.canShowRate());
    }

    @Test
    public void backOnTheWelcomePageTheDialogIsOfferedWhenTheRulesAllow() throws Exception {
        TestConfig.load(server, RULES);
        startHomePage();
        startHomePage();
        IMagicView welcomePage = BasePao.getPlugin("MagicView");
        welcomePage.goBackToHomePage();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
    }

    @Test
    public void lowRatingsArePostedAsFeedbackAndGoodOnesGoToThePlayStore() throws Exception {
        TestConfig.load(server, RULES);
        server.answer("/api.php/v4/set_feedback", 200, "{\"status\":\"1\"}");
        MainActivity activity = startHomePage();

        RatePao.showRateDialog(null, "too many ads", "pc", true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(2);
        assertTrue(dialog.findViewById(R.id.rate_feedback).isShown());
        assertEquals("too many ads", ((EditText) dialog.findViewById(R.id.rate_feedback)).getText().toString());
        dialog.findViewById(R.id.rate_submit).performClick();
        LocalServer.waitFor(() -> !server.requests.isEmpty() && server.requests.get(server.requests.size() - 1).path.contains("set_feedback"));
        LocalServer.Request request = server.requests.get(server.requests.size() - 1);
        assertEquals("too many ads", request.field("content"));
        assertEquals("2", request.field("icon"));
        assertEquals("pc", request.field("extra"));
        assertFalse(dialog.isShowing());
        assertFalse("rated: no more automatic dialogs", RatePao.canShowRate());

        RatePao.showRateDialog(null, null, null, true);
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(5);
        dialog.findViewById(R.id.rate_submit).performClick();
        // Play's review service is absent under Robolectric, so the store page opens.
        Intent[] started = new Intent[1];
        LocalServer.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("market://details?id=" + activity.getPackageName(), started[0].getDataString());
    }

    @Test
    public void withoutTheRateModuleRatePaoDoesNothing() {
        ModuleManager.unregister("Rate");
        startHomePage();
        assertFalse(RatePao.canShowRateInWelcomePage());
        assertFalse(RatePao.canShowRateDialogInWindowLinks());
        RatePao.showRateDialog(null, null, null, true);
        RatePao.postFeedback("text", "extra", "1");
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.requests.stream().noneMatch(r -> r.path.contains("set_feedback")));
    }
}
