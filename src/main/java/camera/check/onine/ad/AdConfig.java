/*
 * Static holder for the ad application id, the ad slot code ids and three switches read elsewhere:
 * adsEnabled, adsRemoved and adMode. Each code-id setter overwrites the value its matching getter
 * returns. With adMode 0, AdActivity loads only the imgBanner banner. With adMode 2,
 * showInterstitialAd goes through the watch-ad dialog, and any other value calls onAdComplete
 * directly.
 */
package camera.check.onine.ad;

/**
 * 广告配置，该类用于存储穿山甲相关配置参数
 */
public class AdConfig {
    public static String appId = "YOUR_APP_ID";
    private static String defaultCodeId = "YOUR_DEFAULT_CODE_ID";
    private static String splashCodeId = "YOUR_SPLASH_CODE_ID";
    private static String fullScreenVideoCodeId = "YOUR_FULL_SCREEN_VIDEO_CODE_ID";
    private static String interstitialCodeId = "YOUR_INTERSTITIAL_CODE_ID";
    private static String bannerCodeId = "YOUR_BANNER_CODE_ID";

    /**
     * When false, AdManager refuses banner, interstitial and watch-ad requests. Unlike adsRemoved,
     * this still lets AdActivity update lastBannerTime and call into AdManager.
     */
    public static boolean adsEnabled = true;
    /**
     * When true, AdActivity and AdFragment skip ads entirely and run onAdComplete straight away
     * from showInterstitialAd.
     */
    public static boolean adsRemoved = false;
    public static int adMode = 0;

    public static void setAppId(String id)
    {
    }

    public static String getDefaultCodeId() {
        return defaultCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }


    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }


    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static String getFullScreenVideoCodeId() {
        return fullScreenVideoCodeId;
    }

    /**
     * @param codeId 广告代码位ID
     */
    public static void setDefaultCodeId(String codeId) {
        defaultCodeId = codeId;
    }

    /**
     * @param codeId 广告代码位
     */
    public static void setBannerCodeId(String codeId)
    {
        bannerCodeId = codeId;
    }

    /**
     *
     * @param codeId 插屏广告代码位
     */
    public static void setInterstitialCodeId(String codeId)
    {
        interstitialCodeId = codeId;
    }

    /**
     *
     * @param codeId 开屏广告代码位
     */
    public static void setSplashCodeId(String codeId)
    {
        splashCodeId = codeId;
    }

    /**
     *
     * @param codeId 全屏视频代码位
     */
    public static void setFullScreenVideoCodeId(String codeId)
    {
        fullScreenVideoCodeId = codeId;
    }
}
