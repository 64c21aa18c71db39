/*
 * Shows a splash ad over a progress bar and closes itself when the ad closes or fails to load,
 * when the ten-second timer ends, or when the screen is paused. initData starts the timer and
 * requests the ad together, so whichever ends first finishes the activity. Ad close or failure
 * also posts a KeyValue "home_ad" on EventBus, which MainActivity.resultMsg answers with an
 * interstitial.
 */
package com.torrilio.wct;

import app.base.KeyValue;
import app.ads.SplashAdListener;

import ads.manager.AdManager;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import util.OsVersionUtils;
import util.WindowUtils;

import com.torrilio.wct.base.BaseActivity;
import com.belrotec.cleandar.databinding.ActivitySplashBinding;

import org.greenrobot.eventbus.EventBus;

public class HotSplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Percentage shown by progressView; only the timer's onTick raises it.
     */
    public float progress;

    /**
     * Kept so onDestroy can cancel it; otherwise onFinish could still call finish and onTick touch
     * the binding after destroy.
     */
    public CountDownTimer countDownTimer;

    @Override
    public ActivitySplashBinding createBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        WindowUtils.setupWindow(getWindow());

        if (OsVersionUtils.isTargetVersion()) {
            binding.progressView.setProgressColor(Color.parseColor("#EA5342"));
        } else {
            binding.progressView.setProgressColor(Color.parseColor("#5483FF"));
        }
    }

    @Override
    public void initData() {
        startProgressTimer();
        showSplashAd();
    }

    public final void startProgressTimer() {
        // Ticks about every 15 ms for 10 s. At 0.37 per tick the value passes 100 after about 271
        // ticks, roughly 4 s in, so the bar stops near 99.9 while the timer runs on to onFinish.
        countDownTimer = new CountDownTimer(10000, 15) {

            @Override
            public void onTick(long millisUntilFinished) {
                progress += 0.37f;
                if (progress <= 100f) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.progressView.setProgress(progress);
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }


    public final void showSplashAd() {
        AdManager.getInstance().showSplashAd(this, binding.adContainer, new SplashAdListener() {
            @Override
            public void onAdClosed() {
                finish();
                EventBus.getDefault().post(new KeyValue("home_ad"));
            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLoadSuccess() {

            }

            @Override
            public void onLoadFailed() {
                finish();
                EventBus.getDefault().post(new KeyValue("home_ad"));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Any pause ends the splash, and unlike the ad callbacks this path posts no "home_ad"
        // event.
        finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed, so only the ad, the timer or a pause can close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }
}
