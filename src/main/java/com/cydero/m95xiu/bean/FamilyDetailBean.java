/*
 * Extends FamilyBean with extra counters: box count, join restriction, rank, sign-in flag and
 * count, and application count. The JSON constructor only delegates to FamilyBean, so these fields
 * start at 0 or false and must be filled through their setters.
 */
package com.cydero.m95xiu.bean;

import com.cydero.library.user.bean.FamilyBean;

import org.json.JSONObject;

public class FamilyDetailBean extends FamilyBean {

    private static final long serialVersionUID = 1314428815709474480L;
    private int boxCount;
    private int sysGangForbidjoin;
    private int familyRank;
    private boolean isHasSign;
    private int signCount;
    private int applyCount;

    public int getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public int getFamilyRank() {
        return familyRank;
    }

    /**
     * Stores into familyRank even though the parameter is named rank.
     */
    public void setFamilyRank(int rank) {
        this.familyRank = rank;
    }

    public boolean isHasSign() {
        return isHasSign;
    }

    public void setHasSign(boolean isHasSign) {
        this.isHasSign = isHasSign;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getSysGangForbidjoin() {
        return sysGangForbidjoin;
    }

    public void setSysGangForbidjoin(int sysGangForbidjoin) {
        this.sysGangForbidjoin = sysGangForbidjoin;
    }

    /**
     * FamilyBean parses the inherited fields; nothing here reads the JSON for the fields declared
     * in this class.
     */
    public FamilyDetailBean(JSONObject json) {
        super(json);
    }

}
