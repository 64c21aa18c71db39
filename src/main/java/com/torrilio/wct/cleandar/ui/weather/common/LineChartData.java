package com.torrilio.wct.cleandar.ui.weather.common;

/**
 * One point of the line chart: its value (a temperature).
 */
public class LineChartData {

    public int point;

    public LineChartData() {
    }

    public LineChartData(int point) {
        this.point = point;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
