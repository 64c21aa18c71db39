package com.torrilio.wct.cleandar.ui.weather.common;

/**
 * One cell of the day list: a title (the short date) and a value (the day of the week).
 */
public class TimeLineData {

    public String title;
    public String value;

    public TimeLineData(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    /** The page shows the selected cell as text, e.g. "05/01 周三". */
    @Override
    public String toString() {
        return title + " " + value;
    }
}
