/*
 * Loads, shows and preloads one interstitial full-screen video ad through the ad SDK on a single
 * shared instance. requestInterstitialAd is the entry point: past the SDK-started gate, it either
 * reuses the stored ad or calls loadInterstitialAd. A load stores the ad and its time in
 * onFullScreenVideoAdLoad. The cached callback then calls showInterstitialAd unless the request
 * was a preload. Showing wires the ad's events to EventLogger and the caller's listener, then
 * preloads again. The fields interstitialAd, loadTime and clickedIds carry state from one request
 * to the next.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import app.analytics.EventLogger;
import ads.manager.AdManager;
import ads.manager.AdSdkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton holding the last loaded interstitial (a full-screen video ad) and the time it loaded.
 */
public class InterstitialAdLoader {
    /**
     * Static, so every load and every event record of this class uses the same code id.
     */
    public static String interstitialCodeId = "YOUR_INTERSTITIAL_CODE_ID";
    public TTFullScreenVideoAd interstitialAd;
    /**
     * Milliseconds from System.currentTimeMillis, set on each successful load and passed to
     * AdSdkManager's freshness check before the stored ad is reused.
     */
    public long loadTime;
    /**
     * Request ids whose click has already been reported, each mapped to "1"; entries are only
     * added, never removed.
     */
    public Map<String, String> clickedIds = new HashMap<>();

    public static InterstitialAdLoader getInstance() {
        return InterstitialHolder.INSTANCE;
    }

    /**
     * If the SDK is not started, l fails at once. A ready ad within the freshness window is shown,
     * or left alone when isPreload is set. Otherwise a load starts, and a preload only stores it.
     */
    public void requestInterstitialAd(Activity activity, boolean isPreload, InterstitialListener l) {
        // When the SDK is not started, the listener is failed at once and nothing is loaded.
        if (!AdSdkManager.getInstance().started) {
            if (l != null) {
                l.onAdFailed();
            }
            return;
        }
        // Reuse needs all three: a stored ad, a mediation manager that reports ready, and a
        // loadTime that passes the freshness check; otherwise a new load starts.
        if (interstitialAd != null && interstitialAd.getMediationManager() != null
                && interstitialAd.getMediationManager().isReady()
                && AdSdkManager.getInstance().isWithinThirtyMinutes(loadTime)) {
            if (!isPreload) {
                showInterstitialAd(activity, l);
            }
        } else {
            loadInterstitialAd(activity, isPreload, l);
        }
    }

    public final void loadInterstitialAd(Activity activity, boolean isPreload, InterstitialListener l) {
        // These early returns call no listener method, so the caller hears nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (adNative == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(interstitialCodeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The numeric error code is sent as a string, e.g. code -1 becomes "-1".
                EventLogger.reportAdEvent("0", "A4", "4", "" + code, AdManager.INTERSTITIAL_TYPE, interstitialCodeId);
                if (l != null) {
                    l.onAdFailed();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The stored ad and loadTime are replaced here before any caching callback, and a
                // later show reads this field.
                interstitialAd = ad;
                loadTime = System.currentTimeMillis();
                EventLogger.reportSimpleAdEvent("0", "A5", "4", AdManager.INTERSTITIAL_TYPE, interstitialCodeId);
            }

            // Nothing happens in this no-argument overload; showing is driven only by the overload
            // that receives the ad.
            @Override
            public void onFullScreenVideoCached() {
            }

            // 缓存完成后展示，预加载只保存
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // showInterstitialAd shows the stored field, not the ad passed here; for a preload
                // the ad just waits for a later request.
                if (!isPreload) {
                    showInterstitialAd(activity, l);
                }
            }
        });
    }

    /**
     * Shows the stored ad (its events go to l) and then preloads the next one.
     */
    public final void showInterstitialAd(Activity activity, InterstitialListener l) {
        // There is no stored ad to show until a load has succeeded.
        if (activity == null || activity.isFinishing() || interstitialAd == null) {
            return;
        }
        // Captured so that the callbacks below keep pointing at the ad being shown, even after the
        // preload at the end of this method replaces interstitialAd.
        final TTFullScreenVideoAd ad = interstitialAd;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                MediationBaseManager manager = ad.getMediationManager();
                // With no show eCPM, no A2 record is sent, but the listener still hears onAdShow.
                if (manager != null && manager.getShowEcpm() != null) {
                    EventLogger.reportAdEcpmEvent("0", "A2", "4", manager.getShowEcpm(), AdManager.INTERSTITIAL_TYPE, interstitialCodeId);
                }
                if (l != null) {
                    l.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                MediationBaseManager manager = ad.getMediationManager();
                // A repeat click on the same request id skips the A3 record, but l.onAdClick still
                // runs every time. For example, two clicks on request "r1" give one record and two
                // callbacks.
                MediationAdEcpmInfo showBean = manager != null ? manager.getShowEcpm() : null;
                // 每个请求 id 只上报一次点击
                if (showBean != null && !TextUtils.isEmpty(showBean.getRequestId())
                        && TextUtils.isEmpty(clickedIds.get(showBean.getRequestId()))) {
                    clickedIds.put(showBean.getRequestId(), "1");
                    EventLogger.reportAdEcpmEvent("0", "A3", "4", showBean, AdManager.INTERSTITIAL_TYPE, interstitialCodeId);
                }
                if (l != null) {
                    l.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (l != null) {
                    l.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (l != null) {
                    l.onAdComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        // The ad is shown before the preload, and the preload passes a null listener, so none of
        // the caller's callbacks come from it.
        ad.showFullScreenVideoAd(activity);
        // 预加载下一个广告
        requestInterstitialAd(activity, true, null);
    }

    /**
     * INSTANCE is built once, when getInstance first touches this holder class.
     */
    public static class InterstitialHolder {
        public static final InterstitialAdLoader INSTANCE = new InterstitialAdLoader();
    }
}
