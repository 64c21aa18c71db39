/*
 * Routes interstitial, native, reward video and splash requests through the same gates before
 * handing them to the ad loaders. The remote config's platformAudit must equal 1 and the stored
 * riskstate must not be 3; otherwise the caller's failure callback fires at once. Each path also
 * starts the ad SDK through AdSdkManager if it has not started. For interstitials and reward
 * videos, riskstate picks the request style: positive states get a seven-second throttle, -1 and 0
 * get a plain request, and -2 and below get wrapping callbacks. Those callbacks may close tracked
 * activities after an ad closes, and for interstitials may request one extra ad.
 */
package ads.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads.InterstitialAdLoader;
import app.ads.InterstitialListener;
import app.ads.NativeAdLoader;
import app.ads.NativeLoadListener;
import app.ads.OnFinishListener;
import app.ads.RewardVideoAdHelper;
import app.ads.SplashAdHelper;
import app.ads.SplashAdListener;

import com.torrilio.wct.WeatherApplication;
import com.torrilio.wct.twmanager.utils.AppConfigCache;
import com.torrilio.wct.twmanager.utils.MainThreadPoster;
import com.torrilio.wct.twmanager.utils.SpUtils;

import java.util.Random;

// 广告分发

public class AdManager {
    public static final String SPLASH_TYPE="Splash";
    public static final String NATIVE_TYPE="Native";
    public static final String INTERSTITIAL_TYPE="Interstitial";
    public static final String REWARD_TYPE="Reward";

    /**
     * Static forwarder to closePages, so the interstitial callbacks can apply it to the manager
     * they captured.
     */
    public static void triggerClosePages(AdManager adManager, boolean closeAll) {
        adManager.closePages(closeAll);
    }

    public static void triggerClosePagesThen(AdManager adManager, boolean closeAll, OnFinishListener onFinishListener) {
        adManager.closePagesThen(closeAll, onFinishListener);
    }

    public AdManager() { }

    /**
     * INSTANCE is built when the JVM first initializes InstanceHolder, which happens once, on
     * first use, so the singleton is created lazily without explicit locking.
     */
    public static class InstanceHolder {
        public static final AdManager INSTANCE = new AdManager();
        public static AdManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Checks only started, which AdSdkManager sets later from the SDK's asynchronous start
     * callback. A call made while a start is still pending posts another init, and initSdk's
     * initialized guard keeps TTAdSdk.init from running twice.
     */
    public final void initAdSdk() {
        AdSdkManager sdkManager = AdSdkManager.getInstance();
        if (!sdkManager.started) {
            MainThreadPoster.postToMain(new Runnable() {
                @Override
                public void run() {
                    AdSdkManager.getInstance().init(WeatherApplication.getContext());
                }
            });
        }
    }

    /**
     * closeAll true finishes every tracked activity with no roll; otherwise insertCloseRatio is
     * read as a percent chance.
     */
    public final void closePages(boolean closeAll) {
        if (closeAll) {
            WeatherApplication.getInstance().finishTrackedActivities();
        } else {
            // 按配置的概率关闭页面
            int closeChance = AppConfigCache.getAppConfig().insertCloseRatio;
            if (closeChance > 100) {
                closeChance = 100;
            }
            if (closeChance > 0) {
                // nextInt(100) yields 0 to 99, so a ratio of 30 closes when the roll is 0 to 29,
                // 30 times in 100. A ratio of 0 or below never closes, and the cap at 100 makes
                // every roll close.
                int roll = new Random().nextInt(100);
                if (roll < closeChance) {
                    WeatherApplication.getInstance().finishTrackedActivities();
                }
            }
        }
    }

    /**
     * No listener is passed, so failures, shows and closes are not reported back to the caller.
     */
    public void showInterstitial(Activity activity) {
        showInterstitialInternal(activity, false, false, null);
    }

    public void showInterstitialWithCallback(Activity activity, InterstitialListener callback) {
        showInterstitialInternal(activity, false, false, callback);
    }

    public void showInterstitialWithFlag(Activity activity, boolean isPreload) {
        showInterstitialInternal(activity, isPreload, false, null);
    }

    public void showInterstitialWithFlags(Activity activity, boolean unused, boolean closeAll) {
        showInterstitialInternal(activity, false, closeAll, null);
    }

