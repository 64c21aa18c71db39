package com.torrilio.wct.cleandar.bean;

/**
 * One item of the app's custom content, as the backend sends it (fetchAppCustomList).
 */
public class AppCustomBean {

    public int id;
    public String key;      // 内容标识
    public String title;    // 标题
    public String content;  // 正文
    public String url;      // 跳转链接，可为空
}
