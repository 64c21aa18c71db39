package app.ads;

/**
 * Callbacks of a full-screen or reward video request, as MainActivity's listeners implement them.
 * onAdFinished means the video ran to its reward; the close-pages step calls onAdClosed again
 * when it finished any ad page.
 */
public interface OnFinishListener {
    void onAdClosed();
    void onAdShow();
    void onAdClicked();
    void onAdFinished();
    void onAdSkipped();
    void onAdLoaded();
    void onAdFailed();
}
