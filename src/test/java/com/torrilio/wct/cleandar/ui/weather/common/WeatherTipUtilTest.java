/*
 * Checks WeatherTipUtil's static mappings from weather text, temperature ranges, wind power and
 * numeric strings to icons, tips, levels and backgrounds, and its seven hour labels. No Android
 * runner is used; only static calls and resource ids are exercised.
 */
package com.torrilio.wct.cleandar.ui.weather.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrotec.cleandar.R;

import org.junit.Test;

public class WeatherTipUtilTest {

    @Test
    public void tipsAndLevelsFollowWeatherTextWindPowerAndTemperatures() {
        // 天气文字：最严重的优先
        assertEquals(R.drawable.weather_thunder, WeatherTipUtil.getIconResource("雷阵雨"));
        assertEquals(R.drawable.weather_snow, WeatherTipUtil.getSmallIconResource("雨夹雪"));
        // A forecast holding both sunny and cloudy gives the sunny icon; null text falls back to
        // the cloudy icon.
        assertEquals(R.drawable.weather_sunny, WeatherTipUtil.getIconResource("晴转多云"));
        assertEquals(R.drawable.weather_cloudy, WeatherTipUtil.getIconResource(null));
        assertTrue(WeatherTipUtil.getSunscreenTip("晴").startsWith("紫外线强"));
        assertTrue(WeatherTipUtil.getSunscreenTip("中雨").startsWith("紫外线弱"));
        assertTrue(WeatherTipUtil.getCarWashTip("小雨").startsWith("不宜洗车"));
        assertTrue(WeatherTipUtil.getCarWashTip("多云").startsWith("适宜洗车"));
        // Light rain still counts as fairly suitable for fishing, while a rainstorm does not.
        assertTrue(WeatherTipUtil.getFishingTip("小雨").startsWith("较适宜钓鱼"));
        assertTrue(WeatherTipUtil.getFishingTip("暴雨").startsWith("不宜钓鱼"));
        assertTrue(WeatherTipUtil.getMorningExerciseTip("霾").contains("空气质量较差"));
        assertTrue(WeatherTipUtil.getAllergyTip("小雪").startsWith("不易发过敏"));
        assertTrue(WeatherTipUtil.getDryingTip("晴").startsWith("极适宜"));
        assertTrue(WeatherTipUtil.getTravelTip("大雾").startsWith("不宜旅游"));

        // 温度：范围文字，再由它的平均值和温差得出穿衣建议
        assertEquals("18~28℃", WeatherTipUtil.getTempRangeTip(28, 18));
        // "18~28℃" gives a mean of 23, which falls in the warm band, and a spread of 10, which
        // adds the day-night clause.
        assertEquals("天气暖和，宜穿T恤、衬衫等单薄衣物，昼夜温差较大，注意增减衣物",
                WeatherTipUtil.getClothingTip("18~28℃"));
        // "-8~-2℃" gives a mean of -5 and a spread of 6: cold advice with no
        // temperature-difference clause.
        assertEquals("天气寒冷，宜穿厚羽绒服，戴帽子手套", WeatherTipUtil.getClothingTip("-8~-2℃"));
        // A range with no numbers gives the generic advice.
        assertEquals("请根据实际气温增减衣物", WeatherTipUtil.getClothingTip("--"));

        // 风力：取最大的数字
        assertEquals("微风", WeatherTipUtil.getWindTip("≤3"));
        assertEquals("清风", WeatherTipUtil.getWindTip("4-5"));
        // Level 3 maps to its speed band; 13 falls in the open-ended top band.
        assertEquals("3.4-5.4m/s", WeatherTipUtil.getWindSpeedTip("3"));
        assertEquals("≥32.7m/s", WeatherTipUtil.getWindSpeedTip("13"));
        // Text with no digit gives level 0.
        assertEquals("0级", WeatherTipUtil.getWindLevelText("无持续风向"));
        assertEquals("风向不定", WeatherTipUtil.getWindDirectionTip("2"));
        assertEquals("空气干燥", WeatherTipUtil.getHumidityTip("6"));
        assertEquals("能见度良好", WeatherTipUtil.getVisibilityTip("4"));
        assertEquals("气压偏低", WeatherTipUtil.getPressureTip("7"));
        // "3" gives the low background, "4-5" (largest number 5) the middle one and "6" the high
        // one.
        assertEquals(R.drawable.bg_wind_level_low, WeatherTipUtil.getWindLevelBackground("3"));
        assertEquals(R.drawable.bg_wind_level_mid, WeatherTipUtil.getWindLevelBackground("4-5"));
        assertEquals(R.drawable.bg_wind_level_high, WeatherTipUtil.getWindLevelBackground("6"));

        // 逐时：从当前整点起七个连续整点，跨过午夜
        String[] times = WeatherTipUtil.getHourTimes();
        assertEquals(7, times.length);
        // Each label's first two characters parse as an hour, and each must follow the previous
        // one mod 24, so 23 is followed by 00.
        for (int i = 1; i < times.length; i++) {
            int prev = Integer.parseInt(times[i - 1].substring(0, 2));
            assertEquals((prev + 1) % 24, Integer.parseInt(times[i].substring(0, 2)));
        }
    }
}
