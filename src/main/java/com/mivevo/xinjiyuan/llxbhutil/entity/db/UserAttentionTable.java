package com.mivevo.xinjiyuan.llxbhutil.entity.db;

/**
 * One comment the user follows: attentionId (user id + comment id + comment author) is the key,
 * user is the comment's author. Table USER_ATTENTION_TABLE, see UserAttentionTableDao.
 */
public class UserAttentionTable {

    private String userId;
    private String attentionId;
    private String user;

    /**
     * attentionId is the key, so callers must build it the same way each time for a repeated
     * follow of one comment to reach the same row.
     */
    public UserAttentionTable(String userId, String attentionId, String user) {
        this.userId = userId;
        this.attentionId = attentionId;
        this.user = user;
    }

    public UserAttentionTable() {
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAttentionId() {
        return this.attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
