/*
 * Tests WeatherApplication under Robolectric. The first test checks that start-up stores the
 * config and risk state answered by a local HTTP server. The second checks that finishing tracked
 * pages calls a listener only when a page was finished. The third checks that the hot splash
 * starts when the app returns from the background. Only the first test swaps in BackendApp, so the
 * server is running and RequestBodyUtils.BASE_URL points at it before WeatherApplication.onCreate
 * runs. tearDown stops that server after every test.
 */
package com.torrilio.wct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.ads.OnFinishListener;
import app.network.RequestBodyUtils;

import backend.BackendStandIn;

import com.torrilio.wct.twmanager.bean.AppConfigBean;
import com.torrilio.wct.twmanager.utils.AppConfigCache;
import com.torrilio.wct.twmanager.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WeatherApplicationTest {

    /** WeatherApplication with the backend stand-in started and BASE_URL pointed at it first. */
    public static class BackendApp extends WeatherApplication {
        /**
         * Static so the test and tearDown can reach the server started inside onCreate; it stays
         * null in tests that use the default application.
         */
        static BackendStandIn backend;

        @Override
        public void onCreate() {
            // Port 0 lets the system pick a free loopback port, which getPort reads back.
            backend = BackendStandIn.start(0);
            // setConfig writes into both the config and open-config answers, and riskState becomes
            // -3; non-zero values let the test tell stored answers from zero defaults.
            backend.setConfig("insertCloseRatio", 77);
            backend.setRiskState(-3);
            // Set before super.onCreate so requests the application sends at start-up go to this
            // server's port.
            RequestBodyUtils.BASE_URL = "http://127.0.0.1:" + backend.getPort() + "/";
            super.onCreate();
        }
    }

    /** A page of the app's own (its class is inside com.torrilio.wct). */
    public static class OwnPage extends Activity { }

    @After
    public void tearDown() {
        // The null check covers tests run without BackendApp; clearing the static keeps a later
        // test from seeing a stopped server.
        if (BackendApp.backend != null) {
            BackendApp.backend.stop();
            BackendApp.backend = null;
        }
    }

    @Test
    @Config(application = BackendApp.class)
    public void startUpStoresBackendConfigAndRiskState() throws InterruptedException {
        // The answers arrive asynchronously, so this polls up to 250 times at 20 ms, about 5 s,
        // until both values are non-zero. It idles the main looper each round so callbacks posted
        // there run; values still zero after that fail the asserts below.
        for (int i = 0; i < 250 && (SpUtils.getInt("riskstate", 0) == 0
                || AppConfigCache.getAppConfig().insertCloseRatio == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        AppConfigBean config = AppConfigCache.getAppConfig();
        assertEquals(77, config.insertCloseRatio);
        assertEquals(1, config.platformAudit);
        assertEquals(-3, SpUtils.getInt("riskstate", 0));
        // The first body recorded on the risk path must carry the channel "official" as a JSON
        // field.
        assertTrue(BackendApp.backend.recorded(BackendStandIn.RISK).get(0).contains("\"channel\":\"official\""));
    }

    @Test
    public void finishesOnlyTrackedPagesAndReportsWhenItFinishedAny() {
        // A plain Activity's class lies outside com.torrilio.wct while OwnPage lies inside it;
        // only the former is expected to be finished.
        Activity adPage = Robolectric.buildActivity(Activity.class).setup().get();
        Activity ownPage = Robolectric.buildActivity(OwnPage.class).setup().get();
        // A one-element array lets the anonymous listener increment a counter owned by the test
        // method.
        int[] closed = {0};
        OnFinishListener listener = new OnFinishListener() {
            public void onAdClosed() { closed[0]++; }
            public void onAdShow() { }
            public void onAdClicked() { }
            public void onAdFinished() { }
            public void onAdSkipped() { }
            public void onAdLoaded() { }
            public void onAdFailed() { }
        };

        WeatherApplication.getInstance().finishTrackedActivitiesThen(listener);
        assertTrue(adPage.isFinishing());
        assertFalse(ownPage.isFinishing());
        assertEquals(1, closed[0]);

        // nothing left to finish: no call
        WeatherApplication.getInstance().finishTrackedActivitiesThen(listener);
        assertEquals(1, closed[0]);
    }

    @Test
    public void hotSplashStartsOnReturnFromBackgroundOnly() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityController<OwnPage> page = Robolectric.buildActivity(OwnPage.class).setup();
        // Creating and resuming the first page must not start any activity.
        assertNull(app.getNextStartedActivity());

        // Stopping and restarting the only page makes the app go to the background and back; that
        // return must queue an intent for HotSplashActivity.
        page.pause().stop();
        page.start().resume();
        Intent started = app.getNextStartedActivity();
        assertEquals(HotSplashActivity.class.getName(), started.getComponent().getClassName());
    }
}
