/*
 * Wraps a PopupWindow that shows a given view centered over the activity's decor view. Each call
 * to show makes a new window, and dismiss closes the latest one.
 */
package com.torrilio.wct.cleandar.ui.weather.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A detail window shown in the middle of the activity's window.
 */
public class HourlyDetailPopup {

    public final Activity activity;
    public PopupWindow window;

    public HourlyDetailPopup(Activity activity) {
        this.activity = activity;
    }

    public void show(View view, int width, int height, boolean focusable) {
        window = new PopupWindow(view, width, height, focusable);
        // A transparent background with outside touch enabled lets a tap outside the content close
        // the window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
