package com.torrilio.wct.redpacket;

/**
 * One reward record as RewardStats stores it (a JSON list in the settings).
 */
public class RewardBean {
    public long time;      // 领取时间（毫秒）
    public double amount;  // 金额（元）
    public String title;   // 标题
}