    /**
     * Gate order matters: platformAudit comes first, so no SDK start happens when it is not 1.
     * Then riskstate 3 is checked, then one of three non-overlapping riskstate ranges applies, so
     * at most one request is issued. Each early exit calls onAdFailed once when a callback is
     * given.
     */
    public void showInterstitialInternal(Activity activity, boolean isPreload, boolean closeAll, InterstitialListener callback) {
        if (AppConfigCache.getAppConfig().platformAudit == 1) {
            initAdSdk();
            int riskState = SpUtils.getInt("riskstate", 0);
            // 风险状态为 3 时不展示广告
            if (riskState == 3) {
                if (callback != null) callback.onAdFailed();
                return;
            }
            // States 1, 2 and anything above 3 are throttled. Example: a stored time of 10,000 ms
            // and now 15,000 ms give a diff of 5,000, under 7,000, so the request is refused. At
            // 17,000 or later it goes ahead.
            if (riskState > 0) {
                // 两次插屏间隔不足 7 秒时跳过
                long lastTime = SpUtils.getLong("interstitial_time", 0L);
                long diff = System.currentTimeMillis() - lastTime;
                if (diff < 7000L) {
                    if (callback != null) callback.onAdFailed();
                    return;
                }
                // The timestamp is written before the request, so a load that later fails still
                // opens a new 7-second window; the unthrottled states never write it.
                SpUtils.putLong("interstitial_time", System.currentTimeMillis());
                InterstitialAdLoader.getInstance().requestInterstitialAd(activity, isPreload, callback);
            }
            // States -1 and 0 request with the caller's listener unchanged and no throttle.
            if (riskState <= 0 && riskState > -2) {
                InterstitialAdLoader.getInstance().requestInterstitialAd(activity, isPreload, callback);
            }
            // State -2 and below wraps the listener. reshowFlag is a fresh one-element array per
            // call, so each original request can add at most one extra interstitial, and the array
            // lets the callback flip it through a final field.
            if (riskState <= -2) {
                boolean[] reshowFlag = {false};
                InterstitialAdLoader.getInstance().requestInterstitialAd(activity, isPreload,
                        new AdManager.DoubleInsertCallback(this, callback, closeAll, reshowFlag, activity, isPreload));
            }
        } else {
            // With platformAudit not 1, neither an SDK start nor a request happens; only the
            // failure callback runs.
            if (callback != null) callback.onAdFailed();
        }
    }

    /**
     * Native ads skip the riskstate ranges and the throttle used for interstitials; only state 3
     * blocks them.
     */
    public void showNativeAd(Activity activity, int count, FrameLayout container,
                              NativeLoadListener callback) {
        if (AppConfigCache.getAppConfig().platformAudit == 1) {
            initAdSdk();
            int riskState = SpUtils.getInt("riskstate", 0);
            if (riskState == 3) {
                if (callback != null) callback.onLoadFailed();
                return;
            }
            // Counts above 3 or below 0 become 3, and 0 to 3 pass through: 5 becomes 3, -1 becomes
            // 3, 2 stays 2.
            int validCount = (count > 3 || count < 0) ? 3 : count;
            NativeAdLoader.getInstance().requestNativeAd(activity, validCount, container, callback);
        } else {
            if (callback != null) callback.onLoadFailed();
        }
    }

    public void showNativeAdWithoutLayout(Activity activity, int count, NativeLoadListener callback) {
        showNativeAd(activity, count, null, callback);
    }

    /**
     * Requests one ad into container with no callback, so load failures go unreported.
     */
    public void showNativeAdInLayout(Activity activity, FrameLayout container) {
        showNativeAd(activity, 1, container, null);
    }

    public void showRewardAd(Activity activity) {
        showRewardAdInternal(activity, false, false, null);
    }

    public void showRewardAdWithCallback(Activity activity, OnFinishListener callback) {
        showRewardAdInternal(activity, false, false, callback);
    }

    public void showRewardAdWithFlag(Activity activity, boolean isPreload) {
        showRewardAdInternal(activity, isPreload, false, null);
    }

    public void showRewardAdWithFlags(Activity activity, boolean unused, boolean closeAll) {
        showRewardAdInternal(activity, false, closeAll, null);
    }

    /**
     * Same gates as interstitials, but reward videos have no throttle: every state above -2 other
     * than 3 goes straight to RewardVideoAdHelper with the caller's listener.
     */
    public void showRewardAdInternal(Activity activity, boolean isPreload, boolean closeAll, OnFinishListener callback) {
        if (AppConfigCache.getAppConfig().platformAudit == 1) {
            initAdSdk();
            int riskState = SpUtils.getInt("riskstate", 0);
            if (riskState == 3) {
                if (callback != null) callback.onAdFailed();
                return;
            }
            if (riskState > -2) {
                RewardVideoAdHelper.getInstance().requestRewardAd(activity, isPreload, callback);
            } else {
                // For -2 and below the listener is wrapped. Every event is forwarded unchanged
                // when a callback exists, and only onAdClosed adds page closing.
                RewardVideoAdHelper.getInstance().requestRewardAd(activity, isPreload,
                        new OnFinishListener() {
                    @Override
                    public void onAdFailed() {
                        if (callback != null) callback.onAdFailed();
                    }

                    @Override
                    public void onAdShow() {
                        if (callback != null) callback.onAdShow();
                    }

                    @Override
                    public void onAdClicked() {
                        if (callback != null) callback.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        if (callback != null) callback.onAdClosed();
                        // This runs after onAdClosed is forwarded, so the caller sees the close
                        // before pages are finished.
                        triggerClosePagesThen(AdManager.this, closeAll, callback);
                    }

                    @Override
                    public void onAdFinished() {
                        if (callback != null) callback.onAdFinished();
                    }

                    @Override
                    public void onAdLoaded() {
                        if (callback != null) callback.onAdLoaded();
                    }

                    @Override
                    public void onAdSkipped() {
                        if (callback != null) callback.onAdSkipped();
                    }
                });
            }
        } else {
            if (callback != null) callback.onAdFailed();
        }
    }

