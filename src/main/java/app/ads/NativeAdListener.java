/*
 * Callbacks a caller gets through a native express ad's load, click, show and dismissal.
 */
package app.ads;

public interface NativeAdListener {
    void onLoadSuccess();
    void onLoadFailed();
    void onAdClicked();
    void onAdShown();
    void onAdDismissed();
}
