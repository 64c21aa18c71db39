package com.torrilio.wct.twmanager.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a dialog of one layout, sized as a share of the screen.
 */
public class DialogUtils {

    public static Dialog createDialog(Context context, int layoutId, float widthRatio, float heightRatio, int gravity) {
        return buildDialog(context, layoutId, widthRatio, heightRatio, gravity, true);
    }

    /**
     * Shows the dialog and returns it. A ratio above 0 is that share of the screen's width or
     * height; 0 means wrap content.
     */
    public static Dialog buildDialog(Context context, int layoutId, float widthRatio, float heightRatio,
                                     int gravity, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        dialog.show();

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        window.setAttributes(params);
        return dialog;
    }
}
