package com.jalnoren.bean;

/**
 * Posted on the RxBus under TAG when a rewarded video closes: whether the reward was earned.
 */
public class RewardRxBean {
    public static final String TAG = "TAG_REWARD_RESULT";

    private final boolean reward;

    public RewardRxBean(boolean reward) {
        this.reward = reward;
    }

    public boolean isReward() {
        return reward;
    }
}
