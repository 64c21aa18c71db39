/*
 * Tests ActivityTimeLineYZ against fixed data placed in WeatherData's static fields before each
 * test: three days and 72 hourly entries. With no data, the page must request ads only when
 * platformAudit is on in the cached AppConfig. An empty day list must give an empty timeline. At
 * start the first day is selected; tapping another day must update the header, wind levels, chart
 * and car-wash popup. Each page is built with Robolectric and the main looper idled so posted work
 * runs.
 */
package com.torrilio.wct.cleandar.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belrotec.cleandar.R;
import com.torrilio.wct.twmanager.bean.AppConfigBean;
import com.torrilio.wct.twmanager.utils.AppConfigCache;
import com.torrilio.wct.cleandar.ui.weather.common.LineChartData;
import com.torrilio.wct.cleandar.ui.weather.common.WeatherData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.InterstitialAdLoader;

@RunWith(RobolectricTestRunner.class)
public class ActivityTimeLineYZTest {

    @Before
    public void setUp() {
        // WeatherData's fields are static, so they are reset here each time; one test setting
        // dailyList to null does not leak into another.
        WeatherData.cityName = "杭州";
        // Day 2's temperatures (12, 8) and rain differ from day 1's (28, 18, sunny), so each
        // assert shows which day is on screen.
        WeatherData.dailyList = Arrays.asList(
                new WeatherData.Daily("2024-05-01", "晴", "28", "18"),
                new WeatherData.Daily("2024-05-02", "小雨", "12", "8"),
                new WeatherData.Daily("2024-05-03", "阴", "20", "15"));
        WeatherData.hourlyList = new ArrayList<>();
        // hour by hour from now over the three days; the second day's first two hours stand out
        for (int i = 0; i < 72; i++) {
            // At 24 entries per day, indices 24 and 25 are day 2's first two hours: north "4-5"
            // and "6", against northeast "≤3" elsewhere. These feed the 5级, 6级 and 3级
            // expectations.
            WeatherData.hourlyList.add(new WeatherData.Hourly(i == 24 ? "北" : "东北",
                    i == 24 ? "4-5" : i == 25 ? "6" : "≤3"));
        }
        // Cleared so that a non-null value after setup shows the page requested an interstitial.
        InterstitialAdLoader.getInstance().interstitialAd = null;
    }

    @Test
    public void withoutWeatherDataOnlyTheAdsAreAskedForAndOnlyWithTheAuditOn() {
        WeatherData.dailyList = null;
        // A new AppConfigBean leaves platformAudit unset, and with it no banner view is added and
        // no interstitial is requested.
        AppConfigBean config = new AppConfigBean();
        AppConfigCache.setAppConfig(config);
        ActivityTimeLineYZ page = Robolectric.buildActivity(ActivityTimeLineYZ.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With dailyList null the adapter is never created.
        assertNull(page.adapter);
        assertEquals(0, page.binding.adContainer.getChildCount());
        assertNull(InterstitialAdLoader.getInstance().interstitialAd);

        // The same bean is changed and cached again; a new page then shows ads but still has no
        // adapter, and the level text stays empty.
        config.platformAudit = 1;
        AppConfigCache.setAppConfig(config);
        page = Robolectric.buildActivity(ActivityTimeLineYZ.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(page.adapter);
        assertEquals("", page.line_today_level.getText().toString());
        assertTrue(page.binding.adContainer.getChildCount() > 0);
        assertNotNull(InterstitialAdLoader.getInstance().interstitialAd);
    }

    @Test
    public void anEmptyDailyListGivesAnEmptyTimeline() {
        // An empty list, not null, gives an adapter with zero items and no day text.
        WeatherData.dailyList = new ArrayList<>();
        ActivityTimeLineYZ page = Robolectric.buildActivity(ActivityTimeLineYZ.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, page.adapter.getItemCount());
        assertEquals("", page.line_today_level.getText().toString());
    }

    @Test
    public void showsTheFirstDayThenTheTappedDayAndItsLifeIndexPopup() {
        ActivityTimeLineYZ page = Robolectric.buildActivity(ActivityTimeLineYZ.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("杭州", page.main_item_city.getText().toString());
        // The header shows the first day's high, then its low.
        assertEquals("28~18", page.line_today_level.getText().toString());
        assertEquals("当前选中:05/01 周三", page.tv.getText().toString());
        // The range 17..28 runs from one below the low of 18 up to the high; all seven chart
        // points must fall inside it.
        assertPoints(page, 17, 28);

        // Taps the item at position 1, the 2024-05-02 day.
        page.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, page.adapter.selectedPosition);
        assertEquals("05月02日", page.line_today_time.getText().toString());
        assertEquals("12~8", page.line_today_level.getText().toString());
        // The content joins the day's weather text with hour 24's direction and wind text, giving
        // "小雨|北4-5级".
        assertEquals("小雨|北4-5级", page.line_today_content.getText().toString());
        assertEquals("5月2日逐时天气", page.line_item_txt2.getText().toString());
        assertEquals("小雨", text(page, R.id.main_today_value7));
        // 5级 is the larger number of "4-5" from hour 24, 6级 comes from hour 25 and 3级 from "≤3".
        assertEquals("5级", text(page, R.id.main_center1_level));
        assertEquals("6级", text(page, R.id.main_center2_level));
        assertEquals("3级", text(page, R.id.main_center3_level));
        // Day 2's points must lie in 7..12, one below its low of 8 up to its high.
        assertPoints(page, 7, 12);

        // 洗车指数：第二天的小雨，而不是第一天的晴
        page.findViewById(R.id.main_bottom_item3).performClick();
        // The popup is read through the page's popup field; its content view is not inside the
        // activity's view hierarchy.
        View window = page.popup.window.getContentView();
        assertTrue(page.popup.window.isShowing());
        // The title takes wind level 5 from the selected day's first hour, not the first day's.
        assertEquals("洗车:风力5级", text(window, R.id.window_title));
        assertEquals("不宜洗车，有降水，洗车后容易被弄脏", text(window, R.id.window_value));
        // The close button must dismiss the popup.
        window.findViewById(R.id.btn_sub_info).performClick();
        assertFalse(page.popup.window.isShowing());
    }

    /**
     * The chart must hold exactly seven points, each within [low, high]; a failure message names
     * the point and the range.
     */
    private static void assertPoints(ActivityTimeLineYZ page, int low, int high) {
        assertEquals(7, page.line_chart.data.size());
        for (LineChartData d : page.line_chart.data) {
            assertTrue(d.getPoint() + " in " + low + ".." + high, d.getPoint() >= low && d.getPoint() <= high);
        }
    }

    private static String text(ActivityTimeLineYZ page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * This overload searches a given root such as the popup content, which page.findViewById
     * cannot reach.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
