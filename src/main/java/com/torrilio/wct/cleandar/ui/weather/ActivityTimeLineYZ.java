/*
 * Shows a daily weather timeline as a horizontal row of day cells, with the chosen day's summary,
 * seven hourly slots, a line chart and eight tip items below it. bindData starts the flow only
 * when the shared WeatherData daily and hourly lists are both set. init then waits for the row's
 * first layout, and reloadTimeLine builds one cell per daily entry and selects the first.
 * updateSelection refreshes the detail views from one position, which indexes dailyList directly
 * and hourlyList at position * 24; tapping a cell calls it too. Tapping a tip item opens a popup
 * built from that item's text and the selected day, and ads are shown on bind and again on each
 * resume.
 */
package com.torrilio.wct.cleandar.ui.weather;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilio.wct.base.BaseMVVMActivity;
import com.torrilio.wct.cleandar.factory.ViewModelFactory;
import com.torrilio.wct.cleandar.ui.member.viewmodel.MemberViewModel;
import com.torrilio.wct.cleandar.ui.weather.common.DateFormatUtil;
import com.torrilio.wct.cleandar.ui.weather.common.HourlyDetailPopup;
import com.torrilio.wct.cleandar.ui.weather.common.LineChart;
import com.torrilio.wct.cleandar.ui.weather.common.LineChartData;
import com.torrilio.wct.cleandar.ui.weather.common.TimeLineData;
import com.torrilio.wct.cleandar.ui.weather.common.WeatherData;
import com.torrilio.wct.cleandar.ui.weather.common.WeatherTipUtil;
import com.belrotec.cleandar.R;
import com.belrotec.cleandar.databinding.ActivityTimeLineYzBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.manager.AdManager;
import ads.util.DisplayUtil;

/**
 * Both the activity and its inner adapter keep a selectedPosition; updateSelection writes both,
 * and onClick reads the activity's copy to pick the dailyList entry for a tip.
 */
