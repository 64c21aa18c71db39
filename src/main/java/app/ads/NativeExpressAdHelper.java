/*
 * Loads, caches and shows one native express ad inside a caller's FrameLayout through the ad SDK,
 * as a process-wide singleton reached by getInstance. requestAd is the entry point: it does
 * nothing until AdSdkManager reports started, then shows the stored list when cached is set and
 * loadTime passes the freshness check, and otherwise calls loadAd. A successful load stores the
 * list and, when a frame is given, goes straight to renderNextAd, which binds the interaction and
 * dislike callbacks before render(). The view enters the frame only in onRenderSuccess, and each
 * onAdShow starts a frame-less request that refills the cache for the next caller.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import ads.util.DisplayUtil;
import app.analytics.EventLogger;
import ads.manager.AdManager;
import ads.manager.AdSdkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeExpressAdHelper {

    /**
     * Slot id sent in every AdSlot and every logged event; it is static, so changing it affects
     * all later requests.
     */
    public static String nativeCodeId = "YOUR_NATIVE_CODE_ID";
    /**
     * True only from a successful load until the next render attempt, show or render result clears
     * it; requestAd reads it to choose between showing and loading.
     */
    public boolean cached;
    /**
     * Wall-clock millis of the last successful load, checked by
     * AdSdkManager.isWithinThirtyMinutes.
     */
    public long loadTime;
    /**
     * The ad currently bound to a frame; renderNextAd destroys the previous one before replacing
     * it, and destroy() releases it.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Last list delivered by the SDK; renderNextAd always takes element 0, and only the next
     * successful load replaces the list.
     */
    public List<TTNativeExpressAd> expressAds;
    /**
     * Request ids whose click was already logged, mapped to the marker "1", so repeat clicks on
     * one impression are logged once; entries are never removed.
     */
    public Map<String, String> clickedIds = new HashMap<>();

    public static NativeExpressAdHelper getInstance() {
        return NativeHolder.get();
    }

    /**
     * When the SDK is not started the call ends silently, and the listener gets no callback at
     * all.
     */
    public void requestAd(Activity activity, FrameLayout adFrameLayout, NativeAdListener listener) {
        if (!AdSdkManager.getInstance().started) {
            return;
        }

        if (cached && AdSdkManager.getInstance().isWithinThirtyMinutes(loadTime)) {
            showCachedAd(activity, adFrameLayout, listener);
        } else {
            loadAd(activity, adFrameLayout, listener);
        }
    }

    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    /**
     * Returns with no listener callback when the activity is null or finishing or no TTAdNative
     * can be created. The slot asks for one ad sized to full screen width by 340 dp, for both the
     * image and the express view.
     */
    public final void loadAd(Activity activity, FrameLayout adFrameLayout, NativeAdListener listener) {
        if (activity == null ||activity.isFinishing() ) {
            return;
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (mTTAdNative == null) {
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(nativeCodeId)
                .setImageAcceptedSize(DisplayUtil.getScreenWidth(activity), DisplayUtil.dpToPx(activity , 340.0F))
                .setAdCount(1)
                .setExpressViewAcceptedSize(DisplayUtil.getScreenWidth(activity) ,DisplayUtil.dpToPx(activity , 340.0F))
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load clears the cache flag, so the next requestAd loads again; the SDK
                // error code goes into the logged event.
                cached = false;
                EventLogger.reportAdEvent("0", "A4", "4","" + code ,AdManager.NATIVE_TYPE, nativeCodeId);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends here with neither success nor failure sent to the
                // listener, and cached keeps its old value.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                cached = true;
                loadTime = System.currentTimeMillis();
                expressAds = ads;
                EventLogger.reportSimpleAdEvent("0", "A5", "4", AdManager.NATIVE_TYPE, nativeCodeId);
                if (listener != null) {
                    listener.onLoadSuccess();
                }
                // A null frame marks a preload, such as the one started from onAdShow: the ads are
                // only kept for a later requestAd.
                if (adFrameLayout != null) {
                    showCachedAd(activity, adFrameLayout, listener);
                }
            }
        });
    }

    public final void showCachedAd(Activity activity, FrameLayout adFrameLayout, NativeAdListener listener) {
        renderNextAd(activity, adFrameLayout, listener);
    }

    /**
     * A null or finishing activity or a null frame ends the call, and the cache is left as it was.
     */
    public final void renderNextAd(Activity activity, FrameLayout adFrameLayout, NativeAdListener listener) {
        if (activity == null || activity.isFinishing() || adFrameLayout == null ) {
            return;
        }
        // Cleared before rendering, so a later requestAd loads afresh instead of handing out this
        // list again.
        cached = false;
        if (expressAd != null) {
            expressAd.destroy();
        }
        if (expressAds != null) {
            expressAd = expressAds.get(0);
        }
        if (expressAd != null) {
            // Bound before render() so that onRenderSuccess, which inserts the view, is in place
            // when the render result arrives.
            bindInteractionListener(activity, expressAd, adFrameLayout, listener);
            expressAd.render();
        }
    }

    /**
     * Every callback below reads the field expressAd, not the ad parameter, so it reports on
     * whichever ad was bound last.
     */
    public final void bindInteractionListener(final Activity activity, TTNativeExpressAd ad, final FrameLayout frameLayout,
                                         final NativeAdListener listener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (expressAd != null) {
                    MediationBaseManager manager = expressAd.getMediationManager();
                    if (manager != null) {
                        MediationAdEcpmInfo showBean = manager.getShowEcpm();
                        if (showBean != null && !TextUtils.isEmpty(showBean.getRequestId())) { // 判断点击事件是否上报过
                            String isUploadClick = clickedIds.get(showBean.getRequestId());
                            if (TextUtils.isEmpty(isUploadClick)) {
                                clickedIds.put(showBean.getRequestId(), "1");
                                EventLogger.reportAdEcpmEvent("0","A3","4",showBean, AdManager.NATIVE_TYPE, nativeCodeId);
                            }
                        }
                    }
                }

                // The listener hears every click, whether or not it was logged as new.
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                // Clearing the flag here makes the requestAd call at the end take the loadAd path,
                // so the refill loads a new ad with a null frame and a null listener.
                cached = false;
                if (expressAd != null) {
                    MediationBaseManager manager = expressAd.getMediationManager();
                    if (manager != null) {
                        MediationAdEcpmInfo showBean = manager.getShowEcpm();
                        if (showBean != null) {
                            EventLogger.reportAdEcpmEvent("0","A2","4",showBean, AdManager.NATIVE_TYPE, nativeCodeId);
                        }
                    }
                }

                if (listener != null) {
                    listener.onAdShown();
                }

                // 再请求一个广告缓存备用
                requestAd(activity, null, null);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure only clears the flag; the listener is not told and the frame is
                // left as it is.
                cached = false;
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                cached = false;
                if (expressAd != null) {
                    View expressView = expressAd.getExpressAdView();
                    if (expressView != null) {
                        // Detached first because an Android View that still has a parent can't be
                        // added to another ViewGroup; the frame's old content is then replaced.
                        DisplayUtil.removeFromParent(expressView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(expressView);
                    }
                }
            }
        });
        // The dislike callback is bound with the same frame and listener each time an ad is
        // rendered.
        bindDislikeCallback(activity, ad, frameLayout, listener);
    }

    public final void bindDislikeCallback(Activity activity, TTNativeExpressAd ad, final FrameLayout frameLayout,
                                     final NativeAdListener listener) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason empties the frame and tells the listener; the ad
                // itself is not destroyed here.
                frameLayout.removeAllViews();
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, on the first get(),
     * and JVM class initialization runs that once.
     */
    public static class NativeHolder {
        // 用静态内部类，实现单例模式
        public static final NativeExpressAdHelper INSTANCE = new NativeExpressAdHelper();

        public static NativeExpressAdHelper get() {
            return INSTANCE;
        }
    }
}
