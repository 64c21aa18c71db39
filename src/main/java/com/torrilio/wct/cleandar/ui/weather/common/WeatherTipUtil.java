/*
 * Derives display texts and drawable ids from forecast fields. weatherKind sorts a weather text
 * into one of the kind constants that the tip and icon switches test. windLevel reads a number out
 * of a wind-power text for the wind tips, and getClothingTip reads the temperatures out of a range
 * text. All methods are static and keep no state.
 */
package com.torrilio.wct.cleandar.ui.weather.common;

import com.belrotec.cleandar.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Life-index tips, wind and temperature texts, hour slots and icons, worked out from the weather
 * text (晴, 多云, 小雨 ...), the wind power (3, ≤3, 4-5 ...) and the temperatures.
 */
public class WeatherTipUtil {

    /**
     * These are the values weatherKind returns; each switch below maps them to a text or drawable,
     * and kinds it does not list go to its default branch.
     */
    public static final int SUNNY = 0;
    public static final int CLOUDY = 1;
    public static final int OVERCAST = 2;
    public static final int LIGHT_RAIN = 3;
    public static final int HEAVY_RAIN = 4;
    public static final int THUNDER = 5;
    public static final int SNOW = 6;
    public static final int FOG = 7;
    public static final int UNKNOWN = 8;

    /** 蒲福风级名称，0 到 12 级 */
    public static final String[] WIND_NAMES = {"无风", "软风", "轻风", "微风", "和风", "清风", "强风",
            "疾风", "大风", "烈风", "狂风", "暴风", "飓风"};
    /** 各级风速下限 m/s；12 级以上为 ≥32.7 */
    public static final double[] WIND_SPEEDS = {0.0, 0.3, 1.6, 3.4, 5.5, 8.0, 10.8, 13.9, 17.2, 20.8,
            24.5, 28.5, 32.7};

    /**
     * Matches an optionally negative integer; both getClothingTip and windLevel scan every match.
     */
    public static final Pattern NUMBER = Pattern.compile("-?\\d+");

    /**
     * The kind of weather a text names, the most severe first: 雷阵雨 is thunder, 雨夹雪 snow,
     * 晴转多云 sunny; 大雨, 暴雨 and the like are heavy rain.
     */
    public static int weatherKind(String text) {
        // Null and texts matching no keyword give UNKNOWN. The checks run from thunder down to
        // overcast, so 多云转阴 counts as cloudy because 云 is tested before 阴.
        if (text == null) {
            return UNKNOWN;
        }
        if (text.contains("雷")) {
            return THUNDER;
        }
        if (text.contains("雪") || text.contains("冰雹")) {
            return SNOW;
        }
        if (text.contains("雨")) {
            // Inside the rain branch, 大 or 暴 decides the strength: 中雨 is light rain and 大到暴雨 is
            // heavy rain.
            return text.contains("大") || text.contains("暴") ? HEAVY_RAIN : LIGHT_RAIN;
        }
        if (text.contains("雾") || text.contains("霾") || text.contains("沙") || text.contains("尘")) {
            return FOG;
        }
        if (text.contains("晴")) {
            return SUNNY;
        }
        if (text.contains("云")) {
            return CLOUDY;
        }
        if (text.contains("阴")) {
            return OVERCAST;
        }
        return UNKNOWN;
    }

    public static String getSunscreenTip(String weather) {
        // Only sunny and cloudy give stronger advice; overcast, precipitation and fog all fall to
        // the weak-UV default.
        switch (weatherKind(weather)) {
            case SUNNY:
                return "紫外线强，外出请涂抹SPF30以上的防晒霜，戴遮阳帽";
            case CLOUDY:
                return "紫外线中等，外出宜涂抹SPF15以上的防晒霜";
            case UNKNOWN:
                return "紫外线一般，外出可适当防晒";
            default:
                return "紫外线弱，无需特别防晒";
        }
    }

