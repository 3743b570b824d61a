/*
 * Holds the data for the family group reward dialog: remaining send count, steward total and the
 * member rows to render. Rows with id 0 are blank placeholders, and status marks the ordinary,
 * selected or family-head role. isSelected carries UI selection separately from status.
 */
package com.cydero.m95xiu.bean;

import java.util.ArrayList;

/**
 * @ClassName: FamilyRewardMemberBean
 * @Description: 家族群发红包弹窗中的管家信息
 */
public class FamilyRewardMemberBean {

    public int sendNum; //剩余发群奖红包次数
    public int num; //总管家数量，包含族长，供选择用
    public ArrayList<MemberBean> members; //需要渲染的管家与族长数据


    @Override
    public String toString() {
        return "FamilyRewardMemberBean [sendNum=" + sendNum + ", num=" + num + ", members=" + members + "]";
    }

    public FamilyRewardMemberBean(int sendNum, int num, ArrayList<MemberBean> members) {
        this.sendNum = sendNum;
        this.num = num;
        this.members = members;
    }

    public static class MemberBean {
        public String head_image;
        public String positions; //显示在ui中的职务属性
        public String nickname;
        public String tips; //同上
        public int wealth_level; //财富等级
        public int vip;
        public int id;  //族长和管家的id都不能为0，为0的为空白占位数据
        public int status; //0=>普通管家，1=>选中管家，-1=>族长   还应该多一个下载之后产生的是否选中判断，用在处于族长情况下不能选中状态的改变。

        /**
         * The constructor does not set this, so it starts false and only callers change it.
         */
        public boolean isSelected;

        /**
         * isSelected is not a parameter, so a row built with status 1 still has isSelected false
         * until a caller sets it.
         */
        public MemberBean(String head_image, String positions, String nickname, String tips, int wealth_level, int vip, int id, int status) {
            this.head_image = head_image;
            this.positions = positions;
            this.nickname = nickname;
            this.tips = tips;
            this.wealth_level = wealth_level;
            this.vip = vip;
            this.id = id;
            this.status = status;
        }

        @Override
        public String toString() {
            return "MemberBean [head_image=" + head_image + ", positions=" + positions + ", nickname=" + nickname + ", tips=" + tips + ", wealth_level=" + wealth_level + ", vip=" + vip + ", id=" + id + ", status=" + status + ", isSelected=" + isSelected + "]";
        }
    }

}
