/*
 * One static lookup asks the PackageManager for this package's ApplicationInfo with its meta-data
 * bundle and returns the entry under CHANNEL_KEY.
 */
package com.torrilio.wct.twmanager.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The install channel, from the manifest's meta-data "CHANNEL" ("" when it is missing).
 */
public class ChannelUtil {
    public static String CHANNEL_KEY = "CHANNEL";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The bundle is null when the manifest declares no meta-data at all. getString's
            // default covers a bundle without the key. Both cases, and the caught
            // NameNotFoundException, end in an empty string.
            if (info.metaData != null) {
                return info.metaData.getString(CHANNEL_KEY, "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 找不到包信息时按无渠道处理
        }
        return "";
    }
}
