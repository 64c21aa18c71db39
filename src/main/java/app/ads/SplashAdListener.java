/*
 * Callbacks SplashAdHelper sends a caller through a splash ad's load, show, click and close.
 */
package app.ads;

public interface SplashAdListener {
    void onLoadSuccess();
    void onLoadFailed();
    void onAdClicked();
    void onAdShown();
    void onAdClosed();
}
