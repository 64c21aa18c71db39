// Stand-in for the mediation ad SDK's native express ad: render() makes a plain View and reports
// render success; the view reports show once it is attached and a click when it is clicked.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * Express ad whose first render() makes one blank View. Every render() call reports success with
 * the constructor's size. The first attach with a listener reports show. destroy clears ready and
 * drops the view, so getExpressAdView gives null until render runs again.
 */
public class TTNativeExpressAd {
    public static final int INTERACTION_TYPE = 1;
    public final MediationBaseManager mediationManager = new MediationBaseManager();
    public final Context context;
    public final float width;
    public final float height;
    public View expressView;
    public boolean shown;
    public ExpressAdInteractionListener listener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public TTNativeExpressAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void render() {
        if (expressView == null) {
            final View view = new View(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onAdShow(v, INTERACTION_TYPE);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, INTERACTION_TYPE);
                }
            });
            expressView = view;
        }
        if (listener != null) {
            listener.onRenderSuccess(expressView, width, height);
        }
    }

    public View getExpressAdView() {
        return expressView;
    }

    public void destroy() {
        mediationManager.destroy();
        expressView = null;
    }
}
