package util;

import android.os.Build;

/**
 * Picks the UI variant by the device's Android level.
 */
public class OsVersionUtils {
    /** Devices at this level or above get the target variant. */
    public static int TARGET_VERSION = Build.VERSION_CODES.Q;

    public static boolean isTargetVersion() {
        return Build.VERSION.SDK_INT >= TARGET_VERSION;
    }
}
