/*
 * Loads a batch of express ads for a screen-wide slot 340 dp tall. The same gate as the
 * interstitial path applies, with a null or finishing activity also counted as a failure. A load
 * failure or an empty result is reported as an A4 record and onLoadFailed. On success, an A5
 * record is sent and the listener gets the whole list. When a container is given,
 * NativeExpressAdHelper takes that list and renders from it.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.manager.AdManager;
import ads.manager.AdSdkManager;
import ads.util.DisplayUtil;
import app.analytics.EventLogger;

import java.util.List;

/**
 * Loads a batch of express ads for AdManager.showNativeAd. Rendering goes through
 * NativeExpressAdHelper, so shows and clicks are reported there.
 */
public class NativeAdLoader {

    public static NativeAdLoader getInstance() {
        return NativeLoaderHolder.INSTANCE;
    }

    /**
     * Loads count ads sized like NativeExpressAdHelper's and hands the list to listener. Given a
     * container, the first ad is rendered into it.
     */
    public void requestNativeAd(Activity activity, int count, FrameLayout container, NativeLoadListener listener) {
        // Unlike the interstitial loader, a null or finishing activity here also reaches
        // onLoadFailed.
        if (!AdSdkManager.getInstance().started || activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onLoadFailed();
            }
            return;
        }
        // The image size and the express view size are both the screen width by 340 dp. On a
        // density of 3.0, the height comes to about 1020 px; count sets how many ads one request
        // asks for.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(NativeExpressAdHelper.nativeCodeId)
                .setImageAcceptedSize(DisplayUtil.getScreenWidth(activity), DisplayUtil.dpToPx(activity, 340.0F))
                .setAdCount(count)
                .setExpressViewAcceptedSize(DisplayUtil.getScreenWidth(activity), DisplayUtil.dpToPx(activity, 340.0F))
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                EventLogger.reportAdEvent("0", "A4", "4", "" + code, AdManager.NATIVE_TYPE, NativeExpressAdHelper.nativeCodeId);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // An empty or null list goes through onError with code -1. It therefore yields
                    // an A4 record with code "-1" and a single onLoadFailed.
                    onError(-1, "no ad");
                    return;
                }
                EventLogger.reportSimpleAdEvent("0", "A5", "4", AdManager.NATIVE_TYPE, NativeExpressAdHelper.nativeCodeId);
                // The listener receives the list before any rendering starts, and the helper
                // receives the same list object.
                if (listener != null) {
                    listener.onLoadSuccess(ads);
                }
                if (container != null) {
                    // 交给 NativeExpressAdHelper 渲染第一个广告
                    NativeExpressAdHelper helper = NativeExpressAdHelper.getInstance();
                    // Overwrites whatever list the helper held before; showCachedAd is then called
                    // with a null listener.
                    helper.expressAds = ads;
                    helper.showCachedAd(activity, container, null);
                }
            }
        });
    }

    /**
     * INSTANCE is built once, when getInstance first touches this holder class.
     */
    public static class NativeLoaderHolder {
        public static final NativeAdLoader INSTANCE = new NativeAdLoader();
    }
}
