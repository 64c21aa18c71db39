package com.torrilio.wct.twmanager.utils;

import com.google.gson.Gson;
import com.torrilio.wct.twmanager.bean.AppConfigBean;

/**
 * The last app config stored through setAppConfig, kept in SpUtils so it outlives the process.
 */
public class AppConfigCache {
    public static String APP_CONFIG_KEY = "app_config";

    /**
     * Never null: the last stored config, else the defaults (all switches off). Each call reads a
     * fresh copy, so a change must go through setAppConfig.
     */
    public static AppConfigBean getAppConfig() {
        String json = SpUtils.getString(APP_CONFIG_KEY, null);
        AppConfigBean config = json == null ? null : new Gson().fromJson(json, AppConfigBean.class);
        return config == null ? new AppConfigBean() : config;
    }

    public static void setAppConfig(AppConfigBean config) {
        SpUtils.putString(APP_CONFIG_KEY, new Gson().toJson(config));
    }
}
