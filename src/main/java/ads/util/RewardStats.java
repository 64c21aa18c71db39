/*
 * Keeps a ledger of reward records, and the ad-load counters that price them, in SpUtils storage.
 * recordReward first bumps the counters with updateLoadCounters, then appends a RewardBean whose
 * amount computeRewardAmount takes from those counters. The very first record, written when
 * nothing is stored, is always 66. Other methods read back the list, its total, the newest amount
 * and the per-day count. Dates are compared as yyyy-MM-dd strings.
 */
package ads.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrotec.cleandar.R;
import com.google.gson.Gson;
import com.torrilio.wct.redpacket.RewardBean;
import com.torrilio.wct.twmanager.utils.SpUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.reflect.TypeToken;

// 奖励统计
public class RewardStats {
    public static double getTotalRewardAmount() {
        List<RewardBean> rewardList = loadRewardList();
        double amount = 0.00;
        if (rewardList != null && rewardList.size() > 0) {
            for (int i = 0; i < rewardList.size(); i++) {
                amount += rewardList.get(i).amount;
            }
            // Rounds the sum to two decimals; the US symbols force '.' as the separator so
            // Double.parseDouble can read the text back. Example: 66 + 2.3 + 1.9 sums to about
            // 70.2 and returns 70.2.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.parseDouble(df.format(amount));
        }
        return 0.00;
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so callers must check for null as
     * the two readers here do.
     */
    public static List<RewardBean> loadRewardList() {
        List<RewardBean> list = null;
        String rewardData = SpUtils.getString(AppConstants.REWARD_DATA_KEY, null);
        if (!TextUtils.isEmpty(rewardData)) {
            list = new Gson().fromJson(rewardData, new TypeToken<List<RewardBean>>() {
            }.getType());
        }
        return list;
    }

    // 按拉取天数和当天次数计算奖励金额
    public static double computeRewardAmount() {
        double amount = 0;
        int numDay = SpUtils.getInt(AppConstants.LOAD_AD_DAY_NUM_KEY, 0);
        int numDayAmount = SpUtils.getInt(AppConstants.LOAD_AD_NUM_KEY, 0);
        // Table keyed by day number (1 to 6) and the load's place in that day (1 to 10); amounts
        // fall as both grow. Day 1, load 3 gives 2.3; day 2, load 5 gives 0.8. Day 0 or 7 and
        // above, load 0, or a load above 10 yield 0.
        if (numDay == 1 && numDayAmount == 1) {
            amount = 66;
        } else if (numDay == 1) {
            if (numDayAmount >= 2 && numDayAmount <= 4) {
                amount = 2.3;
            } else if (numDayAmount >= 5 && numDayAmount <= 7) {
                amount = 1.9;
            } else if (numDayAmount >= 8 && numDayAmount <= 10) {
                amount = 1.6;
            }
        } else if (numDay == 2) {
            if (numDayAmount >= 1 && numDayAmount <= 3) {
                amount = 1.2;
            } else if (numDayAmount >= 4 && numDayAmount <= 6) {
                amount = 0.8;
            } else if (numDayAmount >= 7 && numDayAmount <= 10) {
                amount = 0.6;
            }
        } else if (numDay == 3) {
            if (numDayAmount >= 1 && numDayAmount <= 3) {
                amount = 0.3;
            } else if (numDayAmount >= 4 && numDayAmount <= 6) {
                amount = 0.1;
            } else if (numDayAmount >= 7 && numDayAmount <= 10) {
                amount = 0.08;
            }
        } else if (numDay == 4) {
            if (numDayAmount >= 1 && numDayAmount <= 3) {
                amount = 0.08;
            } else if (numDayAmount >= 4 && numDayAmount <= 6) {
                amount = 0.07;
            } else if (numDayAmount >= 7 && numDayAmount <= 10) {
                amount = 0.06;
            }
        } else if (numDay == 5) {
            if (numDayAmount >= 1 && numDayAmount <= 3) {
                amount = 0.05;
            } else if (numDayAmount >= 4 && numDayAmount <= 6) {
                amount = 0.04;
            } else if (numDayAmount >= 7 && numDayAmount <= 10) {
                amount = 0.03;
            }
        } else if (numDay == 6) {
            if (numDayAmount >= 1 && numDayAmount <= 3) {
                amount = 0.03;
            } else if (numDayAmount >= 4 && numDayAmount <= 6) {
                amount = 0.02;
            } else if (numDayAmount >= 7 && numDayAmount <= 10) {
                amount = 0.01;
            }
        } else {
            amount = 0;
        }
        return amount;
    }

    public static String formatDate(long timestamp) {
        // SimpleDateFormat built without a locale or zone uses the device defaults, so day
        // boundaries follow local midnight.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
    }

    public static String formatDateTime(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
    }

    /**
     * Leaves the day number and last-load time alone. Only the per-day count goes to 0, when there
     * was no load yet or the last one fell on another date: a last load at 23:50 yesterday,
     * checked at 00:10 today, resets it.
     */
    public static void resetDailyLoadCount() {
        long lastLoadTime = SpUtils.getLong(AppConstants.LOAD_AD_LAST_TIME_KEY, 0L);
        if (lastLoadTime == 0) {
            SpUtils.putInt(AppConstants.LOAD_AD_NUM_KEY, 0);
        } else {
            String dateString = formatDate(lastLoadTime);
            String todayString = formatDate(System.currentTimeMillis());
            if (!dateString.equals(todayString)) {
                SpUtils.putInt(AppConstants.LOAD_AD_NUM_KEY, 0);
            }
        }
    }

    /**
     * First load ever sets day 1 and count 1. Another load on the same date adds one to the count.
     * A load on a new date adds one to the day number, whatever the gap, and restarts the count at
     * 1, so loads on a Monday and then a Thursday make day 2. Every case stamps the last-load time
     * with now.
     */
    public static void updateLoadCounters() {
        long lastLoadTime = SpUtils.getLong(AppConstants.LOAD_AD_LAST_TIME_KEY, 0L);
        int numDay = SpUtils.getInt(AppConstants.LOAD_AD_DAY_NUM_KEY, 0);
        int numDayAmount = SpUtils.getInt(AppConstants.LOAD_AD_NUM_KEY, 0);
        if (lastLoadTime == 0) {
            SpUtils.putLong(AppConstants.LOAD_AD_LAST_TIME_KEY, System.currentTimeMillis());
            SpUtils.putInt(AppConstants.LOAD_AD_DAY_NUM_KEY, 1);
            SpUtils.putInt(AppConstants.LOAD_AD_NUM_KEY, 1);
        } else {
            String dateString = formatDate(lastLoadTime);
            String todayString = formatDate(System.currentTimeMillis());
            if (dateString.equals(todayString)) {
                SpUtils.putLong(AppConstants.LOAD_AD_LAST_TIME_KEY, System.currentTimeMillis());
                SpUtils.putInt(AppConstants.LOAD_AD_NUM_KEY, numDayAmount + 1);
            } else {
                SpUtils.putLong(AppConstants.LOAD_AD_LAST_TIME_KEY, System.currentTimeMillis());
                SpUtils.putInt(AppConstants.LOAD_AD_DAY_NUM_KEY, numDay + 1);
                SpUtils.putInt(AppConstants.LOAD_AD_NUM_KEY, 1);
            }
        }
    }

    public static void recordReward(Context context) {
        // Must run before computeRewardAmount below, so the new record is priced by the load it
        // counts.
        updateLoadCounters();
        String rewardData = SpUtils.getString(AppConstants.REWARD_DATA_KEY, null);
        // An empty store starts a new list whose first record is fixed at 66, ignoring the
        // counters.
        if (TextUtils.isEmpty(rewardData)) {
            List<RewardBean> rewardList = new ArrayList<>();
            RewardBean bean = new RewardBean();
            bean.time = System.currentTimeMillis();
            bean.amount = 66.0;
            bean.title = context.getResources().getString(R.string.app_name) + "送现金";
            rewardList.add(bean);
            SpUtils.putString(AppConstants.REWARD_DATA_KEY, new Gson().toJson(rewardList));
        } else {
            // Existing records are parsed, appended to and written back whole, so the stored JSON
            // grows by one entry each call.
            List<RewardBean> rewardList = new Gson().fromJson(rewardData, new TypeToken<List<RewardBean>>() {
            }.getType());
            RewardBean bean = new RewardBean();
            bean.time = System.currentTimeMillis();
            bean.amount = computeRewardAmount();
            bean.title = "活动奖励得";
            rewardList.add(bean);
            SpUtils.putString(AppConstants.REWARD_DATA_KEY, new Gson().toJson(rewardList));
        }
    }

    /**
     * The newest record's amount, 0 when nothing is stored.
     */
    public static double getReward() {
        List<RewardBean> rewardList = loadRewardList();
        if (rewardList == null || rewardList.isEmpty()) {
            return 0;
        }
        return rewardList.get(rewardList.size() - 1).amount;
    }

    // 当天拉取广告次数
    public static int getCount() {
        // Returns the stored count as it is; a value from an earlier day stays until
        // resetDailyLoadCount or updateLoadCounters rewrites it.
        return SpUtils.getInt(AppConstants.LOAD_AD_NUM_KEY, 0);
    }
}
