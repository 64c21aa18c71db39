package com.torrilio.wct.comlib.bean;

/**
 * One Alipay account offered for payments and withdrawals (fetchAliPayAccounts).
 */
public class AliPayInfoBean {

    public int id;
    public String account;      // 支付宝账号
    public String realName;     // 实名
    public boolean isDefault;   // 是否默认账号
}
