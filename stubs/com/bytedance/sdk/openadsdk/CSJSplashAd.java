// Stand-in for the mediation ad SDK's splash ad: a plain View that reports show once it is
// attached, and click then close when it is clicked.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Splash ad whose getSplashView lazily makes one blank View with no ad content. The first attach
 * reports show and clears ready, and each click reports a click, then a close with
 * CLOSE_TYPE_CLICK.
 */
public class CSJSplashAd {
    public static final int CLOSE_TYPE_CLICK = 3;
    public final MediationBaseManager mediationManager = new MediationBaseManager();
    public final Context context;
    public View splashView;
    public boolean shown;
    public SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public CSJSplashAd(Context context) {
        this.context = context;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = new View(context);
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown) {
                        shown = true;
                        mediationManager.ready = false;
                        if (listener != null) {
                            listener.onSplashAdShow(CSJSplashAd.this);
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            splashView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                    listener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_CLICK);
                }
            });
        }
        return splashView;
    }
}
