package com.ralbetec.jalnoren.verify.base;

import android.app.Activity;
import android.os.Bundle;

/** The parental verify gate: opens the check and keeps its settings. */
public interface IVerifyForm {

    int getVerifyType();

    boolean isAvoidVerify();

    boolean isLocked();

    void saveVerifyType(int verifyType);

    void setPostTime(int postTime);

    void setVoiceId(int voiceId);

    /** True when the request was taken (the gate opened or was skipped); the result comes through the builder's callback. */
    boolean showVerify(Activity activity, Builder builder);

    void updateLastUnlockTime();

    /** The outcome of one request. */
    interface Callback {
        void onSuccess();

        void onFail();
    }

    /** One verify request. */
    class Builder {
        public boolean forceShow;
        /** 0: the stored verify type. */
        public int verifyType;
        /** null: the configured orientation. */
        public Boolean vertical;
        public int voiceId;
        /** Below 0: the configured post time. */
        public int postResultType = -1;
        public CharSequence title;
        public String place;
        /** Below 0: started without a result. */
        public int requestCode = -1;
        public int titleKind;
        public boolean requestVoice = true;
        public Bundle extra;
        public Callback callback;

        public Builder setVerifyType(int verifyType) {
            this.verifyType = verifyType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleKind(int titleKind) {
            this.titleKind = titleKind;
            return this;
        }

        public Builder setPlace(String place) {
            this.place = place;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setVertical(Boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }
    }
}