public class ActivityTimeLineYZ extends
        BaseMVVMActivity<ActivityTimeLineYzBinding, MemberViewModel> implements View.OnClickListener {

    public RecyclerView rv;
    public TextView tv;
    public ImageView line_today_icon;
    public TextView line_today_time, line_today_level, line_today_content;
    public TextView line_center1, line_center2, line_center3, line_center4;
    public TextView line_item_txt2, line_item_txt3;
    public ImageView iv_a;
    public TextView main_item_city;
    /**
     * Null until reloadTimeLine runs; the adapter counts and binds its cells from this list, and a
     * null element makes that cell invisible.
     */
    public List<TimeLineData> timeLineDays;
    public LineChart line_chart;
    public final int MAX_VALUE = 100;
    /**
     * Seven zeros, so the chart shown before any day is selected is a flat line of seven points.
     */
    public int[] randomValues = new int[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * One list instance shared by initViews and updateHourlyInfo; it is cleared, refilled and
     * passed to line_chart again each time a day is selected.
     */
    public List<LineChartData> chartPoints = new ArrayList<>();
    /**
     * Replaced each time reloadTimeLine runs; updateSelection calls it, so it must be set before
     * any selection.
     */
    public TimeLineAdapter adapter;
    /**
     * Set once in init's layout callback to half the row's width in pixels.
     */
    public int itemW;
    /**
     * Set together with itemW from the row width and a 100 dp cell width, as worked through in
     * init.
     */
    public int visibleCount;
    /**
     * Holds the most recently created popup; its close button dismisses whatever this field refers
     * to at the moment of the tap.
     */
    public HourlyDetailPopup popup;
    /**
     * Activity-side selection, 0 before any day is chosen; onClick indexes dailyList with it.
     */
    public int selectedPosition = 0;

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactory.create(getApplication());
    }

    @Override
    public ActivityTimeLineYzBinding inflateBinding() {
        return ActivityTimeLineYzBinding.inflate(getLayoutInflater());
    }

    /**
     * Looks up views by id, draws the initial flat chart and wires the click handlers; it reads no
     * weather data.
     */
    @Override
    public void initViews() {

        line_chart = findViewById(R.id.line_chart);
        line_today_icon = findViewById(R.id.line_today_icon);
        line_today_level = findViewById(R.id.line_today_level);
        line_today_time = findViewById(R.id.line_today_time);
        line_today_content = findViewById(R.id.line_today_content);
        line_center1 = findViewById(R.id.line_center1);
        line_center2 = findViewById(R.id.line_center2);
        line_center3 = findViewById(R.id.line_center3);
        line_center4 = findViewById(R.id.line_center4);
        line_item_txt2 = findViewById(R.id.line_item_txt2);
        line_item_txt3 = findViewById(R.id.line_item_txt3);
        iv_a = findViewById(R.id.iv_a);
        main_item_city = findViewById(R.id.main_item_city);

        // One chart point per entry of randomValues, giving seven zero points.
        for (int i = 0; i < randomValues.length; i++) {
            LineChartData point = new LineChartData();
            point.setPoint(randomValues[i]);
            chartPoints.add(point);
        }
        line_chart.setData(chartPoints);

        rv = findViewById(R.id.rv);

        tv = findViewById(R.id.tv);

        // All eight tip items share this activity's onClick, which tells them apart by view id.
        findViewById(R.id.main_bottom_item1).setOnClickListener(this);
        findViewById(R.id.main_bottom_item2).setOnClickListener(this);
        findViewById(R.id.main_bottom_item3).setOnClickListener(this);
        findViewById(R.id.main_bottom_item4).setOnClickListener(this);
        findViewById(R.id.main_bottom_item5).setOnClickListener(this);
        findViewById(R.id.main_bottom_item6).setOnClickListener(this);
        findViewById(R.id.main_bottom_item7).setOnClickListener(this);
        findViewById(R.id.main_bottom_item8).setOnClickListener(this);

        // The back icon only closes this screen.
        iv_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Needs rv from initViews; the row's width is unknown until layout, so the cell maths and the
     * data load wait for the first global layout pass.
     */
    public final void init() {
        rv.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the row is built one time; without this each later
                        // layout pass would append the daily entries to timeLineDays again and
                        // replace the adapter.
                        rv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 计算中心位置
                        itemW = rv.getWidth() / 2;
                        // Example: a row 1080 px wide where 100 dp is 300 px gives itemW = 540,
                        // and 1080 / 300 = 3, then (3 + 1) / 2 = 2 for visibleCount.
                        int wPx = DisplayUtil.dpToPx(ActivityTimeLineYZ.this, 100F);
                        visibleCount = ((rv.getWidth() / wPx) + 1) / 2;
                        // Runs only after both sizes above are set.
                        reloadTimeLine();
                    }
                });

    }

    /**
     * Appends one cell entry per daily item, short date as title and weekday as value, then
     * attaches a fresh adapter and selects the first day.
     */
    public final void reloadTimeLine() {
        if (timeLineDays == null) {
            timeLineDays = new ArrayList<>();
        }

        // A null dailyList leaves timeLineDays empty, so the row shows no cells and nothing is
        // selected.
        if (WeatherData.dailyList != null) {
            for (int i = 0; i < WeatherData.dailyList.size(); i++) {
                // Entry i lines up with dailyList index i only if timeLineDays was empty before
                // this loop. updateSelection and the bottom-item clicks index dailyList by the same
                // position.
                timeLineDays.add(new TimeLineData(
                        DateFormatUtil.formatShortDate(WeatherData.dailyList.get(i).getFxDate()),
                        DateFormatUtil.formatDayOfWeek(WeatherData.dailyList.get(i).getFxDate())));
            }
        }

        // A new adapter starts with its highlight at -1 until updateSelection below marks a
        // position.
        adapter = new TimeLineAdapter();
        rv.setAdapter(adapter);

        // 初始化选中位置; an empty daily list leaves nothing to select.
        if (!timeLineDays.isEmpty()) {
            // Selecting 0 fills every detail view for the first day.
            updateSelection(0);
        }

    }

    /**
     * Skips building the timeline when either shared list is null, leaving the flat chart and the
     * layout's default texts; the ad calls below run either way.
     */
    @Override
    public void bindData() {
        if (WeatherData.dailyList != null && WeatherData.hourlyList != null) {
            // cityName is optional; when it is null the city label keeps its layout text.
            if (WeatherData.cityName != null) {
                main_item_city.setText(WeatherData.cityName);
            }

            // The check above lets updateSelection read both lists; updateSelection tests
            // dailyList again but not hourlyList.
            init();

        }

        // The native ad is shown here and again in onPageResume.
        AdManager.getInstance().showNativeAdInLayout(this, binding.adContainer);
        // 全屏插屏广告
        AdManager.getInstance().showInterstitial(this);
    }

    @Override
    public void onPrepareData() {

    }

    /**
     * Each branch builds a title from a fixed label plus the matching item's current text, a
     * message from WeatherTipUtil and an image resource, then opens one popup.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        String title = "";
        String msg = "";
        int viewId = 0;
        if (id == R.id.main_bottom_item1) {
            title = "防晒:" + ((TextView) findViewById(R.id.bottom_item1)).getText();
            // This reads the activity's selectedPosition, which updateSelection keeps in step with
            // the adapter's. The call throws if dailyList is null or has no entry at that index.
            msg = WeatherTipUtil.getSunscreenTip(WeatherData.dailyList.get(selectedPosition).getIconDay());
            viewId = R.drawable.weather_bottom_1_yz;
        } else if (id == R.id.main_bottom_item2) {
            title = "穿衣:" + ((TextView) findViewById(R.id.bottom_item2)).getText();
            // Only the clothing tip reads the item's own text, which updateTempInfo set from the
            // selected day's temperature range, instead of the day's icon text.
            msg = WeatherTipUtil.getClothingTip(
                    ((TextView) findViewById(R.id.bottom_item2)).getText().toString());
            viewId = R.drawable.weather_bottom_2_yz;
        } else if (id == R.id.main_bottom_item3) {
            title = "洗车:" + ((TextView) findViewById(R.id.bottom_item3)).getText();
            msg = WeatherTipUtil.getCarWashTip(WeatherData.dailyList.get(selectedPosition).getIconDay());
            viewId = R.drawable.weather_bottom_3_yz;
        } else if (id == R.id.main_bottom_item4) {
            title = "钓鱼:" + ((TextView) findViewById(R.id.bottom_item4)).getText();
            msg = WeatherTipUtil.getFishingTip(WeatherData.dailyList.get(selectedPosition).getIconDay());
            viewId = R.drawable.weather_bottom_4_yz;
        } else if (id == R.id.main_bottom_item5) {
            title = "晨练:" + ((TextView) findViewById(R.id.bottom_item5)).getText();
            msg = WeatherTipUtil.getMorningExerciseTip(
                    WeatherData.dailyList.get(selectedPosition).getIconDay());
            viewId = R.drawable.weather_bottom_5_yz;
        } else if (id == R.id.main_bottom_item6) {
            title = "过敏:" + ((TextView) findViewById(R.id.bottom_item6)).getText();
            msg = WeatherTipUtil.getAllergyTip(WeatherData.dailyList.get(selectedPosition).getIconDay());
            viewId = R.drawable.weather_bottom_6_yz;
        } else if (id == R.id.main_bottom_item7) {
            title = "晾晒:" + ((TextView) findViewById(R.id.bottom_item7)).getText();
            msg = WeatherTipUtil.getDryingTip(WeatherData.dailyList.get(selectedPosition).getIconDay());
            viewId = R.drawable.weather_bottom_7_yz;
        } else if (id == R.id.main_bottom_item8) {
            title = "旅游:" + ((TextView) findViewById(R.id.bottom_item8)).getText();
            msg = WeatherTipUtil.getTravelTip(WeatherData.dailyList.get(selectedPosition).getIconDay());
            viewId = R.drawable.weather_bottom_8_yz;
        } else {
            // Any other id returns here, so showDetailPopup never runs with the empty defaults.
            return;
        }

        showDetailPopup(title, msg, viewId);
    }

    /**
     * Creates a new popup on each call and overwrites the popup field, then fills an inflated
     * window layout with title, image and text before showing it.
     */
    public final void showDetailPopup(String title, String value, int imgId) {
        popup = new HourlyDetailPopup(this);
        // Inflated without a parent; the finished view is handed to popup.show below.
        View view = LayoutInflater.from(this).inflate(R.layout.window_hourly_detail, null);

        ((TextView) view.findViewById(R.id.window_title)).setText(title);
        ((ImageView) view.findViewById(R.id.window_image)).setImageResource(imgId);
        ((TextView) view.findViewById(R.id.window_value)).setText(value);
        view.findViewById(R.id.btn_sub_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at tap time; since each call replaces it, this dismisses the
                // latest popup.
                popup.dismiss();
            }
        });

        // The two sizes are 300 dp and 260 dp converted to pixels for the current screen.
        popup.show(view, DisplayUtil.dpToPx(this, 300F), DisplayUtil.dpToPx(this, 260F), true);
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Shows the native ad again on every resume, in addition to the call in bindData.
        AdManager.getInstance().showNativeAdInLayout(this, binding.adContainer);
    }

    /**
     * RecyclerView 适配器：支持点击选中
     */
    public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder> {

        /**
         * -1 matches no position, so no cell is highlighted until setSelectedPosition runs.
         */
        public int selectedPosition = -1;

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            // Rebinds every cell, because both the old and the new highlighted cell must change
            // background.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TimeLineViewHolder(
                    LayoutInflater.from(ActivityTimeLineYZ.this)
                            .inflate(R.layout.item_auto_select_h, parent, false));
        }

        /**
         * Sets the highlight from selectedPosition, fills the two labels from timeLineDays and
         * wires a tap that selects this position.
         */
        @Override
        public void onBindViewHolder(@NonNull TimeLineViewHolder holder,
                final int position) {
            if (selectedPosition == position) {
                holder.itemBg.setBackground(getResources().getDrawable(
                        R.drawable.bg_radius_20dp_timeline));
            } else {
                // Unselected cells get a transparent background, which clears a highlight left on
                // a recycled holder.
                holder.itemBg.setBackground(
                        getResources().getDrawable(R.color.transparent));
            }
            // A null day entry hides the cell instead of calling getTitle on it; INVISIBLE keeps
            // the cell's space, so later cells keep their places in the row.
            if (timeLineDays.get(position) == null) {
                holder.itemView.setVisibility(View.INVISIBLE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.titleText.setText(timeLineDays.get(position).getTitle());
                holder.valueText.setText(timeLineDays.get(position).getValue());
            }

            // Captures the position given to this bind; the listener is replaced on every rebind,
            // so a recycled holder selects its new position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through the activity so both selection fields and all detail views
                    // change together.
                    updateSelection(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // timeLineDays must already be non-null when the adapter is attached. reloadTimeLine
            // creates it before setting the adapter.
            return timeLineDays.size();
        }

        /**
         * Holds the background container and two labels of one item_auto_select_h cell so binding
         * does not look them up again.
         */
        public class TimeLineViewHolder extends RecyclerView.ViewHolder {

            public TextView titleText, valueText;

            public LinearLayout itemBg;

            public TimeLineViewHolder(@NonNull View itemView) {
                super(itemView);
                itemBg = itemView.findViewById(R.id.line_item_bg);
                titleText = itemView.findViewById(R.id.line_item_title);
                valueText = itemView.findViewById(R.id.line_item_value);
            }
        }
    }

    /**
     * Needs adapter and timeLineDays set and position inside timeLineDays; it moves the highlight
     * and both selection fields before touching the detail views.
     */
    public final void updateSelection(int position) {
        adapter.setSelectedPosition(position);
        selectedPosition = position;
        // Concatenating a TimeLineData uses its toString.
        tv.setText("当前选中:" + timeLineDays.get(position));

        // One position indexes timeLineDays and dailyList together. hourlyList runs hour by hour
        // from now, so the selected day's current hour is at position * 24.
        if (WeatherData.dailyList != null) {

            line_today_icon.setImageResource(
                    WeatherTipUtil.getIconResource(WeatherData.dailyList.get(position).getIconDay()));
            // Shows max then min, for example 25~18 when tempMax is 25 and tempMin is 18.
            line_today_level.setText(WeatherData.dailyList.get(position).getTempMax() + "~"
                    + WeatherData.dailyList.get(position).getTempMin());
            line_today_time.setText(
                    DateFormatUtil.formatMonthDay(WeatherData.dailyList.get(position).getFxDate()));
            // Joins the day's icon text, the wind direction and the power of that day's current
            // hour with a level suffix.
            line_today_content.setText(
                    WeatherData.dailyList.get(position).getIconDay() + "|" + WeatherData.hourlyList.get(
                            position * 24).getWinddirection() + WeatherData.hourlyList.get(
                            position * 24).getWindpower() + "级");

            line_item_txt2.setText(DateFormatUtil.formatChineseDate(
                            WeatherData.dailyList.get(position).getFxDate())
                    + "逐时天气");
            line_item_txt3.setText("生活" + DateFormatUtil.formatChineseDate(
                            WeatherData.dailyList.get(position).getFxDate())
                    + "指数");
            // Both temperatures must parse as integers; otherwise Integer.parseInt throws
            // NumberFormatException and the wind and hourly views keep the previous day's values.
            updateTempInfo(Integer.parseInt(WeatherData.dailyList.get(position).getTempMax()),
                    Integer.parseInt(WeatherData.dailyList.get(position).getTempMin()));
            // The wind tips use only the selected day's current hour, hourlyList index position *
            // 24, for example 48 for the third day.
            updateWindInfo(WeatherData.hourlyList.get(position * 24).getWindpower());
            //逐时天气
            updateHourlyInfo(position);
        }
    }

    public final void resetSelection(int selectedIndex) {
    }

    /**
     * 更新风信息
     */
    public final void updateWindInfo(String windScale) {
        ((TextView) findViewById(R.id.bottom_item1)).setText(WeatherTipUtil.getWindTip(windScale));
        // Bottom items 1 and 3 to 8 and centres 1, 3 and 4 all take text derived from this one
        // windScale string, with centres 1, 3 and 4 mirroring items 1, 3 and 4; item 2 and centre
        // 2 come from updateTempInfo.
        line_center1.setText(WeatherTipUtil.getWindTip(windScale));

        ((TextView) findViewById(R.id.bottom_item3)).setText(
                WeatherTipUtil.getWindScaleTip(windScale));
        line_center3.setText(WeatherTipUtil.getWindScaleTip(windScale));

        ((TextView) findViewById(R.id.bottom_item4)).setText(
                WeatherTipUtil.getWindDirectionTip(windScale));
        line_center4.setText(WeatherTipUtil.getWindDirectionTip(windScale));

        ((TextView) findViewById(R.id.bottom_item5)).setText(
                WeatherTipUtil.getWindSpeedTip(windScale));

        ((TextView) findViewById(R.id.bottom_item6)).setText(
                WeatherTipUtil.getHumidityTip(windScale));

        ((TextView) findViewById(R.id.bottom_item7)).setText(
                WeatherTipUtil.getVisibilityTip(windScale));

        ((TextView) findViewById(R.id.bottom_item8)).setText(
                WeatherTipUtil.getPressureTip(windScale));

    }

    /**
     * Writes the same range tip to bottom item 2 and centre 2; item 2's text later feeds the
     * clothing tip in onClick.
     */
    public final void updateTempInfo(int maxTemp, int minTemp) {
        //温度范围描述
        ((TextView) findViewById(R.id.bottom_item2)).setText(
                WeatherTipUtil.getTempRangeTip(maxTemp, minTemp));
        line_center2.setText(WeatherTipUtil.getTempRangeTip(maxTemp, minTemp));
    }

    /**
     * Rebuilds the chart and the seven hourly slots for one day: each entry of getHourTimes adds
     * one chart point, and only the first seven also fill a slot, since the switch has cases 0 to
     * 6.
     */
    public final void updateHourlyInfo(int position) {
        // If times has more than seven entries the extra ones only add chart points; with fewer,
        // the later slots keep the previous day's content.
        String[] times = WeatherTipUtil.getHourTimes();
        chartPoints.clear();
        for (int i = 0; i < times.length; i++) {
            Log.e("TAG", "当前时间:" + times[i]);
            // Picks a whole number from tempMin - 1 to tempMax: nextInt(tempMax - tempMin + 2)
            // gives 0 to tempMax - tempMin + 1, then tempMin - 1 is added. For max 25 and min 18
            // that is nextInt(9) + 17, so 17 to 25; nextInt throws IllegalArgumentException when
            // tempMax is tempMin - 2 or lower.
            int temp = new Random().nextInt(Integer.parseInt(WeatherData.dailyList.get(position).getTempMax())+ 1  - (Integer.parseInt(WeatherData.dailyList.get(position).getTempMin() )- 1)) + (Integer.parseInt(WeatherData.dailyList.get(position).getTempMin()) - 1);
            // Points are added in the order of times, so the chart's left-to-right order is the
            // hour order.
            chartPoints.add(new LineChartData(temp));
            switch (i) {
                // Each case fills one slot with the hour label, the day's small icon and icon
                // text, and a wind level label and background from hourlyList at position * 24 +
                // i; for position 2 and i = 3 that is index 51.
                case 0:
                    ((TextView) findViewById(R.id.main_today_txt1)).setText(
                            DateFormatUtil.formatHourLabel(times[i]));
                    ((ImageView) findViewById(R.id.main_today_img1)).setImageResource(
                            WeatherTipUtil.getSmallIconResource(
                                    WeatherData.dailyList.get(position).getIconDay()));
                    ((TextView) findViewById(R.id.main_today_value1)).setText(
                            WeatherData.dailyList.get(position).getIconDay());
                    ((TextView) findViewById(R.id.main_center1_level)).setText(
                            WeatherTipUtil.getWindLevelText(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower()));
                    ((TextView) findViewById(R.id.main_center1_level)).setBackground(getResources().getDrawable(
                            WeatherTipUtil.getWindLevelBackground(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower())));
                    break;
                case 1:
                    ((TextView) findViewById(R.id.main_today_txt2)).setText(
                            DateFormatUtil.formatHourLabel(times[i]));
                    ((ImageView) findViewById(R.id.main_today_img2)).setImageResource(
                            WeatherTipUtil.getSmallIconResource(
                                    WeatherData.dailyList.get(position).getIconDay()));
                    ((TextView) findViewById(R.id.main_today_value2)).setText(
                            WeatherData.dailyList.get(position).getIconDay());
                    ((TextView) findViewById(R.id.main_center2_level)).setText(
                            WeatherTipUtil.getWindLevelText(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower()));
                    ((TextView) findViewById(R.id.main_center2_level)).setBackground(getResources().getDrawable(
                            WeatherTipUtil.getWindLevelBackground(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower())));
                    break;
                case 2:
                    ((TextView) findViewById(R.id.main_today_txt3)).setText(
                            DateFormatUtil.formatHourLabel(times[i]));
                    ((ImageView) findViewById(R.id.main_today_img3)).setImageResource(
                            WeatherTipUtil.getSmallIconResource(
                                    WeatherData.dailyList.get(position).getIconDay()));
                    ((TextView) findViewById(R.id.main_today_value3)).setText(
                            WeatherData.dailyList.get(position).getIconDay());
                    ((TextView) findViewById(R.id.main_center3_level)).setText(
                            WeatherTipUtil.getWindLevelText(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower()));
                    ((TextView) findViewById(R.id.main_center3_level)).setBackground(getResources().getDrawable(
                            WeatherTipUtil.getWindLevelBackground(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower())));
                    break;
                case 3:
                    ((TextView) findViewById(R.id.main_today_txt4)).setText(
                            DateFormatUtil.formatHourLabel(times[i]));
                    ((ImageView) findViewById(R.id.main_today_img4)).setImageResource(
                            WeatherTipUtil.getSmallIconResource(
                                    WeatherData.dailyList.get(position).getIconDay()));
                    ((TextView) findViewById(R.id.main_today_value4)).setText(
                            WeatherData.dailyList.get(position).getIconDay());
                    ((TextView) findViewById(R.id.main_center4_level)).setText(
                            WeatherTipUtil.getWindLevelText(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower()));
                    ((TextView) findViewById(R.id.main_center4_level)).setBackground(getResources().getDrawable(
                            WeatherTipUtil.getWindLevelBackground(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower())));
                    break;
                case 4:
                    ((TextView) findViewById(R.id.main_today_txt5)).setText(
                            DateFormatUtil.formatHourLabel(times[i]));
                    ((ImageView) findViewById(R.id.main_today_img5)).setImageResource(
                            WeatherTipUtil.getSmallIconResource(
                                    WeatherData.dailyList.get(position).getIconDay()));
                    ((TextView) findViewById(R.id.main_today_value5)).setText(
                            WeatherData.dailyList.get(position).getIconDay());
                    ((TextView) findViewById(R.id.main_center5_level)).setText(
                            WeatherTipUtil.getWindLevelText(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower()));
                    ((TextView) findViewById(R.id.main_center5_level)).setBackground(getResources().getDrawable(
                            WeatherTipUtil.getWindLevelBackground(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower())));
                    break;
                case 5:
                    ((TextView) findViewById(R.id.main_today_txt6)).setText(
                            DateFormatUtil.formatHourLabel(times[i]));
                    ((ImageView) findViewById(R.id.main_today_img6)).setImageResource(
                            WeatherTipUtil.getSmallIconResource(
                                    WeatherData.dailyList.get(position).getIconDay()));
                    ((TextView) findViewById(R.id.main_today_value6)).setText(
                            WeatherData.dailyList.get(position).getIconDay());
                    ((TextView) findViewById(R.id.main_center6_level)).setText(
                            WeatherTipUtil.getWindLevelText(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower()));
                    ((TextView) findViewById(R.id.main_center6_level)).setBackground(getResources().getDrawable(
                            WeatherTipUtil.getWindLevelBackground(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower())));
                    break;
                // The last slot reads hourlyList at position * 24 + 6, so with seven or more times
                // hourlyList needs at least position * 24 + 7 entries.
                case 6:
                    ((TextView) findViewById(R.id.main_today_txt7)).setText(
                            DateFormatUtil.formatHourLabel(times[i]));
                    ((ImageView) findViewById(R.id.main_today_img7)).setImageResource(
                            WeatherTipUtil.getSmallIconResource(
                                    WeatherData.dailyList.get(position).getIconDay()));
                    ((TextView) findViewById(R.id.main_today_value7)).setText(
                            WeatherData.dailyList.get(position).getIconDay());
                    ((TextView) findViewById(R.id.main_center7_level)).setText(
                            WeatherTipUtil.getWindLevelText(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower()));
                    ((TextView) findViewById(R.id.main_center7_level)).setBackground(getResources().getDrawable(
                            WeatherTipUtil.getWindLevelBackground(
                                    WeatherData.hourlyList.get(position * 24 + i).getWindpower())));
                    break;
            }
        }
        // Passed to the chart only after every point is added, so it receives the whole day at
        // once.
        line_chart.setData(chartPoints);
    }
}
