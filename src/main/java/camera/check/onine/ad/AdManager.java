/*
 * Lazily created singleton that wraps the ad SDK's TTAdNative loader. It requests banner,
 * interstitial and full-screen video ads and shows them in the activity last given to
 * setHostActivity. Results go back to AdActivity and AdFragment over EventBus: AdCloseEvent when a
 * full-screen video closes or cannot be shown, and AdDialogCloseEvent when an interstitial request
 * is refused up front. showWatchAdDialog asks the user first. On agreement it plays a preloaded
 * video if one is held, and otherwise loads and plays one. Each closed video triggers a preload of
 * the next.
 */
package camera.check.onine.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import camera.check.onine.App;
import camera.check.onine.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 广告管理，该单例管理应用广告播放
 */
public class AdManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdManager instance;
    private TTAdNative adLoader;
    /**
     * Holds a preloaded video from loadFullScreenVideo(false) until the next showFullScreenVideo.
     * It is cleared when that ad closes.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Read when a callback fires, not when the request is made. A load that finishes after another
     * setHostActivity call shows in the newer activity.
     */
    private Activity hostActivity;

    private AdManager() {
        // Built from App.getContext(), since hostActivity is not yet set at this point.
        adLoader = PersonalizedAdConfig.getAdManager().createAdNative(App.getContext());
    }

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    /**
     * 获取该类实例
     * @return AdManager
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        // A null loader is retried on every call, so a later getInstance can still obtain one.
        if (instance.adLoader == null) {
            instance.adLoader = PersonalizedAdConfig.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    private void showFullScreenVideo() {
        // With no preloaded ad, a load with showOnLoad true fetches and plays one. Its close and
        // error paths post AdCloseEvent themselves.
        if (fullScreenVideoAd == null) {
            loadFullScreenVideo(true);
        } else {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    // Cleared before the event and the reload, so the same ad is not played again.
                    // The showOnLoad false preload fills the field again once it loads.
                    fullScreenVideoAd = null;
                    postAdCloseEvent();
                    loadFullScreenVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }
            });

            fullScreenVideoAd.showFullScreenVideoAd(hostActivity);
        }
    }

    /**
     * 加载并显示插屏广告，此方法由AdActivity的loadInterstitialAd方法调用
     */
    public void loadAndShowInterstitial() {
        // Each refusal posts AdDialogCloseEvent, which resets adDialogShowing in subscribers such
        // as AdActivity, where loadInterstitialAd set it.
        if (adLoader == null || !AdConfig.adsEnabled || AdConfig.adsRemoved) {
            postAdDialogCloseEvent();
            return;
        }

        //step4:创建全屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId()) //广告位id
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        //step5:请求广告
        adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Errors are only logged. No event follows, so adDialogShowing in AdActivity stays
            // true after a failed load.
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "插屏广告，" + code + " : " + message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在这之后，能够播放广告
            @Override
            public void onFullScreenVideoCached() {
            }

            //视频广告的素材加载完毕，比如视频url等，在此时，最好调用视频广告show的相关接口
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Shown at once with no interaction listener, so closing it posts no event and
                // leaves fullScreenVideoAd untouched.
                ad.showFullScreenVideoAd(hostActivity);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

        });
    }

    /**
     * 加载全屏视频广告，此方法由showFullScreenVideo调用，广告关闭后也会调用以预加载下一条。
     * @param showOnLoad 该参数表明，在广告加载完成后，是否播放该广告
     */
    public void loadFullScreenVideo(final boolean showOnLoad) {
        //step4:创建全屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenVideoCodeId()) //广告位id
                .build();

        //step5:请求广告
        adLoader.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // With showOnLoad true a screen is waiting, so the failure posts AdCloseEvent and
                // that screen still gets onAdComplete. A failed preload stays silent.
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                if (showOnLoad) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A preload only stores the ad. A later showFullScreenVideo attaches the listener
                // and plays it.
                if (!showOnLoad) {
                    fullScreenVideoAd = ad;
                } else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d("广告TAG", "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d("广告TAG", "Callback --> FullVideoAd close");
                            // This ad was never stored in fullScreenVideoAd, so only the event and
                            // the next preload are needed here.
                            postAdCloseEvent();
                            loadFullScreenVideo(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d("广告TAG", "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                        }
                    });

                    // Goes to hostActivity as it stands when the load completes.
                    ad.showFullScreenVideoAd(hostActivity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }

        });
    }

    /**
     * 设置广告应该存在的宿主Activity，由于Dialog只能在Activity中显示，所以
     * 在调用showWatchAdDialog、loadAndShowInterstitial和showBannerAd之前，都需要调用此方法，否则
     * 将不会显示或出现错误
     * @param activity 在该Activity中显示广告
     */
    public AdManager setHostActivity(Activity activity) {
        hostActivity = activity;
        return this;
    }

    /**
     * 显示广幅广告
     */
    public void showBannerAd(ViewGroup bannerContainer) {
        // With ads disabled or removed, no request is made and bannerContainer is left as it was.
        if (!AdConfig.adsEnabled) {
            return;
        }

        if (AdConfig.adsRemoved) {
            return;
        }

        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(600, 90) //期望模板广告view的size,单位dp
                .build();

        //step5:请求广告，对请求回调的广告作渲染处理
        adLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Up to three ads may come back, but only the first is used. A null or empty list
                // leaves the container unchanged.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }


                TTNativeExpressAd bannerExpressAd = ads.get(0);
                bannerExpressAd.setSlideIntervalTime(3000);
                bannerExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces whatever the container held, so repeated
                        // loads into one container leave a single banner.
                        if (bannerContainer != null) {
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(view);
                        }
                    }
                });


                DislikeInfo mDislikeInfo = bannerExpressAd.getDislikeInfo();
                // The dislike dialog is attached only when the ad offers at least one filter word.
                // It is built on hostActivity, so setHostActivity must have been called before
                // this point.
                if (mDislikeInfo != null) {
                    List<FilterWord> words = mDislikeInfo.getFilterWords();
                    if (words != null && !words.isEmpty()) {
                        DislikeDialog dislikeDialog = new DislikeDialog(hostActivity, mDislikeInfo);
                        dislikeDialog.setItemClickListener(new DislikeDialog.ItemClickListener() {
                            // Choosing any reason empties the container. No replacement ad is
                            // requested.
                            @Override
                            public void onItemClick(FilterWord filterWord) {
                                //用户选择不感兴趣时，将广告View从容器中移除
                                bannerContainer.removeAllViews();
                            }
                        });


                        dislikeDialog.setPromptListener(new DislikeDialog.PromptListener() {
                        });
                        bannerExpressAd.setDislikeDialog(dislikeDialog);
                    }
                }

                // The listener and the dislike dialog are set up before render(), so
                // onRenderSuccess can insert the view.
                bannerExpressAd.render();
            }
        });
    }

    /**
     * 显示看广告才可继续对话框Dialog
     */
    public void showWatchAdDialog() {
        // Each refusal posts AdCloseEvent right away, so the waiting screen goes on to
        // onAdComplete without any ad being shown.
        if (adLoader == null ||
                !AdConfig.adsEnabled ||
                AdConfig.adsRemoved ||
                !AdActivity.dialogEnabled) {
            postAdCloseEvent();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle("提示")
                .setMessage("观看广告可以解锁所有功能哦！")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                        // Clearing this flag makes every later showWatchAdDialog in the process
                        // skip the dialog and post AdCloseEvent at once.
                        AdActivity.dialogEnabled = false;
                        showFullScreenVideo();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                        // Cancel only closes the dialog and posts no event. pendingAdClassName
                        // keeps the caller's class, and onAdComplete does not run.
                        dialoginterface.cancel();
                    }
                })
                .create()
                .show();
    }
}
