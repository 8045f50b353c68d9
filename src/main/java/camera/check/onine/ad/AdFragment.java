/*
 * Fragment counterpart of AdActivity that reuses AdActivity's static pendingAdClassName, so
 * fragments and activities waiting on an ad share one slot. showInterstitialAd records the
 * fragment's class name. When adMode is 2 it shows the watch-ad dialog in the hosting activity,
 * and otherwise onAdComplete runs at once. Between onCreate and onDestroy, an AdCloseEvent whose
 * stored name matches triggers onAdComplete.
 */
package camera.check.onine.ad;

import android.os.Bundle;

import camera.check.onine.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShowing = false;

    protected void onAdComplete() {
    }

    protected void showInterstitialAd() {
        if (AdConfig.adsRemoved) {
            onAdComplete();
            return;
        }
        AdActivity.pendingAdClassName = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager manager = AdManager.getInstance();
            // requireActivity throws when the fragment is not attached, so this call needs an
            // attached fragment.
            manager.setHostActivity(requireActivity());
            manager.showWatchAdDialog();
        } else {
            onAdComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(AdActivity.pendingAdClassName)) {
            AdActivity.pendingAdClassName = null;
            onAdComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
