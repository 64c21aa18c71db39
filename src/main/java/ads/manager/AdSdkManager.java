/*
 * Wraps the two-step TTAdSdk startup. init builds a config with mediation and the app's channel,
 * calls TTAdSdk.init, then starts the SDK, and the start's asynchronous callback sets started.
 * AdManager reads started to decide whether ads can be requested. Both steps are guarded, so
 * repeated init calls do nothing once each step has succeeded.
 */
package ads.manager;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.torrilio.wct.twmanager.utils.ChannelUtil;

// 头条广告SDK
public class AdSdkManager {
    /**
     * initialized is set right after TTAdSdk.init returns. started only changes in the start
     * callback, and a failure resets it to false so a later init can try starting again.
     */
    public boolean initialized;
    public boolean started;
    /**
     * Read each time buildConfig runs, so it must be set before the first init.
     */
    public static String APP_ID="YOUR_APP_ID";

    public AdSdkManager() { }

    public final TTAdConfig buildConfig(Context context) {
        // The channel from ChannelUtil is handed to the mediation layer as a user segment.
        MediationConfigUserInfoForSegment segment = buildUserSegment(ChannelUtil.getChannel(context));
        return new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName("银河日历")
                .debug(false)
                .useMediation(true)
                .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
                .paid(false)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(segment)
                        .setHttps(true)
                        .build())
                .build();
    }

    public final MediationConfigUserInfoForSegment buildUserSegment(String channel) {
        MediationConfigUserInfoForSegment info = new MediationConfigUserInfoForSegment();
        info.setChannel(channel); // 渠道
        return info;
    }

    public void init(Context context) {
        initSdk(context);
        // Order matters: startSdk returns early unless initSdk has already set initialized.
        startSdk();
    }

    public final void initSdk(Context context) {
        if (initialized) {
            return;
        }
        TTAdSdk.init(context, buildConfig(context));
        initialized = true;
    }

    public boolean isWithinThirtyMinutes(long timeMillis) {
        long now = System.currentTimeMillis();
        long diff = now - timeMillis;
        // 1,800,000 ms is 30 minutes. A time 10 minutes ago gives a diff of 600,000 and true, and
        // a future time gives a negative diff and also true.
        return diff < 1800000L;
    }

    public final void startSdk() {
        if (!initialized) {
            return;
        }
        if (started) {
            return;
        }
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                started = false;
            }

            @Override
            public void success() {
                started = true;
            }
        });
    }

    public static class InstanceHolder {
        public static final AdSdkManager INSTANCE = new AdSdkManager();
        public static AdSdkManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdSdkManager getInstance() {
        return InstanceHolder.getInstance();
    }
}
