/*
 * Tests HotSplashActivity on top of AppTestBase, recording the key of every KeyValue posted on the
 * default EventBus while a test runs. Risk state 0 is set in listen, which JUnit runs after the
 * superclass's @Before, so it overrides the base's -2. The tests cover the ad shown in the
 * container and what closing or refusing it does, the progress timer that finishes the splash, and
 * back and pause handling.
 */
package com.torrilio.wct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.FrameLayout;

import app.base.KeyValue;

import com.torrilio.wct.twmanager.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HotSplashActivityTest extends AppTestBase {

    final List<String> events = new ArrayList<>();

    /**
     * In EventBus's default thread mode the event is delivered on the posting thread, so a key
     * posted during a click is already in events at the next assertion.
     */
    @Subscribe
    public void onEvent(KeyValue msg) {
        events.add(msg.getKey());
    }

    @Before
    public void listen() {
        SpUtils.putInt("riskstate", 0);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void showsTheAdAndOnCloseOrFailureFinishesAndMainShowsAnInterstitial() {
        MainActivity main = start(MainActivity.class);
        HotSplashActivity splash = start(HotSplashActivity.class);
        FrameLayout container = splash.binding.adContainer;
        assertEquals(1, container.getChildCount());
        Object ad = interstitial();
        container.getChildAt(0).performClick();   // the stand-in's ad closes on click
        assertTrue(splash.isFinishing());
        assertEquals(Collections.singletonList("home_ad"), events);
        // MainActivity was started first so something receives home_ad; the loader's ad object
        // changing afterwards is the sign that an interstitial was shown.
        assertNotSame(ad, interstitial());

        SpUtils.putInt("riskstate", 3);           // the splash ad is refused
        assertTrue(start(HotSplashActivity.class).isFinishing());
        // The refused splash still finishes and posts one more event, bringing the count from 1 to
        // 2.
        assertEquals(2, events.size());
    }

    @Test
    public void timerFillsTheBarAndFinishesAtTenSeconds() {
        HotSplashActivity splash = start(HotSplashActivity.class);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        float early = splash.binding.progressView.getProgress();
        // Between 20 and 60 at 1.5 s, then 99.9 by 4.5 s, pins the bar's pace without fixing its
        // step size.
        assertTrue(early > 20 && early < 60);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(99.9f, splash.binding.progressView.getProgress(), 0.01f);
        ShadowLooper.idleMainLooper(5400, TimeUnit.MILLISECONDS);
        // 1500 + 3000 + 5400 = 9900 ms, so the splash is still open just before ten seconds; the
        // next 200 ms crosses the mark, and it finishes without posting any event.
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertTrue(events.isEmpty());
    }

    @Test
    public void backIsConsumedAndPauseFinishes() {
        ActivityController<HotSplashActivity> c = Robolectric.buildActivity(HotSplashActivity.class).setup();
        started.add(c);
        // A true return means back is consumed, and the activity stays open until pause finishes
        // it.
        assertTrue(c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(c.get().isFinishing());
        c.pause();
        assertTrue(c.get().isFinishing());
    }
}
