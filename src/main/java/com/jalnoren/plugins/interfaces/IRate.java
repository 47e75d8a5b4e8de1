/*
 * Contract for the rating module: three checks report whether a rating prompt may appear, and the
 * other methods show dialogs, start in-app review or post feedback.
 */
package com.jalnoren.plugins.interfaces;

public interface IRate {
    public boolean canShowRateInWelcomePage();

    public boolean canShowRateDialogInWindowLinks();

    public boolean canShowRateDialog();

    public void showRateDialogInWindowLinks(String scene);

    public void showRateDialog(String content, String defaultDescription, String focusId, boolean force);

    public void showRateDialog(String scene);

    public void googleRateInApp(String type1, String type2);

    public void postFeedback(String desc, String extra, String icon);
}
