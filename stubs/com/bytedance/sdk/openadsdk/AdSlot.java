// Stands in for the Pangle/TT ad SDK's AdSlot (com.bytedance.sdk.openadsdk): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String rewardName;
    final int rewardAmount;

    private AdSlot(Builder b) {
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
    }

    public static class Builder {
        private String rewardName;
        private int rewardAmount;

        public Builder setRewardName(String rewardName) { this.rewardName = rewardName; return this; }
        public Builder setRewardAmount(int rewardAmount) { this.rewardAmount = rewardAmount; return this; }
        /**
         * These setters drop their argument, unlike the SDK, whose AdSlot keeps it for the ad
         * request.
         */
        public Builder setCodeId(String codeId) { return this; }
        public Builder setUserID(String userID) { return this; }
        public Builder setAdCount(int adCount) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
