// Stand-in for the ad service's full-screen video ad interface.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * The real interface has more members, such as a showFullScreenVideoAd that takes a scene.
 */
public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }
}
