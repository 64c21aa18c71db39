package com.torrilio.wct.cleandar.ui.weather.common;

import java.util.List;

/**
 * The weather that the pages show, held in static lists: the daily forecast, the hourly forecast
 * and the city name.
 */
public class WeatherData {

    public static List<Daily> dailyList;
    /** Hour by hour from the current hour: entry d * 24 + h is h hours on from now on day d. */
    public static List<Hourly> hourlyList;
    public static String cityName;

    /** One day of the forecast. */
    public static class Daily {
        /** 日期 yyyy-MM-dd */
        public String fxDate;
        /** 白天天气文字，如 晴、多云、小雨 */
        public String iconDay;
        /** 最高/最低气温，整数字符串 */
        public String tempMax;
        public String tempMin;

        public Daily(String fxDate, String iconDay, String tempMax, String tempMin) {
            this.fxDate = fxDate;
            this.iconDay = iconDay;
            this.tempMax = tempMax;
            this.tempMin = tempMin;
        }

        public String getFxDate() {
            return fxDate;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }
    }

    /** One hour of the forecast. */
    public static class Hourly {
        /** 风向，如 东北 */
        public String winddirection;
        /** 风力级数，如 3、≤3、4-5 */
        public String windpower;

        public Hourly(String winddirection, String windpower) {
            this.winddirection = winddirection;
            this.windpower = windpower;
        }

        public String getWinddirection() {
            return winddirection;
        }

        public String getWindpower() {
            return windpower;
        }
    }
}