    /** From the temperature-range text, e.g. "18~28℃": the mean picks the clothes. */
    public static String getClothingTip(String tempRange) {
        // Input takes getTempRangeTip's ~ form, and a '-' right before digits is read as a minus
        // sign. For 18~28℃ the matches are 18 and 28.
        Matcher m = NUMBER.matcher(tempRange == null ? "" : tempRange);
        int low = Integer.MAX_VALUE;
        int high = Integer.MIN_VALUE;
        while (m.find()) {
            int t = Integer.parseInt(m.group());
            low = Math.min(low, t);
            high = Math.max(high, t);
        }
        // When no number is found, including for null or empty input, low stays untouched and the
        // generic tip is returned.
        if (low == Integer.MAX_VALUE) {
            return "请根据实际气温增减衣物";
        }
        // For 18~28℃ the mean is 23.0, which picks the warm tip, and the spread of 10 adds the
        // day-night note.
        float mean = (low + high) / 2f;
        String tip;
        if (mean >= 28) {
            tip = "天气炎热，宜穿短袖、短裤等清凉夏装";
        } else if (mean >= 23) {
            tip = "天气暖和，宜穿T恤、衬衫等单薄衣物";
        } else if (mean >= 18) {
            tip = "天气舒适，宜穿长袖衬衫、薄外套";
        } else if (mean >= 10) {
            tip = "天气偏凉，宜穿夹克、风衣、毛衣";
        } else if (mean >= 0) {
            tip = "天气较冷，宜穿棉衣、羽绒服等厚外套";
        } else {
            tip = "天气寒冷，宜穿厚羽绒服，戴帽子手套";
        }
        // 昼夜温差 10 度以上
        if (high - low >= 10) {
            tip += "，昼夜温差较大，注意增减衣物";
        }
        return tip;
    }

    public static String getCarWashTip(String weather) {
        // Fog and every kind of precipitation advise against washing; the default branch alone
        // covers rain, thunder and snow.
        switch (weatherKind(weather)) {
            case SUNNY:
            case CLOUDY:
                return "适宜洗车，天气较好，洗车后能保持较长时间";
            case OVERCAST:
            case UNKNOWN:
                return "较适宜洗车，近期无明显降水";
            case FOG:
                return "不宜洗车，空气中的灰尘容易弄脏车身";
            default:
                return "不宜洗车，有降水，洗车后容易被弄脏";
        }
    }

    public static String getFishingTip(String weather) {
        // Light rain is still fair for fishing, thunder gets its own warning, and heavy rain, snow
        // and fog fall to the default.
        switch (weatherKind(weather)) {
            case CLOUDY:
            case OVERCAST:
                return "适宜钓鱼，天气温和，鱼儿活跃";
            case SUNNY:
            case UNKNOWN:
                return "较适宜钓鱼，注意防晒";
            case LIGHT_RAIN:
                return "较适宜钓鱼，小雨天鱼儿易上钩，注意带好雨具";
            case THUNDER:
                return "不宜钓鱼，雷雨天气请勿在水边停留";
            default:
                return "不宜钓鱼，天气较差";
        }
    }

    public static String getMorningExerciseTip(String weather) {
        // Only fog and the four precipitation kinds advise against exercise; sunny, cloudy,
        // overcast and unknown share the default.
        switch (weatherKind(weather)) {
            case FOG:
                return "不宜晨练，空气质量较差，请减少户外活动";
            case LIGHT_RAIN:
            case HEAVY_RAIN:
            case THUNDER:
            case SNOW:
                return "不宜晨练，有降水，请选择室内运动";
            default:
                return "适宜晨练，天气不错，可以到户外活动";
        }
    }

    public static String getAllergyTip(String weather) {
        // All precipitation kinds fall to the default, which rates allergies lowest.
        switch (weatherKind(weather)) {
            case FOG:
                return "极易发过敏，外出请佩戴口罩";
            case SUNNY:
            case CLOUDY:
                return "易发过敏，天气晴好花粉较多，过敏人群注意防护";
            case OVERCAST:
            case UNKNOWN:
                return "较易发过敏，过敏人群外出注意防护";
            default:
                return "不易发过敏，降水使空气中的花粉减少";
        }
    }

    public static String getDryingTip(String weather) {
        switch (weatherKind(weather)) {
            case SUNNY:
                return "极适宜晾晒，阳光充足";
            case CLOUDY:
                return "适宜晾晒";
            case OVERCAST:
            case UNKNOWN:
                return "较适宜晾晒，衣物晾干需要较长时间";
            case FOG:
                return "不宜晾晒，空气潮湿且灰尘较多";
            default:
                return "不宜晾晒，有降水，请在室内晾衣";
        }
    }

    public static String getTravelTip(String weather) {
        // Light rain is treated as milder than fog, while heavy rain, thunder and snow take the
        // harshest default text.
        switch (weatherKind(weather)) {
            case SUNNY:
            case CLOUDY:
                return "适宜旅游，天气较好，尽情感受大自然";
            case OVERCAST:
            case UNKNOWN:
                return "较适宜旅游，天气稍差但不影响出行";
            case LIGHT_RAIN:
                return "较不宜旅游，出行请带好雨具";
            case FOG:
                return "不宜旅游，能见度低，注意交通安全";
            default:
                return "不宜旅游，天气恶劣，请尽量减少外出";
        }
    }

