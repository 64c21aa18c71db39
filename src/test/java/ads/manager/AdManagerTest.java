/*
 * Robolectric tests drive AdManager's splash, reward video, native express and interstitial paths.
 * Each test checks two things: the listener callbacks, recorded in the order they are called, and
 * the ad-log bodies the local backend receives. setUp points RequestBodyUtils.BASE_URL at that
 * backend, turns ads on with risk state 0, restarts AdSdkManager and resets the cached state of
 * the four ad helpers. This reset matters because those objects are singletons shared by every
 * test. The tests then change the AppConfigCache switches and the "riskstate" and
 * "interstitial_time" preferences to reach each gate.
 */
package ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.torrilio.wct.twmanager.bean.AppConfigBean;
import com.torrilio.wct.twmanager.utils.AppConfigCache;
import com.torrilio.wct.twmanager.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.InterstitialAdLoader;
import app.ads.InterstitialListener;
import app.ads.NativeExpressAdHelper;
import app.ads.NativeLoadListener;
import app.ads.OnFinishListener;
import app.ads.RewardVideoAdHelper;
import app.ads.SplashAdHelper;
import app.ads.SplashAdListener;
import app.network.RequestBodyUtils;
import backend.BackendStandIn;

/** The ad jobs through AdManager on the ad SDK stand-in, then AdManager's rules. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final AdManager manager = AdManager.getInstance();
    /**
     * Every listener built by the helper methods at the end appends a short name here, so
     * assertions compare the exact callback order across all ads requested in one test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * One config object is edited and then stored again through setAppConfig, because getAppConfig
     * reads a fresh copy each time and would not see in-place edits.
     */
    private final AppConfigBean config = new AppConfigBean();
    private BackendStandIn backend;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // start(0) is followed by getPort, so the base URL uses whatever port the backend reports.
        backend = BackendStandIn.start(0);
        RequestBodyUtils.BASE_URL = "http://127.0.0.1:" + backend.getPort() + "/";
        // platformAudit 1 turns ads on; auditAndRiskGatesRefuseEveryFormat shows that 0 refuses
        // every format.
        config.platformAudit = 1;
        AppConfigCache.setAppConfig(config);
        // Risk state 0 passes the risk gate. Tests later set 1 for throttling, -2 for closing
        // pages and 3 for refusal.
        SpUtils.putInt("riskstate", 0);
        AdSdkManager sdk = AdSdkManager.getInstance();
        // Clearing both flags before init makes each test start the SDK afresh instead of
        // inheriting the previous test's started state.
        sdk.initialized = false;
        sdk.started = false;
        sdk.init(RuntimeEnvironment.getApplication());
        // Nulling the cached ads and clearing the remembered click ids stops a preloaded ad or an
        // earlier click in one test from changing the next test's callbacks or logs.
        SplashAdHelper.getInstance().splashAd = null;
        SplashAdHelper.getInstance().clickedIds.clear();
        RewardVideoAdHelper.getInstance().rewardAd = null;
        NativeExpressAdHelper.getInstance().cached = false;
        NativeExpressAdHelper.getInstance().clickedIds.clear();
        InterstitialAdLoader.getInstance().interstitialAd = null;
        // setup() drives the activity to resumed, so it can host the container and can be finished
        // by the close-pages step.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The ad logs of one event, once `total` logs of any event have arrived (and a moment more). */
    private List<String> adLogs(int total, String event) throws InterruptedException {
        // Logs arrive off the test thread, so this polls for at most five seconds. The extra 200
        // ms lets late logs beyond total arrive, so an expected count of one also proves there is
        // no duplicate.
        long end = System.currentTimeMillis() + 5000;
        while (backend.recorded(BackendStandIn.AD_LOG).size() < total && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        List<String> found = new ArrayList<>();
        for (String body : backend.recorded(BackendStandIn.AD_LOG)) {
            // The closing quote in the pattern keeps, for example, event A2 from matching a longer
            // event name that starts with A2.
            if (body.contains("\"event\":\"" + event + "\"")) found.add(body);
        }
        return found;
    }

    @Test
    public void splashIsShownInTheContainerAndItsClickReportedOncePerRequest() throws Exception {
        manager.showSplashAd(activity, container, splashListener());
        assertEquals(1, container.getChildCount());
        View splash = container.getChildAt(0);
        // The listener sees both clicks, each followed by closed, but the A3 click log is sent
        // only once for the request, as the single A3 body shows.
        splash.performClick();
        splash.performClick();
        assertEquals(List.of("loaded", "shown", "clicked", "closed", "clicked", "closed"), events);
        assertEquals(1, adLogs(3, "A3").size());
        // The A2 log must carry a requestId field.
        assertTrue(adLogs(3, "A2").get(0).contains("\"requestId\""));
    }

    @Test
    public void splashPreloadKeepsTheNextAdForTheNextShow() throws Exception {
        // With splash preload on, the first show also leaves the next splash in
        // SplashAdHelper.splashAd, ready before the second show.
        config.splashAdPreload = 1;
        AppConfigCache.setAppConfig(config);
        manager.showSplashAd(activity, container, splashListener());
        CSJSplashAd next = SplashAdHelper.getInstance().splashAd;
        assertTrue(SplashAdHelper.getInstance().isSplashReady());
        manager.showSplashAd(activity, container, splashListener());
        // The second show must place that preloaded ad's view instead of loading a new one.
        assertSame(next.getSplashView(), container.getChildAt(0));
    }

    @Test
    public void splashIsRefusedUntilTheSdkHasStarted() throws Exception {
        // Clearing the flags after setUp's init makes the SDK count as not started, so the first
        // show reports failed and adds no view.
        AdSdkManager.getInstance().initialized = false;
        AdSdkManager.getInstance().started = false;
        manager.showSplashAd(activity, container, splashListener());
        assertEquals(List.of("failed"), events);
        assertEquals(0, container.getChildCount());
        ShadowLooper.idleMainLooper(); // the posted init starts the SDK
        manager.showSplashAd(activity, container, splashListener());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rewardVideoEventsReachTheListener() throws Exception {
        manager.showRewardAdWithCallback(activity, rewardListener());
        // The single A5 log is counted once two logs of any event have arrived.
        assertEquals(List.of("loaded", "show", "finished", "closed"), events);
        assertEquals(1, adLogs(2, "A5").size());
    }

    @Test
    public void rewardClickIsReportedForTheShownAdAfterThePreload() throws Exception {
        config.rewardAdPreload = 1;
        AppConfigCache.setAppConfig(config);
        // The preload leaves an ad in rewardAd. The next show uses that ad and loads a
        // replacement, so the field then points at a different ad.
        RewardVideoAdHelper.getInstance().requestRewardAd(activity, true, null);
        TTRewardVideoAd shown = RewardVideoAdHelper.getInstance().rewardAd;
        manager.showRewardAdWithCallback(activity, rewardListener());
        assertNotSame(shown, RewardVideoAdHelper.getInstance().rewardAd);
        // Clicking the earlier ad after the swap checks that the click log carries that ad's own
        // request id, not the replacement's.
        shown.listener.onAdVideoBarClick();
        assertTrue(adLogs(4, "A3").get(0).contains(shown.getMediationManager().getShowEcpm().getRequestId()));
    }

    @Test
    public void rewardVideoAtHighRiskAlsoClosesTheAdPages() throws Exception {
        // At risk state -2 the close-pages step also runs, which adds the second closed event and
        // finishes the activity.
        SpUtils.putInt("riskstate", -2);
        manager.showRewardAdInternal(activity, false, true, rewardListener());
        // the test activity is no page of the app, so the close-pages step finishes it and says so
        assertEquals(List.of("loaded", "show", "finished", "closed", "closed"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeExpressAdIsRenderedIntoTheContainer() throws Exception {
        manager.showNativeAdInLayout(activity, container);
        assertEquals(1, container.getChildCount());
        // The view in the container must be the very view of the helper's loaded express ad.
        assertSame(NativeExpressAdHelper.getInstance().expressAd.getExpressAdView(), container.getChildAt(0));
        assertEquals(1, adLogs(3, "A2").size());
    }

    @Test
    public void interstitialIsShownAndReported() throws Exception {
        manager.showInterstitialWithCallback(activity, interstitialListener());
        assertEquals(List.of("show", "complete", "close"), events);
        // Only the shown interstitial is reported with A2, while A5 appears twice.
        assertTrue(adLogs(3, "A2").get(0).contains("\"adType\":\"Interstitial\""));
        // the next one is preloaded, not shown
        assertEquals(1, adLogs(3, "A2").size());
        assertEquals(2, adLogs(3, "A5").size());
    }

    @Test
    public void auditAndRiskGatesRefuseEveryFormat() throws Exception {
        // The first round fails on the audit switch alone and the second on risk state 3 alone.
        // Four formats per round give the eight failed events.
        config.platformAudit = 0;
        AppConfigCache.setAppConfig(config);
        requestAllFormats();
        config.platformAudit = 1;
        AppConfigCache.setAppConfig(config);
        SpUtils.putInt("riskstate", 3);
        requestAllFormats();
        assertEquals(8, events.size());
        for (String event : events) assertEquals("failed", event);
        assertEquals(0, adLogs(0, "").size());
    }

    private void requestAllFormats() {
        manager.showInterstitialWithCallback(activity, interstitialListener());
        manager.showRewardAdWithCallback(activity, rewardListener());
        manager.showNativeAdWithoutLayout(activity, 1, nativeListener());
        manager.showSplashAd(activity, container, splashListener());
    }

    @Test
    public void interstitialsAtRiskAreThrottledToOnePerSevenSeconds() throws Exception {
        // At risk state 1, a second interstitial requested right after the first fails at once.
        SpUtils.putInt("riskstate", 1);
        manager.showInterstitialWithCallback(activity, interstitialListener());
        manager.showInterstitialWithCallback(activity, interstitialListener());
        assertEquals(List.of("show", "complete", "close", "failed"), events);
        // Backdating the stored show time by seven seconds lets the third request through, so
        // events index 4 is its show.
        SpUtils.putLong("interstitial_time", System.currentTimeMillis() - 7000);
        manager.showInterstitialWithCallback(activity, interstitialListener());
        assertEquals("show", events.get(4));
    }

    @Test
    public void secondInterstitialIsRequestedAtMostOnce() throws Exception {
        // A ratio of 100 makes the extra interstitial certain, so the outcome does not depend on
        // chance.
        config.doubleInsertRatio = 100;
        AppConfigCache.setAppConfig(config);
        // A one-element array lets the callback set a flag that the test can read afterwards.
        boolean[] reshown = {false};
        AdManager.DoubleInsertCallback callback =
                manager.new DoubleInsertCallback(manager, null, false, reshown, activity, false);
        // The first completion sets the flag and leaves an ad in interstitialAd. The second sees
        // the flag and requests nothing, so the cached ad stays the same and only one A2 log
        // appears.
        callback.onAdComplete();
        assertTrue(reshown[0]);
        TTFullScreenVideoAd preloaded = InterstitialAdLoader.getInstance().interstitialAd;
        callback.onAdComplete();
        assertSame(preloaded, InterstitialAdLoader.getInstance().interstitialAd);
        assertEquals(1, adLogs(3, "A2").size());
    }

    @Test
    public void nativeCountIsClampedToThree() throws Exception {
        List<Integer> sizes = new ArrayList<>();
        // Requests of 5, -1 and 2 yield 3, 3 and 2 ads. A failed load would add -1 and break the
        // expected list.
        for (int count : new int[]{5, -1, 2}) {
            manager.showNativeAdWithoutLayout(activity, count, new NativeLoadListener() {
                @Override public void onLoadSuccess(List<TTNativeExpressAd> ads) { sizes.add(ads.size()); }
                @Override public void onLoadFailed() { sizes.add(-1); }
            });
        }
        assertEquals(List.of(3, 3, 2), sizes);
    }

    /**
     * Each helper listener only appends the callback's name to events, so the assertions read back
     * exactly which callbacks the manager made and in what order.
     */
    private SplashAdListener splashListener() {
        return new SplashAdListener() {
            @Override public void onLoadSuccess() { events.add("loaded"); }
            @Override public void onLoadFailed() { events.add("failed"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdShown() { events.add("shown"); }
            @Override public void onAdClosed() { events.add("closed"); }
        };
    }

    private OnFinishListener rewardListener() {
        return new OnFinishListener() {
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClicked() { events.add("clicked"); }
            @Override public void onAdFinished() { events.add("finished"); }
            @Override public void onAdSkipped() { events.add("skipped"); }
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed() { events.add("failed"); }
        };
    }

    private InterstitialListener interstitialListener() {
        return new InterstitialListener() {
            @Override public void onAdFailed() { events.add("failed"); }
            @Override public void onAdShow() { events.add("show"); }
            @Override public void onAdClick() { events.add("click"); }
            @Override public void onAdClose() { events.add("close"); }
            @Override public void onAdComplete() { events.add("complete"); }
        };
    }

    private NativeLoadListener nativeListener() {
        return new NativeLoadListener() {
            @Override public void onLoadSuccess(List<TTNativeExpressAd> ads) { events.add("loaded"); }
            @Override public void onLoadFailed() { events.add("failed"); }
        };
    }
}
