// Stand-in for the mediation ad SDK's TTAdConfig and its builder: keeps the values it is given.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/**
 * Builder stores each value in one TTAdConfig and build() returns that same instance; nothing is
 * checked or validated.
 */
public class TTAdConfig {
    public String appId;
    public String appName;
    public boolean debug;
    public boolean useMediation;
    public int[] directDownloadNetworkType;
    public boolean paid;
    public int titleBarTheme;
    public boolean allowShowNotify;
    public MediationConfig mediationConfig;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        public Builder useMediation(boolean useMediation) { config.useMediation = useMediation; return this; }

        public Builder directDownloadNetworkType(int... types) { config.directDownloadNetworkType = types; return this; }

        public Builder paid(boolean paid) { config.paid = paid; return this; }

        public Builder titleBarTheme(int theme) { config.titleBarTheme = theme; return this; }

        public Builder allowShowNotify(boolean allow) { config.allowShowNotify = allow; return this; }

        public Builder setMediationConfig(MediationConfig mediationConfig) { config.mediationConfig = mediationConfig; return this; }

        public TTAdConfig build() { return config; }
    }
}
