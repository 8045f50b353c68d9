/*
 * Base for activities that show ads. Its static fields are shared by every subclass instance.
 * loadAds limits banner and interstitial loading to one round per adIntervalMillis across all
 * activities. showInterstitialAd stores the caller's class name in pendingAdClassName, then either
 * asks AdManager for the watch-ad dialog or calls onAdComplete at once. EventBus registration
 * lasts from onCreate to onDestroy, and during it adClose runs onAdComplete in the activity whose
 * class was stored.
 */
package camera.check.onine.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import camera.check.onine.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity
{
    /**
     * One slot, shared with AdFragment. The last showInterstitialAd caller overwrites it, and only
     * that caller gets onAdComplete.
     */
    public static String pendingAdClassName;
    public static boolean dialogEnabled = true;
    public static long adIntervalMillis = 60 * 60 * 1000; // 这里改广告间隔
    public static long lastFullScreenTime = 0;
    public static long lastBannerTime = 0;

    protected boolean adDialogShowing = false;

    protected void onAdComplete()
    {
    }

    /**
     * 加载广告。界面进入可显示广告时，调用此方法，
     * 此方法将会根据当前广告设置状态，加载广告
     */
    protected void loadAds(ViewGroup imgBanner, ViewGroup dialogBanner)
    {
        if (AdConfig.adsRemoved)
        {
            return;
        }

        // Example: with adIntervalMillis at 3,600,000, a call 59 minutes after lastBannerTime is
        // skipped entirely, banners included. A call at 60 minutes loads.
        if (System.currentTimeMillis() - lastBannerTime >= adIntervalMillis)
        {
            // The timestamp is set before loading starts, so a load that fails still uses up the
            // interval.
            lastBannerTime = System.currentTimeMillis();
            loadInterstitialAd();
            // Same non-zero adMode gate that loadInterstitialAd applies. With adMode 0 only
            // imgBanner is filled.
            if (AdConfig.adMode != 0)
            {
                loadBannerAd(dialogBanner);
            }
            loadBannerAd(imgBanner);
        }
    }

    private void loadInterstitialAd()
    {
        if (AdConfig.adMode == 0)
        {
            return;
        }

        adDialogShowing = true;
        AdManager manager = AdManager.getInstance();
        manager.setHostActivity(this);
        manager.loadAndShowInterstitial();
    }

    private void loadBannerAd(ViewGroup layoutBannerAd)
    {
        AdManager manager = AdManager.getInstance();
        manager.setHostActivity(this);
        manager.showBannerAd(layoutBannerAd);
    }

    /**
     * 播放全屏广告，此方法将会根据当前的广告设置状态，
     * 弹出观看广告提示框或直接调用onAdComplete
     */
    protected void showInterstitialAd()
    {
        if (AdConfig.adsRemoved)
        {
            onAdComplete();
            return;
        }

        pendingAdClassName = this.getClass().getName();
        if (AdConfig.adMode == 2)
        {
            AdManager manager = AdManager.getInstance();
            manager.setHostActivity(this);
            manager.showWatchAdDialog();
        } else
        {
            onAdComplete();
        }
    }

    /**
     * 实现广告监听，当广告播放完毕后，调用onAdComplete方法，
     * 子类应该在该方法内实现广告播放完毕后的动作
     * @param event 广告关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event)
    {
        // The name is cleared on the first match. If several instances of one class are
        // registered, only the first to receive the event runs onAdComplete.
        if (this.getClass().getName().equals(pendingAdClassName))
        {
            pendingAdClassName = null;
            onAdComplete();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event)
    {
        if (adDialogShowing)
        {
            adDialogShowing = false;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault()
                .register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);
    }
}
