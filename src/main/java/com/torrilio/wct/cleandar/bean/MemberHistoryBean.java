package com.torrilio.wct.cleandar.bean;

import java.util.List;

/**
 * The user's membership purchase history (fetchMemberHistory).
 */
public class MemberHistoryBean {

    public int total;           // 购买记录数
    public List<Record> list;   // 购买记录

    /** One purchase. */
    public static class Record {
        public String orderNo;
        public int memberId;        // 所购会员套餐 id
        public String memberName;
        public String price;
        public long payTime;        // 支付时间（毫秒）
        public long expireTime;     // 会员到期时间（毫秒）
    }
}
