/*
 * Tests MainActivity on AppTestBase: the tab layout chosen by OsVersionUtils.TARGET_VERSION, the
 * start-up video and agreement dialog, the red-packet icon and page, the reward dialogs with their
 * daily limit, and exit on a double back press. RxJava's computation scheduler is replaced by a
 * TestScheduler, so timed Rx work moves only when clock is advanced, while Handler work moves with
 * the Robolectric main looper. The scheduler hook and TARGET_VERSION are static, so both are
 * restored after each test. Whether an interstitial was shown is read from a change in the loaded
 * ad object.
 */
package com.torrilio.wct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.util.AppConstants;
import ads.util.RewardStats;

import com.belrotec.cleandar.R;
import com.torrilio.wct.cleandar.ui.person.activity.H5WebActivity;
import com.torrilio.wct.cleandar.ui.plan.fragment.PlanFragment;
import com.torrilio.wct.cleandar.ui.weather.HomeFragmentYZ;
import com.torrilio.wct.redpacket.RedPacketActivity;
import com.torrilio.wct.twmanager.utils.SpUtils;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import util.OsVersionUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * Rx delays on the computation scheduler run only at the points where a test calls
     * advanceTimeBy.
     */
    final TestScheduler clock = new TestScheduler();
    int targetVersion;

    @Before
    public void clocks() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        targetVersion = OsVersionUtils.TARGET_VERSION;
    }

    @After
    public void resetClocks() {
        RxJavaPlugins.reset();
        OsVersionUtils.TARGET_VERSION = targetVersion;
    }

    MainActivity main() {
        return start(MainActivity.class);
    }

    /** Shows a new interstitial for a tab's first visit only (the loaded ad changes). */
    static void tab(MainActivity a, View button, int page, boolean adShown) {
        // The comparison is by reference, so any new ad object counts as a shown interstitial,
        // whatever its contents.
        Object before = interstitial();
        button.performClick();
        assertEquals(page, a.binding.viewPager.getCurrentItem());
        assertEquals(adShown, before != interstitial());
    }

    @Test
    public void tabsFollowTheVariantAndShowAnInterstitialOnFirstVisitOnly() {
        // TARGET_VERSION 0 gives the variant with PlanFragment first and HomeFragmentYZ at index
        // 2; 1000 gives HomeFragmentYZ first and PlanFragment at index 1. Each pass starts a new
        // MainActivity after setting the value.
        for (int target : new int[]{0, 1000}) {
            OsVersionUtils.TARGET_VERSION = target;
            MainActivity a = main();
            boolean isTarget = target == 0;
            assertEquals(isTarget ? PlanFragment.class : HomeFragmentYZ.class, a.fragments.get(0).getClass());
            assertEquals(isTarget ? HomeFragmentYZ.class : PlanFragment.class,
                    a.fragments.get(isTarget ? 2 : 1).getClass());
            assertEquals(isTarget ? "黄历" : "日历", a.binding.rbCalendar.getText().toString());
            assertEquals(isTarget ? "天气" : "黄历", a.binding.rbPlan.getText().toString());
            // Pages change only through the buttons: swiping is turned off in both variants.
            assertFalse(a.binding.viewPager.isUserInputEnabled());
        }
        // Pages 2, 3, 0 and 1 each bring an ad on their first click, and the repeat clicks on
        // pages 2 and 0 bring none.
        MainActivity a = main();
        tab(a, a.binding.rbPlan, 2, true);
        tab(a, a.binding.rbMine, 3, true);
        tab(a, a.binding.rbHome, 0, true);  // checked at start-up, but not visited
        tab(a, a.binding.rbPlan, 2, false);
        tab(a, a.binding.rbCalendar, 1, true);
        tab(a, a.binding.rbHome, 0, false);
    }

    @Test
    public void startupVideoThenAgreementDialog() {
        assertNull(ShadowDialog.getLatestDialog());
        // with the audit gate shut the video is refused, and the dialog comes all the same
        for (int audit : new int[]{1, 0}) {
            settings(1, 1, audit, -2);
            MainActivity a = main();
            Dialog before = ShadowDialog.getLatestDialog();
            // Comparing with the latest dialog from before this activity started proves that the
            // dialog shown after 700 ms comes from this start-up.
            ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotSame(before, dialog);
            assertTrue(dialog.isShowing());
            // The dialog is identified by its agreement text resource.
            assertEquals(a.getString(R.string.agreement_dialog_context4),
                    ((TextView) dialog.findViewById(R.id.but_agreement)).getText().toString());
        }
    }

    @Test
    public void agreementLinksAgreeDisagreeAndBack() {
        MainActivity a = main();
        a.showAgreementDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back must leave the dialog open; it closes below only through the disagree and agree
        // buttons.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        TextView text = dialog.findViewById(R.id.but_agreement);
        Spanned spanned = (Spanned) text.getText();
        // links[0] must cover the first bracketed title and links[1] the second. Clicking link i
        // must start an activity with extra agreement i + 1, and an H5WebActivity built from that
        // intent must load the matching URL.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        String[] urls = {AppConstants.AGREEMENT_URL, AppConstants.TERMS_URL};
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "《用户协议》" : "《隐私政策》", spanned.subSequence(
                    spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            links[i].onClick(text);
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass reads
            // the intent its own click produced.
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(i + 1, intent.getIntExtra("agreement", 0));
            H5WebActivity web = Robolectric.buildActivity(H5WebActivity.class, intent).setup().get();
            assertEquals(urls[i], shadowOf(web.webView).getLastLoadedUrl());
        }

        // Disagree: no flag, the popup ad, then the home red packet 700 ms later.
        Object ad = interstitial();
        dialog.findViewById(R.id.tvDisagree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(SpUtils.getBoolean("agreementagreed", false));
        assertNotSame(ad, interstitial());
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertTrue(a.homeRedPacketDialog.isShowing());

        // The dialog comes back; agree stores the flag, and it is not shown again.
        a.showAgreementDialog();
        dialog = ShadowDialog.getLatestDialog();
        ad = interstitial();
        dialog.findViewById(R.id.llcAgree).performClick();
        assertTrue(SpUtils.getBoolean("agreementagreed", false));
        assertNotSame(ad, interstitial());
        a.showAgreementDialog();
        // assertSame on the latest dialog proves that no new Dialog object was shown, not just
        // that none is visible.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void redPacketIconRulesShakeAndPage() {
        // Each row gives redPacket, redPacketMain, platformAudit and risk state, and differs from
        // the visible baseline 1, 1, 1, -2 in one value: risk -1, audit 0 or redPacket 0, each of
        // which hides the icon.
        int[][] gone = {{1, 1, 1, -1}, {1, 1, 0, -2}, {0, 1, 1, -2}};
        for (int[] s : gone) {
            settings(s[0], s[1], s[2], s[3]);
            assertEquals(View.GONE, main().binding.ivRedPacket.getVisibility());
        }
        settings(1, 1, 1, -2);
        // With the baseline settings the stored load_ad_day_num decides: 8 hides the icon and 7
        // shows it.
        SpUtils.putInt("load_ad_day_num", 8);
        assertEquals(View.GONE, main().binding.ivRedPacket.getVisibility());
        SpUtils.putInt("load_ad_day_num", 7);
        MainActivity a = main();
        View icon = a.binding.ivRedPacket;
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The shake ends upright: a tilted icon is set straight by the shake 4 s after start.
        icon.setRotation(7f);
        // At 3.9 s on the Rx clock the shake has not begun, so the manual 7 degrees survive. The
        // next 100 ms reaches 4 s, and 700 ms of main-looper time lets the animation end at 0.
        clock.advanceTimeBy(3900, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(7f, icon.getRotation(), 0);
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals(0f, icon.getRotation(), 0);

        // With two rewards recorded, the 68.30 total agrees with the 66.00 that the first reward
        // shows in the next test plus the 2.30 of the second record row.
        RewardStats.recordReward(a);
        RewardStats.recordReward(a);
        icon.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(RedPacketActivity.class.getName(), intent.getComponent().getClassName());
        RedPacketActivity page = Robolectric.buildActivity(RedPacketActivity.class, intent).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tvTotal)).getText().toString().contains("68.30"));
        LinearLayout records = page.findViewById(R.id.llRecords);
        assertEquals(2, records.getChildCount());
        assertEquals("2.30元", ((TextView) records.getChildAt(1).findViewById(R.id.tvAmount)).getText().toString());
    }

    @Test
    public void homeRedPacketOnceThenVideoThenRedPacket() {
        MainActivity a = main();
        a.showHomeRedPacketDialog();
        Dialog home = a.homeRedPacketDialog;
        assertTrue(home.isShowing());
        // The bg click leads straight to a reward: RewardStats counts 1 and redPacketAd opens with
        // the first amount.
        home.findViewById(R.id.bg).performClick();
        assertFalse(home.isShowing());
        assertEquals(1, RewardStats.getCount());
        assertTrue(a.redPacketAd.isShowing());
        assertEquals("66.00元", a.redPacketAd.tvAmount.getText().toString());
        a.redPacketAd.dismiss();
        a.showHomeRedPacketDialog();
        assertSame(home, a.homeRedPacketDialog);
        assertFalse(home.isShowing());
    }

    @Test
    public void continueLoadsAnotherRewardUntilTheTenthLoadOfTheDay() {
        MainActivity a = main();
        a.redPacketAd.show();
        a.redPacketAd.findViewById(R.id.tvContinue).performClick();
        assertTrue(a.redPacketAd.isShowing());
        assertEquals("今日第1次领取", a.redPacketAd.tvCount.getText().toString());

        // Setting load_ad_num to 8 skips ahead without eight real loads; the stored count plus one
        // gives the load number for the next click.
        SpUtils.putInt("load_ad_num", 8);   // this load is the 9th
        a.redPacketAd.findViewById(R.id.tvContinue).performClick();
        assertTrue(a.redPacketAd.isShowing());
        assertNull(a.nextDayDialog);

        a.redPacketAd.findViewById(R.id.tvContinue).performClick();   // the 10th
        assertFalse(a.redPacketAd.isShowing());
        assertTrue(a.nextDayDialog.isShowing());
        a.nextDayDialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(a.nextDayDialog.isShowing());

        a.showRedPacketAd();   // the 11th: nothing shown
        assertFalse(a.redPacketAd.isShowing());
        // The count is 11: the 8 set above plus the 9th, 10th and refused 11th attempts, so the
        // refused attempt is counted too.
        assertEquals(11, RewardStats.getCount());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity a = main();
        // The first back is consumed and shows the exit toast. A press exactly 2000 ms later is
        // already outside the window and starts a new one, so only the third press, made at once
        // after it, finishes the activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(a.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(a.isFinishing());
    }
}
