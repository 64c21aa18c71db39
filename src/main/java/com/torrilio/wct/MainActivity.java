/*
 * Hosts four main pages behind a bottom radio group and drives a chain of ads and dialogs around
 * them. initView picks the page order and tab labels by OsVersionUtils.isTargetVersion, wires a
 * pager that ignores swipes, and attaches the tab and red-packet handlers. initData waits 700 ms
 * and shows a reward ad; its end opens the agreement dialog, whose buttons show an interstitial
 * and 700 ms later try the one-time home red-packet dialog. Red-packet features appear only when
 * the stored risk state is -2 or lower and the config flags are 1. A "home_ad" EventBus event from
 * HotSplashActivity shows an interstitial here.
 */
package com.torrilio.wct;

import app.analytics.ReportClient;
import app.base.KeyValue;

import ads.manager.AdManager;
import ads.util.AppConstants;
import ads.util.RewardStats;

import app.ads.OnFinishListener;

import animation.ViewAnimationHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import util.OsVersionUtils;

import com.torrilio.wct.base.BaseActivity;
import com.torrilio.wct.cleandar.ui.chinadate.fragment.ChinaDateFragment;
import com.torrilio.wct.cleandar.ui.person.PersonFragment;
import com.torrilio.wct.cleandar.ui.person.activity.H5WebActivity;
import com.torrilio.wct.cleandar.ui.plan.fragment.PlanFragment;
import com.torrilio.wct.cleandar.ui.weather.HomeFragmentYZ;
import com.torrilio.wct.redpacket.RedPacketActivity;
import com.torrilio.wct.redpacket.RedPacketController;
import com.torrilio.wct.redpacket.RedPacketHelper;
import com.torrilio.wct.twmanager.utils.AppConfigCache;
import com.torrilio.wct.twmanager.utils.DialogUtils;
import com.torrilio.wct.twmanager.utils.MainThreadPoster;
import com.torrilio.wct.twmanager.utils.SpUtils;
import com.belrotec.cleandar.R;
import com.belrotec.cleandar.databinding.ActivityMainBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Ids of the four tab buttons, read in initView and matched in onTabChecked to page positions
     * 0 to 3.
     */
    public int homeTabId, calendarTabId, planTabId, mineTabId;

    /**
     * True for 2000 ms after a first back press; a second press inside that window finishes the
     * activity.
     */
    public boolean backPressed;

    /**
     * Pages in display order: index i is the page for the i-th tab, so the two orders built in
     * initView decide which fragment each button opens.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * These flags live only in memory, so they reset whenever the activity is recreated.
     */
    public boolean homeTabVisited = false;      // 首页只在第一次选中时加载广告
    public boolean calendarTabVisited = false;  // 第二个标签只在第一次选中时加载广告
    public boolean planTabVisited = false;      // 第三个标签只在第一次选中时加载广告
    public boolean mineTabVisited = false;      // 我的只在第一次选中时加载广告

    /**
     * Repeating shake subscription for the red-packet icon, disposed in onDestroy.
     */
    public Disposable shakeTimer;

    /**
     * Dialogs and the controller are kept in fields so onDestroy can dismiss any still open.
     */
    public Dialog nextDayDialog;
    public Dialog homeRedPacketDialog;//红包首页弹框
    public RedPacketController redPacketAd;


    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        // Registered before any event can arrive and unregistered in onDestroy; resultMsg receives
        // the events.
        EventBus.getDefault().register(this);

        //初始化tab按钮id
        homeTabId = binding.rbHome.getId();
        calendarTabId = binding.rbCalendar.getId();
        planTabId = binding.rbPlan.getId();
        mineTabId = binding.rbMine.getId();

        // The two branches differ only in page order and in the icon and label each button gets;
        // here position 2, under the third button, is HomeFragmentYZ, labelled "天气".
        if (OsVersionUtils.isTargetVersion()) {
            fragments.add(PlanFragment.newInstance());
            fragments.add(ChinaDateFragment.newInstance());
            fragments.add(HomeFragmentYZ.newInstance());
            fragments.add(PersonFragment.newInstance());

            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.calendar_nav_selector);
            binding.rbHome.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            binding.rbHome.setText("首页");


            Drawable chinaDrawable = ContextCompat.getDrawable(this, R.drawable.chinadate_nav_selector);
            binding.rbCalendar.setCompoundDrawablesWithIntrinsicBounds(null, chinaDrawable, null, null);
            binding.rbCalendar.setText("黄历");

            Drawable planDrawable = ContextCompat.getDrawable(this, R.drawable.plan_nav_selector);
            binding.rbPlan.setCompoundDrawablesWithIntrinsicBounds(null, planDrawable, null, null);
            binding.rbPlan.setText("天气");

            Drawable mineDrawable = ContextCompat.getDrawable(this, R.drawable.mine_nav_selector);
            binding.rbMine.setCompoundDrawablesWithIntrinsicBounds(null, mineDrawable, null, null);
            binding.rbMine.setText("我的");

        } else {
            // In this branch HomeFragmentYZ sits at position 0, under the first button.
            fragments.add(HomeFragmentYZ.newInstance());
            fragments.add(PlanFragment.newInstance());
            fragments.add(ChinaDateFragment.newInstance());
            fragments.add(PersonFragment.newInstance());

            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.plan_nav_selector);
            binding.rbHome.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            binding.rbHome.setText("首页");

            Drawable planDrawable = ContextCompat.getDrawable(this, R.drawable.calendar_nav_selector);
            binding.rbCalendar.setCompoundDrawablesWithIntrinsicBounds(null, planDrawable, null, null);
            binding.rbCalendar.setText("日历");

            Drawable date = ContextCompat.getDrawable(this, R.drawable.chinadate_nav_selector);
            binding.rbPlan.setCompoundDrawablesWithIntrinsicBounds(null, date, null, null);
            binding.rbPlan.setText("黄历");

            Drawable mine = ContextCompat.getDrawable(this, R.drawable.mine_nav_selector);
            binding.rbMine.setCompoundDrawablesWithIntrinsicBounds(null, mine, null, null);
            binding.rbMine.setText("我的");
        }

        //配置适配器
        MainAdapter adapter = new MainAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count, here 4, keeps every page alive, so switching tabs does
        // not rebuild fragments.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // With swipes off, pages change only through onTabChecked.
        binding.viewPager.setUserInputEnabled(false);

        //默认显示首页
        binding.radioGroup.check(homeTabId);
        // The listener is attached after the initial check of the home tab, so that check reaches
        // no handler and homeTabVisited stays false until the home tab is checked again later.
        binding.radioGroup.setOnCheckedChangeListener(this::onTabChecked);
        binding.ivRedPacket.setOnClickListener(this::onRedPacketClick);

        //初始化红包弹框
        redPacketAd = RedPacketHelper.getInstance().create(this);
        // When the controller asks for an ad, a reward ad runs through showNextDayAd, which may
        // show this same controller again.
        redPacketAd.setListener(new RedPacketController.RedPacketListener() {
            @Override
            public void loadAD() {
                showNextDayAd();
            }
        });
    }

    /**
     * Maps the checked button to a page and, the first time each tab is picked in this activity
     * instance, shows an interstitial before switching.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        // Changes while the group itself reports pressed are ignored: no page switch and no ad.
        if (group.isPressed()) return;
        int position;
        if (checkedId == homeTabId) {
            position = 0;
            if (!homeTabVisited) {
                homeTabVisited = true;
                AdManager.getInstance().showInterstitial(this);
            }
        } else if (checkedId == calendarTabId) {
            position = 1;
            if (!calendarTabVisited) {
                calendarTabVisited = true;
                AdManager.getInstance().showInterstitial(this);
            }
        } else if (checkedId == planTabId) {
            position = 2;
            if (!planTabVisited) {
                planTabVisited = true;
                AdManager.getInstance().showInterstitial(this);
            }
        } else if (checkedId == mineTabId) {
            position = 3;
            if (!mineTabVisited) {
                mineTabVisited = true;
                AdManager.getInstance().showInterstitial(this);
            }
        } else {
            // An id matching no tab gives -1, which is passed to setCurrentItem unchanged.
            position = -1;
        }
        // false switches pages without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
        Log.e("vvvvvv", "checkedId------>" + checkedId);
    }

    @Override
    public ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

        // The 700 ms delay posts the reward ad after initialisation; its callbacks lead on to the
        // agreement dialog.
        MainThreadPoster.postDelayedToMain(new Runnable() {
            @Override
            public void run() {
                showAdThenGoHome();
            }
        }, 700);

        //判断是否展示红包控件
        updateRedPacketVisibility();
        ReportClient.getInstance().report(this, true);
    }


    private void onRedPacketClick(View view) {
        startActivity(new Intent(this, RedPacketActivity.class));
    }

    /**
     * 判断红包控件的显隐状况，并决定是否启动定时动画
     */
    public final void updateRedPacketVisibility() {
        // Defaults to 0 when nothing is stored, which fails the -2 check and leaves the icon as
        // the layout set it.
        int risklevel = SpUtils.getInt("riskstate", 0);
        boolean show = AppConfigCache.getAppConfig().redPacket == 1;
        boolean showForPlatform = AppConfigCache.getAppConfig().platformAudit == 1;

        // All three must hold: risk state -2 or lower, platformAudit 1 and redPacket 1; if any
        // fails, visibility is not touched. Example: risk -3, both flags 1 and a day count of 7
        // show the icon and start the shake; a day count of 8 hides it.
        if (risklevel <= -2) {
            if (showForPlatform) {
                if (show) {
                    //已经过了7天，关闭红包控件
                    if (SpUtils.getInt(AppConstants.LOAD_AD_DAY_NUM_KEY, 0) > 7) {
                        binding.ivRedPacket.setVisibility(View.GONE);
                        return;
                    }
                    binding.ivRedPacket.setVisibility(View.VISIBLE);
                    //启动定时动画
                    startShakeTimer();
                }
            }
        }
    }

    /**
     * 展示广告，结束后检查用户协议
     */
    public final void showAdThenGoHome() {
        // The agreement check runs on close, 1500 ms after onAdFinished, or at once when the ad
        // fails or is refused. A skipped ad reaches it through its close.
        AdManager.getInstance().showRewardAdInternal(this, false, true, new OnFinishListener() {
            @Override
            public void onAdClosed() {
                showAgreementDialog();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFinished() {
                MainThreadPoster.postDelayedToMain(new Runnable() {
                    @Override
                    public void run() {
                        showAgreementDialog();
                    }
                }, 1500);
            }

            @Override
            public void onAdSkipped() {
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {
                showAgreementDialog();
            }
        });
    }

    /**
     * 定时执行红包控件动画
     */
    @SuppressLint("AutoDispose")
    public final void startShakeTimer() {
        // interval emits first after 4000 ms, then every 4000 ms; each tick plays a 600 ms
        // animation on the main thread, leaving about 3400 ms of rest between shakes until
        // disposal in onDestroy.
        shakeTimer = io.reactivex.rxjava3.core.Observable.interval(4000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        ViewAnimationHelper.animate(binding.ivRedPacket).duration(600).start();
                    }
                });
    }


    /**
     * 展示广告，结束后显示红包或次日提示框
     */
    public final void showNextDayAd() {
        // Only onAdFinished acts here; a close, skip or failure leaves no dialog.
        AdManager.getInstance().showRewardAdWithCallback(this, new OnFinishListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFinished() {
                // The reward is recorded before it is read for the reward info.
                RewardStats.recordReward(context);
                // Fewer than 10 stored ad loads shows the red packet with the recorded reward and
                // count; 10 or more builds the next-day dialog instead. Example: a stored count of
                // 9 shows the packet, 10 the dialog.
                if (SpUtils.getInt(AppConstants.LOAD_AD_NUM_KEY, 0) < 10) {
                    redPacketAd.show();
                    redPacketAd.setRewardInfo(RewardStats.getReward(), RewardStats.getCount());
                } else {
                    // Kept in nextDayDialog so both its confirm button and onDestroy can dismiss
                    // it.
                    nextDayDialog = DialogUtils.createDialog(context, R.layout.dialog_next_day, 0.85f, 0f, Gravity.CENTER);
                    TextView tv_confirm = nextDayDialog.findViewById(R.id.tv_confirm);
                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nextDayDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onAdSkipped() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }

    /**
     * 首页红包弹框
     */
    public final void showHomeRedPacketDialog() {
        // Same gate as updateRedPacketVisibility but on the redPacketMain flag, with all three
        // conditions in one expression.
        int risklevel = SpUtils.getInt("riskstate", 0);
        boolean show = AppConfigCache.getAppConfig().redPacketMain == 1;
        boolean showForPlatform = AppConfigCache.getAppConfig().platformAudit == 1;
        if (risklevel <= -2 && showForPlatform && show) {
            // The first-show flag defaults to true and is cleared before the dialog is built, so
            // this dialog appears at most once while the stored preference lasts.
            if (SpUtils.getBoolean(AppConstants.IS_FIRST_HOME_DIALOG_KEY, true)) {
                SpUtils.putBoolean(AppConstants.IS_FIRST_HOME_DIALOG_KEY, false);
                homeRedPacketDialog = DialogUtils.createDialog(context, R.layout.dialog_home_red_packet, 0, 0, Gravity.CENTER);
                // Outside touches are ignored; the background and the close button both dismiss
                // and then run showRedPacketAd, so either tap leads to the reward ad.
                homeRedPacketDialog.setCanceledOnTouchOutside(false);
                homeRedPacketDialog.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        homeRedPacketDialog.dismiss();
                        showRedPacketAd();
                    }
                });
                homeRedPacketDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        homeRedPacketDialog.dismiss();
                        showRedPacketAd();
                    }
                });
            }
        }
    }

    /**
     * 展示广告，完成后显示红包
     */
    public final void showRedPacketAd() {
        // Only a finished ad shows the red packet here, and at 10 or more stored loads nothing
        // follows.
        AdManager.getInstance().showRewardAdInternal(this, false, true, new OnFinishListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFinished() {
                RewardStats.recordReward(context);
                if (SpUtils.getInt(AppConstants.LOAD_AD_NUM_KEY, 0) < 10) {
                    redPacketAd.show();
                    redPacketAd.setRewardInfo(RewardStats.getReward(), RewardStats.getCount());
                }
            }

            @Override
            public void onAdSkipped() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }

    public final void showAgreementDialog(){
        // Default false means a fresh install always gets the dialog; only the agree button stores
        // true, so after a disagree it is built again on the next call.
        boolean alreadyAgreed = SpUtils.getBoolean("agreementagreed", false);
        if (!alreadyAgreed) {
            final Dialog agreementDialog = DialogUtils.buildDialog(context, R.layout.dialog_agreement, 0.9f, 0f, Gravity.CENTER, false);
            agreementDialog.setCanceledOnTouchOutside(false);
            TextView but_agreement = agreementDialog.findViewById(R.id.but_agreement);
            View llcAgree = agreementDialog.findViewById(R.id.llcAgree);
            View tvDisagree = agreementDialog.findViewById(R.id.tvDisagree);

            //设置不能用返回键取消
            agreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes every key, not only back, while the dialog is open.
                    return true;
                }
            });

            // Spans are placed by character offsets into this string, so editing the resource text
            // moves what the clickable parts cover.
            SpannableString builder = new SpannableString(getResources().getString(R.string.agreement_dialog_context4));
            //设置部分文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The first span opens H5WebActivity with agreement 1; the second passes 2.
                    Bundle bundle = new Bundle();
                    bundle.putInt("agreement",1);
                    startActivity(H5WebActivity.class, bundle);
                }


                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Link color is set and the underline removed after the default link styling.
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_26acfe));
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("agreement",2);
                    startActivity(H5WebActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_26acfe));
                    ds.setUnderlineText(false);
                }
            };

            // End offsets are exclusive: the first link covers characters 5 to 10, the second 12
            // to 17, leaving character 11 plain between them.
            builder.setSpan(clickableSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(clickableSpan1, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            but_agreement.setText(builder);
            //设置点击后才有效果
            but_agreement.setMovementMethod(LinkMovementMethod.getInstance());

            // Agreeing stores the flag so later calls skip the dialog; both buttons then dismiss,
            // show an interstitial and after 700 ms try the home red-packet dialog.
            llcAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtils.putBoolean("agreementagreed", true);
                    agreementDialog.dismiss();
                    //展示广告
                    AdManager.getInstance().showInterstitialWithFlags(MainActivity.this, false, true);
                    MainThreadPoster.postDelayedToMain(new Runnable() {
                        @Override
                        public void run() {
                            showHomeRedPacketDialog();
                        }
                    }, 700);
                }
            });

            // Disagreeing does not store the flag and otherwise follows the agree path.
            tvDisagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreementDialog.dismiss();
                    //展示广告
                    AdManager.getInstance().showInterstitialWithFlags(MainActivity.this, false, true);

                    MainThreadPoster.postDelayedToMain(new Runnable() {
                        @Override
                        public void run() {
                            showHomeRedPacketDialog();
                        }
                    }, 700);
                }
            });
            // Runs each time the dialog is built, in addition to the report in initData.
            ReportClient.getInstance().report(this, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: back at 0 s shows the toast and back at 1.5 s finishes; a press at 2.5 s after
        // a first press only shows the toast again, since the flag reset at 2 s. Returning true
        // keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressed) {
                finish();
            } else {
                Toast.makeText(this, getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                backPressed = true;
                runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressed = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register in initView; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);

        // Each field stays null if its feature never ran, hence the null checks.
        if (shakeTimer != null)
            shakeTimer.dispose();

        if (homeRedPacketDialog != null)
            homeRedPacketDialog.dismiss();

        if (redPacketAd != null)
            redPacketAd.dismiss();

        if (nextDayDialog != null)
            nextDayDialog.dismiss();
    }

    /**
     * Delivered on the main thread, so runOnUiThread runs its block at once. Only "home_ad",
     * posted by HotSplashActivity when its splash ad closes or fails to load, triggers an
     * interstitial; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultMsg(final KeyValue msg) {
        switch (msg.getKey()) {
            case "home_ad":
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.getInstance().showInterstitial(MainActivity.this);
                    }
                });
                break;
            default:
                break;
        }
    }
}
