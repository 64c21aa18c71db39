/*
 * Android screen-size and unit helpers. Screen dimensions come from the default display's metrics,
 * dp to px goes through DensityConverter, and px to dp uses the display density directly. A view
 * can also be detached from its parent.
 */
package ads.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 设备基础参数（尺寸、像素密度）工具
 */

public class DisplayUtil {
    /**
     * 屏幕宽度，单位 px
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 屏幕高度，单位 px
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int dpToPx(Context context, float dpValue) {
        return DensityConverter.toPixels(context, dpValue);
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive input to nearest: 301 px at density 2.0
        // gives 150.5 + 0.5 = 151 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dpToPxInt(Context context, int dpValue) {
        return DensityConverter.toPixels(context, dpValue);
    }

    /**
     * 屏幕宽度，单位 dp（与 pxToDp 同样取整）
     */
    public static int getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }

    /**
     * Detaches view from its parent, if it has one, so it can be added elsewhere.
     */
    public static void removeFromParent(View view) {
        // A null parent fails the instanceof test, so a view that is not attached is left as it
        // is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
