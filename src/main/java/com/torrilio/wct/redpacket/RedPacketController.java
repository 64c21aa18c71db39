/*
 * All views are looked up once in the constructor, so setListener and setRewardInfo can be called
 * any time after construction, before or after show.
 */
package com.torrilio.wct.redpacket;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.belrotec.cleandar.R;

/**
 * The red-packet dialog: shows a reward and today's count; "continue" dismisses it and asks the
 * listener for the next ad, the close button only dismisses it.
 */
public class RedPacketController extends Dialog {

    public interface RedPacketListener {
        void loadAD();
    }

    public RedPacketListener listener;
    public final TextView tvAmount;
    public final TextView tvCount;

    public RedPacketController(Activity activity) {
        super(activity);
        // The content must be set before the findViewById calls below, which search this layout.
        setContentView(R.layout.dialog_red_packet);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside do not close it; the close button, continue, or the back key (the dialog
        // stays cancelable) do.
        setCanceledOnTouchOutside(false);
        tvAmount = findViewById(R.id.tvAmount);
        tvCount = findViewById(R.id.tvCount);
        findViewById(R.id.tvContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, continue only dismisses, like the close button.
                if (listener != null) {
                    listener.loadAD();
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(RedPacketListener listener) {
        this.listener = listener;
    }

    // 显示本次奖励金额和今日领取次数
    public void setRewardInfo(double reward, int count) {
        // Both texts come from format string resources, with the amount passed as a double and the
        // count as an int.
        tvAmount.setText(getContext().getString(R.string.red_packet_amount, reward));
        tvCount.setText(getContext().getString(R.string.red_packet_count, count));
    }
}
