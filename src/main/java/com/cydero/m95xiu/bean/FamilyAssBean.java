/*
 * Carries a family's steward roster: id, name, steward totals and limit, and the list of steward
 * users with uid, nickname and avatar. No parsing happens here, so callers fill the public fields
 * or use the full constructor.
 */
package com.cydero.m95xiu.bean;

import java.util.ArrayList;

/**
 * @ClassName: FamilyAssBean
 * @Description: 管家信息
 */
public class FamilyAssBean {
    public String id; //家族id
    public String name; //家族名字
    public int total; //家族管家总人数
    public int num; //家族管家当前人数
    public int limitNum; //最大管家数量
    public ArrayList<AssUser> users;


    @Override
    public String toString() {
        // Appends the class, the identity hash and Object's toString. Two beans with identical
        // fields therefore print differently.
        return "FamilyAssBean [id=" + id + ", " + "name=" + name + ", " + "total=" + total + ", " + "num=" + num + ", " + "limitNum=" + limitNum + ", " + "users=" + users + ", " + "getClass()=" + getClass() + ", " + "hashCode()=" + hashCode() + ", " + "toString()=" + super.toString() + "]";
    }


    public FamilyAssBean(String id, String name, int total, int num, int limitNum, ArrayList<AssUser> users) {
        this.id = id;
        this.name = name;
        this.total = total;
        this.num = num;
        this.limitNum = limitNum;
        this.users = users;
    }

    /**
     * Leaves id, name and users null and all counts at 0.
     */
    public FamilyAssBean() {
    }

    public static class AssUser {
        public int uid;
        public String nickname;
        public String head_image;


        public AssUser(int uid, String nickname, String head_image) {
            this.uid = uid;
            this.nickname = nickname;
            this.head_image = head_image;
        }

        @Override
        public String toString() {
            return "AssUser [uid=" + uid + ", nickname=" + nickname + ", head_image=" + head_image + "]";
        }

    }

}
