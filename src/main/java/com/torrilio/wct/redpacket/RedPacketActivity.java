/*
 * Fills the red-packet page from RewardStats. The header shows the summed reward amount. The list
 * below gets either one placeholder text or one inflated row per stored record, showing its title,
 * amount and formatted time.
 */
package com.torrilio.wct.redpacket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.util.RewardStats;

import com.belrotec.cleandar.R;

import java.util.List;

/**
 * The red-packet page: the total of all rewards and one row per stored record.
 */
public class RedPacketActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        TextView tvTotal = findViewById(R.id.tvTotal);
        tvTotal.setText(getString(R.string.red_packet_total, RewardStats.getTotalRewardAmount()));

        LinearLayout llRecords = findViewById(R.id.llRecords);
        List<RewardBean> list = RewardStats.loadRewardList();
        // Null and an empty list are handled alike: one padded message is added and the method
        // returns before any row is inflated.
        if (list == null || list.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setPadding(40, 40, 40, 40);
            empty.setText(R.string.red_packet_empty);
            llRecords.addView(empty);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (RewardBean bean : list) {
            // Inflated with llRecords as parent but not attached, so the row gets that parent's
            // layout params and is added explicitly below.
            View item = inflater.inflate(R.layout.item_reward_record, llRecords, false);
            ((TextView) item.findViewById(R.id.tvTitle)).setText(bean.title);
            ((TextView) item.findViewById(R.id.tvAmount)).setText(getString(R.string.red_packet_amount, bean.amount));
            ((TextView) item.findViewById(R.id.tvTime)).setText(RewardStats.formatDateTime(bean.time));
            llRecords.addView(item);
        }
    }
}
