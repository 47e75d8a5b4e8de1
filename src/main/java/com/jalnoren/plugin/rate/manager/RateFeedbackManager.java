package com.jalnoren.plugin.rate.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.jalnoren.app.App;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.ApiManager;
import com.jalnoren.utils.downloadutils.BBCallback;

import retrofit2.Call;
import retrofit2.Response;

/** Sends the user to rate the app on Google Play, or posts the user's feedback to the server. */
public class RateFeedbackManager {

    private static final String TAG = "PluginRate";

    /**
     * Google Play's in-app review; where Play cannot show it (no Play Store, no account), the
     * store page of the app opens instead. type1 and type2 say where the request came from.
     */
    public void googleRateInApp(String type1, String type2, Activity activity) {
        final Activity act = activity != null ? activity : App.get().getCurAct();
        BBLogUtil.i(TAG, "googleRateInApp " + type1 + "/" + type2);
        final ReviewManager manager = ReviewManagerFactory.create(App.get());
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful() && act != null && !act.isFinishing()) {
                manager.launchReviewFlow(act, task.getResult());
            } else {
                openStorePage(act);
            }
        });
    }

    private void openStorePage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + App.get().getPackageName()));
        try {
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                App.get().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            BBLogUtil.e(TAG, "no store app: " + e.getMessage());
        }
    }

    /** Posts feedback: the user's text, where it came from (extra) and the rating given (icon). */
    public void postFeedback(String desc, String extra, String icon) {
        String url = UrlUtil.getURL4JalnorenManager() + "api.php/v4/set_feedback";
        ApiManager.getStringInstance().create(RateFeedbackService.class)
                .postFeedback(url, App.get().getPackageName(), String.valueOf(App.get().versionCode),
                        desc, extra, icon)
                .enqueue(new BBCallback<String>() {
                    @Override
                    protected void onSuccess(Call<String> call, Response<String> response) {
                        BBLogUtil.i(TAG, "feedback sent");
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        BBLogUtil.e(TAG, "feedback failed: " + errorMsg);
                    }
                });
    }
}
