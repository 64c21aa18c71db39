package com.torrilio.wct.twmanager.bean;

/**
 * The app config the backend sends: switches (1 = on) and chances in percent.
 */
public class AppConfigBean {
    public int redPacket;         // 红包控件
    public int redPacketMain;     // 首页红包弹框
    public int platformAudit;     // 广告总开关
    public int insertCloseRatio;  // 广告后关闭页面的概率
    public int doubleInsertRatio; // 再展示一次插屏的概率
    public int rewardAdPreload;   // 激励视频预加载
    public int splashAdPreload;   // 开屏预加载
}
