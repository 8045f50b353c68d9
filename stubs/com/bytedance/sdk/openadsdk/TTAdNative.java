// Stand-in for the ad service's loader interface and its load listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Declares only two loaders; the real interface also loads other ad types, such as splash and
 * rewarded video.
 */
public interface TTAdNative {
    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);
    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);

    interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
