/*
 * Describes one level of a wealth or star ladder: its icon resource, its label, the amount needed
 * to level up, and the colours used to draw it. The three constructors chain into the
 * seven-argument one, and each adds the fields that only it knows.
 */
package com.cydero.library.user.bean;

public class WealthAndStarBean {
    public int resId;
    public int level; // 等级
    public String degreeString; // 等级数
    public long needCoin; // 升级所需财富值
    public boolean isExtend; // 是否为扩展等级
    public String description;
    public int currentLevelColor;
    public int nextLevelColor;
    public int highestLevelCurrentlColor;// 最高等级
    public int highestLevelNextlColor;

    /**
     * Both level colours are set to 0 here. isExtend is assigned after delegation because the
     * seven-argument form has no such parameter.
     */
    public WealthAndStarBean(int level, int resId, String degreeString,
                             long needCoin, boolean isExtend,
                             String description) {
        this(level, resId, degreeString, needCoin, description, 0, 0);
        this.isExtend = isExtend;
    }

    public WealthAndStarBean(int level, int resId, String degreeString,
                             long needCoin, String description,
                             int currentLevelColor, int nextLevelColor) {
        this.level = level;
        this.resId = resId;
        this.degreeString = degreeString;
        this.needCoin = needCoin;
        this.description = description;
        this.currentLevelColor = currentLevelColor;
        this.nextLevelColor = nextLevelColor;
    }

    /**
     * Adds the two highest-level colours, which stay 0 when either shorter constructor is used.
     */
    public WealthAndStarBean(int level, int resId, String degreeString,
                             long needCoin, String description,
                             int currentLevelColor, int nextLevelColor, int highestLevelCurrentlColor,
                             int highestLevelNextlColor) {
        this(level, resId, degreeString, needCoin, description, currentLevelColor, nextLevelColor);
        this.highestLevelCurrentlColor = highestLevelCurrentlColor;
        this.highestLevelNextlColor = highestLevelNextlColor;
    }
}
