/*
 * Loads and shows a splash ad in a FrameLayout through the ad SDK and its mediation layer, as a
 * singleton holding at most one unshown ad in splashAd. requestSplashAd shows the stored ad when
 * isSplashReady holds and otherwise calls loadSplashAd, whose render-success callback calls
 * showSplash itself. displaySplashAd binds the listener, inserts the splash view and then drops
 * splashAd, so each ad is shown once. When the splashAdPreload config flag is 1 it then requests
 * again with a null frame, which loads and renders an ad but keeps it for the next caller.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import ads.util.DisplayUtil;
import app.analytics.EventLogger;
import ads.manager.AdManager;
import ads.manager.AdSdkManager;
import com.torrilio.wct.twmanager.utils.AppConfigCache;

import java.util.HashMap;
import java.util.Map;

public class SplashAdHelper {
    /**
     * Slot code id for the request; it also goes into each logged event.
     */
    public static String splashCodeId = "YOUR_SPLASH_CODE_ID";
    /**
     * Code id passed to the mediation splash request info built in loadSplashAd.
     */
    public static String splashMediationId = "YOUR_SPLASH_MEDIATION_CODE_ID";
    /**
     * Set on load success and cleared on render failure or once shown, so a non-null value is an
     * ad not yet displayed.
     */
    public CSJSplashAd splashAd;
    public long loadTime;
    /**
     * Request ids whose click was already logged, marked "1"; entries are never removed.
     */
    public Map<String, String> clickedIds = new HashMap<>();

    public static SplashAdHelper getInstance() {
        return SplashAdHelper.SplashHolder.get();
    }

    /**
     * No started check is made here, unlike the native and reward helpers.
     */
    public void requestSplashAd(Activity activity, FrameLayout frameLayout,
                                SplashAdListener listener) {
        if (isSplashReady()) { // 广告已经准备好了
            showSplash(activity, frameLayout, listener);
        } else { // 广告还没准备好
            loadSplashAd(activity, frameLayout, listener);
        }
    }

    /**
     * Releases the mediation manager but keeps the splashAd reference.
     */
    public void destroySplashAd() {
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }
    }

    /**
     * All four must hold: an ad, a mediation manager, isReady() and a loadTime that passes the
     * freshness check.
     */
    public final boolean isSplashReady() {
        return splashAd != null && splashAd.getMediationManager() != null &&
                splashAd.getMediationManager().isReady()
                && AdSdkManager.getInstance().isWithinThirtyMinutes(loadTime);
    }

    /**
     * A null frameLayout, as in the preload call made after a show, loads the ad and keeps it
     * unshown for the next request.
     */
    public final void loadSplashAd(Activity activity, FrameLayout frameLayout, SplashAdListener listener) {
        // A null or finishing activity or a missing TTAdNative ends the load with no listener
        // callback.
        if (activity == null ||activity.isFinishing() ) {
            return;
        }
        // 创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (mTTAdNative == null) {
            return;
        }

        // 创建开屏广告请求参数AdSlot
        // 设置期望的广告视图宽度
        float expressViewWidth = DisplayUtil.getScreenWidthDp(activity);
        // 设置图片宽度
        int imageWidth   = DisplayUtil.getScreenWidth(activity);
        // 原始高度
        int height = DisplayUtil.getScreenHeight(activity);
        // The factor 5 and the divisor 5f cancel, so this is the full screen height in dp: if
        // pxToDp turns 2400 px into 800, then 5 * 800 / 5 is still 800.
        float expressViewHeight = 5 * DisplayUtil.pxToDp(activity, height) / 5f;
        // Mediation splash request info naming the network "pangle" with splashMediationId and the
        // SDK app id.
        MediationSplashRequestInfo info = new MediationSplashRequestInfo("pangle", splashMediationId, AdSdkManager.APP_ID, "") {};
        // Express size is given in dp and image size in px; the image height expression likewise
        // reduces to the full pixel height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashCodeId)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageWidth, (int) (5 * height / 5f))
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(info).build())
                .build();
        // 请求广告，超时时间5000毫秒
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // loadTime is set on load, while showing waits for the render callback.
                loadTime = System.currentTimeMillis();
                splashAd = ad;
                EventLogger.reportSimpleAdEvent("0", "A5", "4", AdManager.SPLASH_TYPE, splashCodeId);
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load failure is logged without the error's code, unlike the other helpers.
                EventLogger.reportSimpleAdEvent("0", "A4", "4", AdManager.SPLASH_TYPE, splashCodeId);
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A load started with a frame is shown from here; with a null frame
                // displaySplashAd returns early and the rendered ad stays in splashAd.
                showSplash(activity, frameLayout, listener);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A failed render drops the ad so isSplashReady can't offer it later; the listener
                // hears it as a load failure.
                splashAd = null;
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        }, 5000);
    }

    public final void showSplash(Activity activity, FrameLayout frameLayout, SplashAdListener listener) {
        displaySplashAd(activity, frameLayout, listener);
    }

    public final void displaySplashAd(Activity activity, FrameLayout frameLayout,
                                 SplashAdListener listener) {
        // An unusable activity, a null splashAd or a null frame ends the call without any listener
        // callback.
        if (activity == null ||activity.isFinishing() ) {
            return;
        }
        if (splashAd != null && frameLayout != null) {
            // 在获取到广告后展示
            splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {

                @Override
                public void onSplashAdShow(CSJSplashAd ad) {
                    // The callbacks use the ad argument, not the field, because splashAd is set to
                    // null right after binding.
                    if (ad != null) {
                        MediationBaseManager manager = ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo showBean = manager.getShowEcpm();
                            if (showBean != null) {
                                EventLogger.reportAdEcpmEvent("0","A2", "4", showBean,
                                        AdManager.SPLASH_TYPE, splashCodeId);
                            }
                        }
                    }
                    if (listener != null) {
                        listener.onAdShown();
                    }
                }

                @Override
                public void onSplashAdClick(CSJSplashAd ad) {
                    if (ad != null) {
                        MediationBaseManager manager = ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo showBean = manager.getShowEcpm();
                            if (showBean != null && !TextUtils.isEmpty(showBean.getRequestId())) { // 判断点击事件是否上报过
                                String isUploadClick = clickedIds.get(showBean.getRequestId());
                                if (TextUtils.isEmpty(isUploadClick)) {
                                    clickedIds.put(showBean.getRequestId(), "1");
                                    EventLogger.reportAdEcpmEvent("0","A3", "4", showBean,
                                            AdManager.SPLASH_TYPE, splashCodeId);
                                }
                            }
                        }
                    }
                    // The listener hears every click, even a repeat that is not logged again.
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
            // 获取SplashView
            View splashView = splashAd.getSplashView();
            if (splashView != null) {
                // Detached before adding, since an Android View can have only one parent; earlier
                // frame content is replaced.
                DisplayUtil.removeFromParent(splashView);
                frameLayout.removeAllViews();
                // 把SplashView添加到ViewGroup中
                frameLayout.addView(splashView);
            } else {
                // A missing splash view is reported to the listener as a close.
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
            // Cleared before the preload so its ready check fails and it loads a new ad instead of
            // finding the one just shown.
            splashAd = null;
            // requestSplashAd with a null frame goes to loadSplashAd, and the rendered result is
            // held in splashAd for the next call.
            if (AppConfigCache.getAppConfig().splashAdPreload == 1) {
                requestSplashAd(activity, null, null);
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is built on first use of this class, and JVM class initialization
     * runs that once.
     */
    public static class SplashHolder {
        // 用静态内部类，实现单例模式
        public static final SplashAdHelper INSTANCE = new SplashAdHelper();

        public static SplashAdHelper get() {
            return INSTANCE;
        }
    }
}
