package com.torrilio.wct.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.Observable;
import java.util.Observer;

import app.marquee.MarqueeAdapter;

/**
 * Flips through the views of the MarqueeAdapter that it is attached to; the adapter's
 * UPDATE_DATA event replaces the shown views.
 * 跑马灯视图
 */
public class MarqueeView extends ViewFlipper implements Observer {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!MarqueeAdapter.UPDATE_DATA_EVENT.equals(arg)) {
            return;
        }
        stopFlipping();
        removeAllViews();
        for (View view : ((MarqueeAdapter<?, ?>) o).getViews()) {
            addView(view); // 每条数据一个视图
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