    public static int getIconResource(String weather) {
        // Cloudy and unknown both use the default cloudy drawable.
        switch (weatherKind(weather)) {
            case SUNNY:
                return R.drawable.weather_sunny;
            case OVERCAST:
                return R.drawable.weather_overcast;
            case LIGHT_RAIN:
            case HEAVY_RAIN:
                return R.drawable.weather_rain;
            case THUNDER:
                return R.drawable.weather_thunder;
            case SNOW:
                return R.drawable.weather_snow;
            case FOG:
                return R.drawable.weather_fog;
            default:
                return R.drawable.weather_cloudy;
        }
    }

    /** The hourly slots' icon: the same placeholder as the day's icon. */
    public static int getSmallIconResource(String weather) {
        return getIconResource(weather);
    }

    /** The wind power's level: the highest number in it ("≤3" is 3, "4-5" is 5), 0 without one. */
    public static int windLevel(String windPower) {
        // Taking absolute values handles ranges: 4-5 yields the matches 4 and -5, and the second
        // becomes 5. Null or text without digits leaves the level at 0.
        Matcher m = NUMBER.matcher(windPower == null ? "" : windPower);
        int level = 0;
        while (m.find()) {
            level = Math.max(level, Math.abs(Integer.parseInt(m.group())));
        }
        return level;
    }

    /** 风的名称，如 3 级为微风 */
    public static String getWindTip(String windPower) {
        // Capped at 12 because WIND_NAMES holds levels 0 to 12 only; level 14 also gives 飓风.
        return WIND_NAMES[Math.min(windLevel(windPower), 12)];
    }

    public static String getWindScaleTip(String windPower) {
        return "风力" + windLevel(windPower) + "级";
    }

    /** 2 级及以下的风风向多变 */
    public static String getWindDirectionTip(String windPower) {
        return windLevel(windPower) <= 2 ? "风向不定" : "风向稳定";
    }

    /** 该级风速范围，如 3 级为 3.4-5.4m/s */
    public static String getWindSpeedTip(String windPower) {
        int level = windLevel(windPower);
        // Level 12 has no next entry in WIND_SPEEDS, so it and any higher level get the open-ended
        // text.
        if (level >= 12) {
            return "≥32.7m/s";
        }
        // The upper bound is the next level's floor minus 0.1, so level 0 gives 0.0-0.2m/s.
        // Locale.US keeps the dot as the decimal separator.
        return String.format(Locale.US, "%.1f-%.1fm/s", WIND_SPEEDS[level],
                WIND_SPEEDS[level + 1] - 0.1);
    }

    /** 风小水汽不易散，风大空气干燥 */
    public static String getHumidityTip(String windPower) {
        int level = windLevel(windPower);
        // Levels 0-2 are humid, 3-5 moderate, and 6 and above dry.
        if (level <= 2) {
            return "湿度偏高";
        }
        return level >= 6 ? "空气干燥" : "湿度适中";
    }

    /** 静风时污染物积聚，大风时易起扬尘 */
    public static String getVisibilityTip(String windPower) {
        int level = windLevel(windPower);
        // Levels 0-1 give fair visibility, 2-5 good, and 6 and above poor.
        if (level <= 1) {
            return "能见度一般";
        }
        return level >= 6 ? "能见度较差" : "能见度良好";
    }

    /** 大风多伴随低压系统 */
    public static String getPressureTip(String windPower) {
        return windLevel(windPower) >= 6 ? "气压偏低" : "气压平稳";
    }

    /** 温度范围，如 18~28℃ */
    public static String getTempRangeTip(int maxTemp, int minTemp) {
        // Sorting the two values makes argument order irrelevant: (28, 18) and (18, 28) both give
        // 18~28℃, the form getClothingTip reads back.
        return Math.min(maxTemp, minTemp) + "~" + Math.max(maxTemp, minTemp) + "℃";
    }

    /** Seven hour slots (HH:00), one an hour from the current hour on. */
    public static String[] getHourTimes() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String[] times = new String[7];
        for (int i = 0; i < times.length; i++) {
            // Wraps past midnight: at 22 o'clock the slots run 22:00, 23:00, 00:00 through 04:00.
            times[i] = String.format(Locale.US, "%02d:00", (hour + i) % 24);
        }
        return times;
    }

    public static String getWindLevelText(String windPower) {
        return windLevel(windPower) + "级";
    }

    /** 0-3 级绿色，4-5 级橙色，6 级以上红色 */
    public static int getWindLevelBackground(String windPower) {
        int level = windLevel(windPower);
        // Levels 0-3 map to the low drawable, 4-5 to mid, and 6 and above to high.
        if (level <= 3) {
            return R.drawable.bg_wind_level_low;
        }
        return level <= 5 ? R.drawable.bg_wind_level_mid : R.drawable.bg_wind_level_high;
    }
}
