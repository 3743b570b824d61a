/*
 * Stores one user's account details for the user table. It can be attached to a greenDAO session,
 * from which it takes the matching table's DAO.
 */
package com.cydero.library.user.db.bean;

import com.cydero.library.user.greendao.gen.DaoSession;
import com.cydero.library.user.greendao.gen.UserBeanDao;

/**
 * 用户信息表对象
 */
public class UserBean {
    /**
     * The id is a Long rather than a long, so a user can have no id yet. The other numeric fields
     * default to 0.
     */
    private Long id; //用户id
    private String loginName;//登录账号
    private String nickName;//昵称
    private String avatarUrl;//头像url
    private String token;//用户token
    private int age;//年龄
    private int level; //等级

    /**
     * Sets every stored column in one call. The session and DAO stay unset until setDaoSession is
     * called.
     */
    public UserBean(Long id, String loginName, String nickName, String avatarUrl,
                    String token, int age,int level) {
        this.id = id;
        this.loginName = loginName;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.token = token;
        this.age = age;
        this.level = level;
    }

    public UserBean() {
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Passing null detaches the bean and clears the DAO too, so through this setter the two fields
     * change together.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        userBeanDao = daoSession != null ? daoSession.getUserBeanDao() : null;
    }

    /**
     * Marked transient, so serialization that honours the keyword skips the session and the DAO.
     */
    private transient DaoSession daoSession;

    private transient UserBeanDao userBeanDao;
}
