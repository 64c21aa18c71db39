// Stand-in for the mediation ad SDK's TTAdManager: makes the loader (TTAdNative) for a context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
