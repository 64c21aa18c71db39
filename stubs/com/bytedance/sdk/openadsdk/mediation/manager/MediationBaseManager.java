// Stand-in for the mediation ad SDK's per-ad manager: ready until the ad is shown or destroyed,
// with the show-eCPM info carrying a request id of its own.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public class MediationBaseManager {
    public boolean ready = true;
    public final MediationAdEcpmInfo showEcpm = new MediationAdEcpmInfo(UUID.randomUUID().toString());

    public boolean isReady() {
        return ready;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        ready = false;
    }
}
