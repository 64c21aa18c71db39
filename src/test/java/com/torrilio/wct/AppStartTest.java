/*
 * Checks that starting the application under Robolectric, with AppTestBase's backend, starts the
 * ad SDK and fetches config and risk state. It also checks that the manifest's launcher intent
 * opens MainActivity. It then polls until that activity's start-up sends an app log, and checks
 * that the report's channel and active fields are set.
 */
package com.torrilio.wct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import ads.manager.AdSdkManager;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void applicationAndLauncherActivityStartAgainstTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WeatherApplication);
        assertTrue(AdSdkManager.getInstance().started);
        assertFalse(backend.recorded(BackendStandIn.CONFIG).isEmpty());
        assertFalse(backend.recorded(BackendStandIn.RISK).isEmpty());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(MainActivity.class, type);
        started.add(Robolectric.buildActivity(type, launch).setup());
        // Polls up to 250 rounds of 20 ms, about five seconds, idling the main looper each round
        // so work from background threads can post back. If no report arrives, get(0) below
        // throws.
        for (int i = 0; i < 250 && backend.recorded(BackendStandIn.APP_LOG).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        String report = backend.recorded(BackendStandIn.APP_LOG).get(0);
        assertTrue(report, report.contains("\"channel\":\"official\"") && report.contains("\"active\":true"));
    }
}
