// Stand-in for the ad service's banner (express) ad interface.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.view.View;

/**
 * The real interface has more members, such as getExpressAdView and destroy.
 */
public interface TTNativeExpressAd {
    void setSlideIntervalTime(int millis);
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    DislikeInfo getDislikeInfo();
    void setDislikeDialog(Dialog dialog);
    void render();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
