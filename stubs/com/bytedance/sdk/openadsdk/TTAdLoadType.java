// Stand-in for the mediation ad SDK's load type: a plain load or a preload.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
