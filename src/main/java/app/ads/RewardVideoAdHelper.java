/*
 * Loads and shows a rewarded video ad through the ad SDK's mediation layer, as a singleton keeping
 * one ad in rewardAd. requestRewardAd reports failure when the SDK is not started, reuses rewardAd
 * when its mediation manager is ready and loadTime is fresh, and otherwise calls loadRewardAd.
 * isPreload decides whether anything is shown: a preload only fills rewardAd, while a normal
 * request shows at once when the ad is ready, or once the SDK reports the video cached. After each
 * show displayRewardAd may start a preload, gated by the rewardAdPreload config flag, and progress
 * goes back to the caller through OnFinishListener.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import app.analytics.EventLogger;
import ads.manager.AdManager;
import ads.manager.AdSdkManager;
import com.torrilio.wct.twmanager.utils.AppConfigCache;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdHelper {
    /**
     * Slot id used in the request and in every logged event.
     */
    public static String rewardCodeId = "YOUR_REWARD_CODE_ID";
    /**
     * The single kept ad; only a successful load replaces it, and nothing here sets it to null.
     */
    public TTRewardVideoAd rewardAd;
    /**
     * Millis of the last successful load, used in the freshness check.
     */
    public long loadTime;
    /**
     * Request ids whose click was already logged, marked "1", so each impression's click is logged
     * once; entries are never removed.
     */
    public Map<String, String> clickedIds = new HashMap<>();

    public static RewardVideoAdHelper getInstance() {
        return RewardVideoAdHelper.RewardHolder.get();
    }

    /**
     * Unlike the native helper, a not-started SDK is reported through onAdFailed. With isPreload
     * true and a fresh ready ad, nothing happens and l gets no callback.
     */
    public void requestRewardAd(Activity activity, boolean isPreload, OnFinishListener l) {
        if (!AdSdkManager.getInstance().started) {
            if (l != null) {
                l.onAdFailed();
            }
            return;
        }

        if (rewardAd != null && rewardAd.getMediationManager() != null && rewardAd.getMediationManager().isReady() &&
                AdSdkManager.getInstance().isWithinThirtyMinutes(loadTime)) {
            if (!isPreload) {
                showRewardAd(activity, l);
            }
        } else {
            loadRewardAd(activity, isPreload, l);
        }
    }

    /**
     * Releases the mediation manager but leaves the rewardAd reference in place.
     */
    public void destroyRewardAd() {
        if (rewardAd != null && rewardAd.getMediationManager() != null) {
            rewardAd.getMediationManager().destroy();
        }
    }

    /**
     * A null or finishing activity or a missing TTAdNative ends the call with no callback to l.
     */
    public final void loadRewardAd(Activity activity, boolean isPreload, OnFinishListener l) {
        if (activity == null ||activity.isFinishing() ) {
            return;
        }
        // 创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (mTTAdNative == null) {
            return;
        }
        // 创建激励视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardCodeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setRewardAmount(100)
                .setRewardName("abcdf")
                .build();
        // 请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // On error rewardAd keeps any older ad; the SDK error code goes into the logged
                // event.
                EventLogger.reportAdEvent("0", "A4", "4","" + code ,AdManager.REWARD_TYPE, rewardCodeId);
                if (l != null) {
                    l.onAdFailed();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Load success only stores and reports; showing waits for onRewardVideoCached
                // below.
                rewardAd = ad;
                loadTime = System.currentTimeMillis();
                EventLogger.reportSimpleAdEvent("0", "A5", "4", AdManager.REWARD_TYPE, rewardCodeId);
                if (l != null) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            // Shows the stored rewardAd rather than the ad argument, and only for requests that
            // are not preloads.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (!isPreload) {
                    showRewardAd(activity, l);
                }
            }
        });
    }

    public final void showRewardAd(Activity activity, OnFinishListener l) {
        displayRewardAd(activity, l);
    }

    /**
     * Nothing happens, and l gets no callback, when the activity is unusable or no ad has been
     * loaded.
     */
    public final void displayRewardAd(Activity activity, OnFinishListener l) {
        if (activity == null ||activity.isFinishing() ) {
            return;
        }
        if (rewardAd != null) {
            // The shown ad is kept here, because the preload below may replace rewardAd before
            // the show and click reports run.
            final TTRewardVideoAd shownAd = rewardAd;
            // 在获取到广告后展示
            rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    if (shownAd != null) {
                        MediationBaseManager manager = shownAd.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo showBean = manager.getShowEcpm();
                            if (showBean != null) {
                                EventLogger.reportAdEcpmEvent("0","A2","4",showBean,AdManager.REWARD_TYPE, rewardCodeId);
                            }
                        }
                    }
                    if (l != null) {
                        l.onAdShow();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    if (shownAd != null) {
                        MediationBaseManager manager = shownAd.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo showBean = manager.getShowEcpm();
                            if (showBean != null && !TextUtils.isEmpty(showBean.getRequestId())) { // 判断点击事件是否上报过
                                String isUploadClick = clickedIds.get(showBean.getRequestId());
                                if (TextUtils.isEmpty(isUploadClick)) {
                                    clickedIds.put(showBean.getRequestId(), "1");
                                    EventLogger.reportAdEcpmEvent("0","A3","4",showBean,AdManager.REWARD_TYPE, rewardCodeId);
                                }
                            }
                        }
                    }
                    // The listener is told of every click, even when logging is skipped as a
                    // repeat.
                    if (l != null) {
                        l.onAdClicked();
                    }
                }

                @Override
                public void onAdClose() {
                    // Close is passed straight on; onVideoComplete, onVideoError, onRewardVerify
                    // and onSkippedVideo do nothing.
                    if (l != null) {
                        l.onAdClosed();
                    }
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    // onAdFinished fires whenever this callback arrives, whatever isRewardValid
                    // says.
                    if (l != null) {
                        l.onAdFinished();
                    }
                }

                @Override
                public void onSkippedVideo() {
                }

            });
            // The interaction listener is set first, so it is in place when the SDK starts calling
            // back for this show.
            rewardAd.showRewardVideoAd(activity);

            // 预加载下一个广告
            if (AppConfigCache.getAppConfig().rewardAdPreload == 1) {
                // The preload goes through requestRewardAd, so it loads only when the ready and
                // freshness check fails for the ad just shown; with a null listener its results
                // reach no caller.
                requestRewardAd(activity, true, null);
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is built on first use of this class, and JVM class initialization
     * runs that once.
     */
    public static class RewardHolder {
        // 用静态内部类，实现单例模式
        public static final RewardVideoAdHelper INSTANCE = new RewardVideoAdHelper();

        public static RewardVideoAdHelper get() {
            return INSTANCE;
        }
    }
}
