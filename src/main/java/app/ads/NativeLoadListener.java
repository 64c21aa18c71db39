/*
 * Callback pair for a native express load, handing over the loaded ad list on success.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public interface NativeLoadListener {
    void onLoadSuccess(List<TTNativeExpressAd> ad);
    void onLoadFailed();
}
