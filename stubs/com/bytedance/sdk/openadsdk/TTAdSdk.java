// Stand-in for the ad service's entry point; serves no ads: every load answers onError at once.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    public static final int NO_AD = -1;
    private static final String NO_AD_MESSAGE = "no ad: stand-in";

    private static final TTAdNative LOADER = new TTAdNative() {
        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            listener.onError(NO_AD, NO_AD_MESSAGE);
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            listener.onError(NO_AD, NO_AD_MESSAGE);
        }
    };

    private static final TTAdManager MANAGER = context -> LOADER;

    private TTAdSdk() { }
    public static TTAdManager getAdManager() { return MANAGER; }
}
