package com.torrilio.wct.cleandar.bean;

/**
 * One membership plan on sale (fetchMemberList).
 */
public class MemberInfo {

    public int id;
    public String name;             // 套餐名称
    public String price;            // 现价（元）
    public String originalPrice;    // 原价（元）
    public int days;                // 会员天数
    public String description;
    public boolean recommend;       // 是否推荐
}
