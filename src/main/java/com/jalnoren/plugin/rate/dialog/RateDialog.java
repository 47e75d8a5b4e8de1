package com.jalnoren.plugin.rate.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalnoren.plugin.rate.R;
import com.jalnoren.plugin.rate.manager.RateDialogManager;
import com.jalnoren.plugin.rate.manager.RateFeedbackManager;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;

/**
 * The rate dialog: the user gives 1 to 5 stars. Good ratings go on to Google Play's review, lower
 * ones open a feedback box whose text is posted. Either way the app asks no more.
 */
public class RateDialog extends BaseDialog {

    private final Activity activity;
    private final String content;
    private final String defaultDescription;
    private final String focusId;

    public RateDialog(Activity activity, String content, String defaultDescription, String focusId) {
        super(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        this.activity = activity;
        this.content = content;
        this.defaultDescription = defaultDescription;
        this.focusId = focusId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_rate_dialog);
        final RatingBar bar = findViewById(R.id.rate_bar);
        final EditText feedback = findViewById(R.id.rate_feedback);
        if (content != null) {
            ((TextView) findViewById(R.id.rate_content)).setText(content);
        }
        if (defaultDescription != null) {
            feedback.setText(defaultDescription);
        }
        final int goodStar = RateDialogManager.getInstance().getGoodStar();
        bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                feedback.setVisibility(rating > 0 && rating < goodStar ? View.VISIBLE : View.GONE));
        findViewById(R.id.rate_later).setOnClickListener(v -> dismiss());
        findViewById(R.id.rate_submit).setOnClickListener(v -> {
            int stars = (int) bar.getRating();
            if (stars <= 0) {
                return;
            }
            if (stars >= goodStar) {
                new RateFeedbackManager().googleRateInApp("RateDialog", focusId, activity);
            } else {
                new RateFeedbackManager().postFeedback(feedback.getText().toString(), focusId, String.valueOf(stars));
            }
            RateDialogManager.getInstance().markRated();
            dismiss();
        });
    }
}