    /**
     * Unlike the other ad types, a splash is never requested before the SDK has started. A call
     * made before then posts the init and reports onLoadFailed, and a later call goes through once
     * the start callback has set started.
     */
    public void showSplashAd(Activity activity, FrameLayout container, SplashAdListener listener) {
        if (AppConfigCache.getAppConfig().platformAudit == 1) {
            int riskState = SpUtils.getInt("riskstate", 0);
            if (riskState == 3) {
                if (listener != null) listener.onLoadFailed();
                return;
            }
            AdSdkManager sdkManager = AdSdkManager.getInstance();
            if (!sdkManager.started) {
                MainThreadPoster.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        AdSdkManager.getInstance().init(WeatherApplication.getContext());
                    }
                });
                if (listener != null) listener.onLoadFailed();
                return;
            }
            SplashAdHelper.getInstance().requestSplashAd(activity, container, listener);
        } else {
            if (listener != null) listener.onLoadFailed();
        }
    }

    /**
     * Same odds as closePages, but the listener goes to finishTrackedActivitiesThen. When
     * the roll misses, the listener is not called here.
     */
    public final void closePagesThen(boolean closeAll, OnFinishListener callback) {
        if (closeAll) {
            WeatherApplication.getInstance().finishTrackedActivitiesThen(callback);
        } else {
            int closeChance = AppConfigCache.getAppConfig().insertCloseRatio;
            if (closeChance > 100) {
                closeChance = 100;
            }
            if (closeChance > 0) {
                int roll = new Random().nextInt(100);
                if (roll < closeChance) {
                    WeatherApplication.getInstance().finishTrackedActivitiesThen(callback);
                }
            }
        }
    }

    /**
     * Listener used for riskstate -2 and below. It forwards every event to the caller's listener,
     * when there is one, and adds two effects: page closing on close, and a possible second
     * interstitial on completion.
     */
    public class DoubleInsertCallback implements InterstitialListener {
        private final InterstitialListener listener;
        private final boolean closeAll;
        /**
         * Shared with the call that created this callback; element 0 turns true once the extra
         * interstitial has been requested.
         */
        private final boolean[] reshowFlag;
        private final Activity activity;
        private final boolean isPreload;

        public DoubleInsertCallback(AdManager manager, InterstitialListener listener, boolean closeAll,
                             boolean[] reshowFlag, Activity activity, boolean isPreload) {
            this.adManager = manager;
            this.listener = listener;
            this.closeAll = closeAll;
            this.reshowFlag = reshowFlag;
            this.activity = activity;
            this.isPreload = isPreload;
        }

        private final AdManager adManager;

        @Override
        public void onAdFailed() {
            if (listener != null) listener.onAdFailed();
        }

        @Override
        public void onAdShow() {
            if (listener != null) listener.onAdShow();
        }

        @Override
        public void onAdClick() {
            if (listener != null) listener.onAdClick();
        }

        @Override
        public void onAdClose() {
            if (listener != null) listener.onAdClose();
            // Runs after the caller hears the close and uses the closeAll given at request time,
            // so true finishes every tracked activity.
            triggerClosePages(adManager, closeAll);
        }

        @Override
        public void onAdComplete() {
            if (listener != null) listener.onAdComplete();
            // 按配置的概率再展示一次插屏，只补一次
            int redoChance = AppConfigCache.getAppConfig().doubleInsertRatio;
            if (redoChance > 100) {
                redoChance = 100;
            }
            // doubleInsertRatio is a percent: with 40, rolls 0 to 39 request the extra ad. The
            // flag is checked as well, so once it is set no later completion can trigger another.
            if (redoChance > 0) {
                int roll = new Random().nextInt(100);
                if (roll < redoChance && !reshowFlag[0]) {
                    reshowFlag[0] = true;
                    // The extra ad reuses the original activity and isPreload but gets a
                    // ReshowCallback, so the caller's listener sees none of its events.
                    InterstitialAdLoader.getInstance().requestInterstitialAd(activity, isPreload, new ReshowCallback(this));
                }
            }
        }

        /**
         * Ignores every event except close, which applies the same page-closing rule as the first
         * ad.
         */
        public class ReshowCallback implements InterstitialListener {
            private final DoubleInsertCallback owner;

            public ReshowCallback(DoubleInsertCallback owner) {
                this.owner = owner;
            }

            @Override
            public void onAdFailed() { }

            @Override
            public void onAdShow() { }

            @Override
            public void onAdClick() { }

            @Override
            public void onAdClose() {
                triggerClosePages(owner.adManager, owner.closeAll);
            }

            @Override
            public void onAdComplete() { }
        }
    }
}
