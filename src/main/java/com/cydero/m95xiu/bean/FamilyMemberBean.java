/*
 * Adds one member's profile fields on top of FamilyBean, whose constructor parses the same JSON
 * first.
 */
package com.cydero.m95xiu.bean;

import com.cydero.library.user.bean.FamilyBean;

import org.json.JSONObject;

/**
 * 此Bean不仅仅是Member数据，在添加，转让的时候当作对象来用 也会用到所添加
 */
public class FamilyMemberBean extends FamilyBean {

    private static final long serialVersionUID = -3952797275274542293L;
    public int memberId;//用户id
    public String memberImageUrl;//用户头像
    public int memberStartLevl;//用户星级
    public int memberWealthLevl;//用户财富等级
    public String memberNickName;//昵称
    public int memberVipType;//vip类型 0=普通,1=普通vip,2=高贵,3=伪超豪
    public int memberContributes;//精英等级


    public FamilyMemberBean(JSONObject json) {
        super(json);
        // Missing keys fall back to 0 or an empty nickname. A missing head_image falls back to the
        // fixed non-empty string given below rather than null.
        if (null != json) {
            memberId = json.optInt("uid",0);
            memberImageUrl = json.optString("head_image","aaa");
            memberStartLevl = json.optInt("star_level",0);
            memberWealthLevl = json.optInt("wealth_level",0);
            memberNickName = json.optString("nickname","");
            memberVipType = json.optInt("vip",0);
            memberContributes = json.optInt("elite_gold",0);
        }
    }
}
