// Stand-in for the mediation ad SDK's eCPM info of a shown ad: only its request id.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    public final String requestId;

    public MediationAdEcpmInfo(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
