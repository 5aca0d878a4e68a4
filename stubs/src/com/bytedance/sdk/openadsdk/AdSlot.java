// Stand-in for the ad SDK's ad request: only the members this app calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final float expressWidth;
    final float expressHeight;

    private AdSlot(Builder builder) {
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public static class Builder {
        private float expressWidth;
        private float expressHeight;

        /**
         * The code id is dropped in this stub, unlike the SDK's AdSlot, which keeps it to pick the
         * ad placement for the request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        /** Size in dp of an express (template) ad view. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
