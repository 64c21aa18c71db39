/*
 * Shared base for app tests. It starts one BackendStandIn per test class and points
 * RequestBodyUtils.BASE_URL at it. Before each test it waits for start-up, then applies fixed
 * settings. After each test, every controller in started is paused, stopped and destroyed.
 * Subclasses that build activities themselves add their controllers to started so finishAll closes
 * them too.
 */
package com.torrilio.wct;

import android.app.Activity;

import app.ads.InterstitialAdLoader;
import app.network.RequestBodyUtils;
import backend.BackendStandIn;

import com.torrilio.wct.twmanager.bean.AppConfigBean;
import com.torrilio.wct.twmanager.utils.AppConfigCache;
import com.torrilio.wct.twmanager.utils.SpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The app joined to the backend stand-in; each test then sets the stored settings it needs. */
public abstract class AppTestBase {

    static BackendStandIn backend;
    final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = BackendStandIn.start(0);
        RequestBodyUtils.BASE_URL = "http://127.0.0.1:" + backend.getPort() + "/";
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Lets the app's start-up (config and risk state from the backend) land first. */
    @Before
    public void startUp() throws InterruptedException {
        // 99 and null mark values not yet stored. The loop ends once both the risk state and the
        // cached config exist, or after 250 rounds of 20 ms.
        for (int i = 0; i < 250 && (SpUtils.getInt("riskstate", 99) == 99
                || SpUtils.getString(AppConfigCache.APP_CONFIG_KEY, null) == null); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // These defaults replace whatever the backend supplied, so every test starts from
        // redPacket 1, redPacketMain 1, platformAudit 1 and risk state -2.
        settings(1, 1, 1, -2);
    }

    @After
    public void finishAll() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    static void settings(int redPacket, int redPacketMain, int audit, int risk) {
        AppConfigBean config = new AppConfigBean();
        config.redPacket = redPacket;
        config.redPacketMain = redPacketMain;
        config.platformAudit = audit;
        AppConfigCache.setAppConfig(config);
        SpUtils.putInt("riskstate", risk);
    }

    <T extends Activity> T start(Class<T> type) {
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        started.add(c);
        return c.get();
    }

    static Object interstitial() {
        return InterstitialAdLoader.getInstance().interstitialAd;
    }
}
