/*
 * Describes one chart by a display name and a type key, with a flag for whether it came from
 * ranking. toString yields the name for display, and equality rests solely on the type key.
 */
package com.cydero.m95xiu.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ChartsBean implements Serializable {


    private static final long serialVersionUID = -5031794329543870431L;

    /**
     * Stays false when the two-argument constructor is used.
     */
    private boolean mIsFromRanking;

    public boolean isFromRanking() {
        return mIsFromRanking;
    }

    public void setFromRanking(boolean isFromRanking) {
        mIsFromRanking = isFromRanking;
    }

    private String chartsNmae;
    private String chartsType;

    public String getChartsNmae() {
        return chartsNmae;
    }

    public void setChartsNmae(String chartsNmae) {
        this.chartsNmae = chartsNmae;
    }

    public String getChartsType() {
        return chartsType;
    }

    public void setChartsType(String chartsType) {
        this.chartsType = chartsType;
    }

    public ChartsBean(String chartsNmae, String chartsType) {
        super();
        this.chartsNmae = chartsNmae;
        this.chartsType = chartsType;
    }


    public ChartsBean(String chartsNmae, String chartsType, boolean isFromRanking) {
        this.chartsNmae = chartsNmae;
        this.chartsType = chartsType;
        this.mIsFromRanking = isFromRanking;
    }

    @Override
    public String toString() {
        // Returns null when the bean was built with a null name.
        return chartsNmae;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ChartsBean) {
            // TextUtils.equals also treats two null types as equal. So beans with different names
            // but the same chartsType, or both null, compare equal.
            boolean isEqual = TextUtils.equals(chartsType, ((ChartsBean) obj).chartsType);
            return isEqual;
        }
        return false;
    }

}
