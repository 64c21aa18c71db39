package com.torrilio.wct.cleandar.bean;

import java.util.List;

/**
 * The members' comments shown on the membership page (fetchMemberComments).
 */
public class MemberCommentBean {

    public int total;           // 评论总数
    public List<Comment> list;  // 本页评论

    /** One comment. */
    public static class Comment {
        public String nickname;
        public String avatar;
        public String content;
        public int star;        // 1-5 星
    }
}
