package com.torrilio.wct.cleandar.bean;

/**
 * The signed-in user's profile and membership state (save, update, fetch and delete of person
 * info).
 */
public class PersonInfo {

    public String userId;
    public String nickname;
    public String avatar;
    public String phone;
    public int gender;          // 0 未知 1 男 2 女
    public String birthday;     // yyyy-MM-dd
    public boolean vip;         // 是否会员
    public long vipExpireTime;  // 会员到期时间（毫秒），非会员为 0
}
