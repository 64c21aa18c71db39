/*
 * Robolectric tests of RewardStats cover three things. The first is computeRewardAmount's price
 * table, keyed by the stored day number and load count. The second is recordReward's counting,
 * titles and totals across a day change. The third is total and date formatting under a
 * comma-decimal locale.
 */
package ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.torrilio.wct.twmanager.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RewardStatsTest {

    /**
     * One day in milliseconds, used to backdate the last load time.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * priceAt writes the two values computeRewardAmount reads from the preferences, so each
     * expected price depends only on the day number and the load count.
     */
    private double priceAt(int day, int load) {
        SpUtils.putInt(AppConstants.LOAD_AD_DAY_NUM_KEY, day);
        SpUtils.putInt(AppConstants.LOAD_AD_NUM_KEY, load);
        return RewardStats.computeRewardAmount();
    }

    @Test
    public void pricingTiersByDayAndLoad() {
        // Day 1 load 1 pays the fixed 66, and later loads fall through tiers down to 1.6 at load
        // 10. Load 11 pays nothing, and days 0 and 7 pay 0 too, so only days 1 to 6 have prices.
        assertEquals(66, priceAt(1, 1), 0);
        assertEquals(2.3, priceAt(1, 4), 0);
        assertEquals(1.9, priceAt(1, 5), 0);
        assertEquals(1.6, priceAt(1, 10), 0);
        assertEquals(0, priceAt(1, 11), 0);
        assertEquals(0.8, priceAt(2, 5), 0);
        assertEquals(0.08, priceAt(3, 7), 0);
        assertEquals(0.01, priceAt(6, 10), 0);
        assertEquals(0, priceAt(7, 1), 0);
        assertEquals(0, priceAt(0, 1), 0);
    }

    @Test
    public void recordsCountLoadsPerDayAndDaysWithLoads() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any record, the list is null rather than empty and the total is 0.
        assertNull(RewardStats.loadRewardList());
        assertEquals(0, RewardStats.getTotalRewardAmount(), 0);

        RewardStats.recordReward(context);   // day 1, load 1: the fixed first record
        RewardStats.recordReward(context);   // day 1, load 2
        assertEquals(2, RewardStats.getCount());
        assertEquals(2.3, RewardStats.getReward(), 0);
        assertEquals(context.getString(com.belrotec.cleandar.R.string.app_name) + "送现金",
                RewardStats.loadRewardList().get(0).title);
        assertEquals("活动奖励得", RewardStats.loadRewardList().get(1).title);

        // The last load three days ago: a new day number, the count starts again at 1.
        SpUtils.putLong(AppConstants.LOAD_AD_LAST_TIME_KEY, System.currentTimeMillis() - 3 * DAY);
        RewardStats.resetDailyLoadCount();
        assertEquals(0, RewardStats.getCount());
        RewardStats.recordReward(context);
        assertEquals(2, SpUtils.getInt(AppConstants.LOAD_AD_DAY_NUM_KEY, 0));
        assertEquals(1, RewardStats.getCount());
        assertEquals(1.2, RewardStats.getReward(), 0);
        assertEquals(3, RewardStats.loadRewardList().size());
        assertEquals(69.5, RewardStats.getTotalRewardAmount(), 0);   // 66 + 2.3 + 1.2

        // Same date: the day count is kept.
        RewardStats.resetDailyLoadCount();
        assertEquals(1, RewardStats.getCount());
    }

    @Test
    public void totalUnderACommaLocaleAndAfternoonTimes() {
        Context context = RuntimeEnvironment.getApplication();
        Locale locale = Locale.getDefault();
        // Germany's locale uses a comma as the decimal mark, so the 66 + 2.3 = 68.3 total checks
        // that amounts survive that locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            RewardStats.recordReward(context);
            RewardStats.recordReward(context);
            assertEquals(68.3, RewardStats.getTotalRewardAmount(), 0);
        } finally {
            Locale.setDefault(locale);
        }
        Calendar afternoon = Calendar.getInstance();
        // 15:30 checks that the hour is printed on the 24-hour clock.
        afternoon.set(2024, Calendar.MAY, 1, 15, 30, 0);
        assertEquals("2024-05-01 15:30:00", RewardStats.formatDateTime(afternoon.getTimeInMillis()));
    }
}
