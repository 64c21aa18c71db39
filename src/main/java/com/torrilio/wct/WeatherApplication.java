package com.torrilio.wct;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ads.manager.AdSdkManager;

import app.ads.OnFinishListener;
import app.network.ApiService;
import app.network.RequestBodyUtils;
import app.network.RxTransformer;

import com.torrilio.wct.twmanager.utils.AppConfigCache;
import com.torrilio.wct.twmanager.utils.ChannelUtil;
import com.torrilio.wct.twmanager.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The application: starts the ad SDK, fetches the app config and the risk state, tracks the ad
 * SDK's pages and starts the hot splash when the app comes back from the background.
 */
public class WeatherApplication extends Application {

    public static WeatherApplication instance;

    /** Started activities of the app; 0 means it is in the background. */
    public int startedCount;
    /** Set by the first start, so that only later returns show the hot splash. */
    public boolean startedOnce;
    /** Live activities that are not the app's own (the ad SDK's pages). */
    public final List<Activity> trackedActivities = Collections.synchronizedList(new ArrayList<>());

    public static WeatherApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());

        AdSdkManager.getInstance().init(this);
        fetchAppConfig();
        fetchRiskState();
    }

    /** The body of the start-up requests: a small JSON with the channel. */
    public RequestBody channelBody() {
        return RequestBodyUtils.jsonBody(Collections.singletonMap("channel", ChannelUtil.getChannel(this)));
    }

    /** Stores the backend's app config through AppConfigCache; on failure the last one stays. */
    public void fetchAppConfig() {
        RequestBodyUtils.create(ApiService.class).getAppConfig(channelBody())
                .compose(RxTransformer.create())
                .subscribe(response -> {
                    if (response.data != null) {
                        AppConfigCache.setAppConfig(response.data);
                    }
                }, error -> { });
    }

    /** Stores the backend's risk state as "riskstate", which AdManager and MainActivity read. */
    public void fetchRiskState() {
        RequestBodyUtils.create(ApiService.class).getRisk(channelBody())
                .compose(RxTransformer.create())
                .subscribe(response -> {
                    if (response.data != null) {
                        SpUtils.putInt("riskstate", response.data.riskState);
                    }
                }, error -> { });
    }

    /** True for the app's own pages; the rest (the ad SDK's) are tracked. */
    public static boolean isOwnActivity(Activity activity) {
        return activity.getClass().getName().startsWith("com.torrilio.wct.");
    }

    public void finishTrackedActivities() {
        finishTrackedActivitiesThen(null);
    }

    /**
     * Finishes the tracked pages; when it finished any, calls the listener's onAdClosed().
     */
    public void finishTrackedActivitiesThen(OnFinishListener listener) {
        boolean finishedAny = false;
        for (Activity activity : new ArrayList<>(trackedActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
                finishedAny = true;
            }
        }
        if (finishedAny && listener != null) {
            listener.onAdClosed();
        }
    }

    public class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (!isOwnActivity(activity)) {
                trackedActivities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // 从后台回到前台：展示热启动开屏，但不叠在它自己上面
            if (startedCount == 1 && startedOnce && !(activity instanceof HotSplashActivity)) {
                activity.startActivity(new Intent(activity, HotSplashActivity.class));
            }
            startedOnce = true;
        }

        @Override
        public void onActivityResumed(Activity activity) { }

        @Override
        public void onActivityPaused(Activity activity) { }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override
        public void onActivityDestroyed(Activity activity) {
            trackedActivities.remove(activity);
        }
    }
}
