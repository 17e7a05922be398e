/*
 * Row type of the NEW_CHAT_MSG table that NewChatMsgDao reads and writes; greenDAO fills it
 * through the five-argument constructor or through the setters.
 */
package com.example.wx100_4.base;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One sent chat message, with the user it was sent to.
 */
@Entity
public class NewChatMsg {
    /**
     * Null until inserted; NewChatMsgDao.updateKeyAfterInsert then stores the row id the database
     * assigned.
     */
    @Id(autoincrement = true)
    private Long id;
    private Long userId;
    private String userName;
    /**
     * A primitive, so its column is NOT NULL and it is read back as an int with no null check.
     */
    private int user_head_photo;
    private String msg;

    public NewChatMsg(Long id, Long userId, String userName, int user_head_photo, String msg) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.user_head_photo = user_head_photo;
        this.msg = msg;
    }

    /**
     * Lets an empty entity be built and then filled by the setters.
     */
    public NewChatMsg() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUser_head_photo() {
        return this.user_head_photo;
    }

    public void setUser_head_photo(int user_head_photo) {
        this.user_head_photo = user_head_photo;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
