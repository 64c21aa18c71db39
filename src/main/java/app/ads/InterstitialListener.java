package app.ads;

/**
 * Callbacks of an interstitial request. onAdFailed also reports a request that a gate refused.
 */
public interface InterstitialListener {
    void onAdFailed();
    void onAdShow();
    void onAdClick();
    void onAdClose();
    void onAdComplete();
}
