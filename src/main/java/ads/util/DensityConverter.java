package ads.util;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityConverter {
    /**
     * dp to px, rounded as DisplayUtil.pxToDp rounds: 0.5 added before the int cast.
     */
    public static int toPixels(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
