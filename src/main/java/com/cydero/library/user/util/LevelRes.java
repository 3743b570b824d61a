/*
 * Builds two fixed lookup tables of level entries when the class is first loaded, one for wealth
 * levels and one for star levels, and answers lookups from them. Both tables map consecutive int
 * keys starting at 0 to WealthAndStarBean objects whose first constructor argument equals the key.
 * Because the keys have no gaps, the clamping getters can treat size() - 1 as the highest key.
 * getNextLevelIndex walks only the wealth table, stepping over entries flagged isExtend. Nothing
 * in this class rebuilds either table after static initialization, so changing level data means
 * editing the builder methods.
 */
package com.cydero.library.user.util;

import android.util.SparseArray;

import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.user.R;
import com.cydero.library.user.bean.WealthAndStarBean;

/**
 * Holds only static state and static methods, so callers reach everything through the class name
 * and need no instance.
 */
public class LevelRes {
    /**
     * This runs during class initialization, and the wealth builder calls Go.libsDispatcher().
     * That service must therefore be usable before anything first touches LevelRes, and a failure
     * there surfaces as an error on that first access.
     */
    public static final SparseArray<WealthAndStarBean> wealthLevels = buildWealthLevels();
    /**
     * Java runs static field initializers in source order, so this table is built after
     * wealthLevels. Unlike the wealth builder, the star builder uses only literals and resource
     * ids and calls no outside service.
     */
    public static final SparseArray<WealthAndStarBean> starLevels = buildStarLevels();

    /**
     * Fills keys 0 to 34, which is 35 entries, putting each key once with a value whose first
     * constructor argument matches the key. The long fourth argument rises strictly from 0L at key
     * 0 to 2944000000L at key 34. Keys 33 and 34 hold values above Integer.MAX_VALUE (2147483647),
     * so that argument and its L suffix must stay long. Each entry's first color resource repeats
     * the previous entry's second one, chaining one level's colors to the next. Key 34 is the only
     * wealth entry built with two extra color resources.
     */
    private static SparseArray<WealthAndStarBean> buildWealthLevels(){
        // Keys are put in ascending order, so each put appends to the end of SparseArray's sorted
        // key array instead of shifting existing entries.
        SparseArray<WealthAndStarBean> wealthLevelList = new SparseArray<>();
        //新手
        wealthLevelList.put(0, new WealthAndStarBean(0, R.drawable.wealth_level_0, "游民", 0L, "可与主播聊天、交友", R.color.c61606e, R.color.cc5ab66));
        //一级
        wealthLevelList.put(1, new WealthAndStarBean(1, R.drawable.wealth_level_1, "一富", 1000L, "开启专属座驾购买特权", R.color.cc5ab66, R.color.cb8be59));
        //二级
        wealthLevelList.put(2, new WealthAndStarBean(2, R.drawable.wealth_level_2, "二富", 5000L, "", R.color.cb8be59, R.color.c88ba56));
        //三级
        wealthLevelList.put(3, new WealthAndStarBean(3, R.drawable.wealth_level_3, "三富", 15000L, "私聊，可购买“高级会员”", R.color.c88ba56, R.color.c64b44e));
        //四级
        wealthLevelList.put(4, new WealthAndStarBean(4, R.drawable.wealth_level_4, "四富", 30000L, Go.libsDispatcher().getStringByKey("开启#game#权限，以小博大"), R.color.c64b44e, R.color.c4bc272));
        //五级
        wealthLevelList.put(5, new WealthAndStarBean(5, R.drawable.wealth_level_5, "五富", 50000L, "", R.color.c4bc272, R.color.c47c098));
        //六级
        wealthLevelList.put(6, new WealthAndStarBean(6, R.drawable.wealth_level_6, "六富", 100000L, "", R.color.c47c098, R.color.c3fc4c4));
        //七级
        wealthLevelList.put(7, new WealthAndStarBean(7, R.drawable.wealth_level_7, "七富", 200000L, "", R.color.c3fc4c4, R.color.c2db0cb));
        //八级
        wealthLevelList.put(8, new WealthAndStarBean(8, R.drawable.wealth_level_8, "八富", 400000L, "开通帮会，升级全场广播提示", R.color.c2db0cb, R.color.c3199db));
        //九级
        wealthLevelList.put(9, new WealthAndStarBean(9, R.drawable.wealth_level_9, "九富", 650000L, "", R.color.c3199db, R.color.c548fd7));
        //十级
        wealthLevelList.put(10, new WealthAndStarBean(10, R.drawable.wealth_level_10, "十富", 1000000L, "全场禁言，可购买“钻石会员”", R.color.c548fd7, R.color.c4992ea));
        //11级
        wealthLevelList.put(11, new WealthAndStarBean(11, R.drawable.wealth_level_11, "秀才", 1500000L, "", R.color.c4992ea, R.color.c7b64ef));
        //12级
        wealthLevelList.put(12, new WealthAndStarBean(12, R.drawable.wealth_level_12, "举人", 2000000L, "", R.color.c7b64ef, R.color.c986af3));
        //13
        wealthLevelList.put(13, new WealthAndStarBean(13, R.drawable.wealth_level_13, "进士", 2500000L, "", R.color.c986af3, R.color.ca559f0));
        //14
        wealthLevelList.put(14, new WealthAndStarBean(14, R.drawable.wealth_level_14, "探花", 3500000L, "全场踢人", R.color.ca559f0, R.color.ca92fd8));
        //15
        wealthLevelList.put(15, new WealthAndStarBean(15, R.drawable.wealth_level_15, "榜眼", 5000000L, "", R.color.ca92fd8, R.color.cb914f9));
        //16
        wealthLevelList.put(16, new WealthAndStarBean(16, R.drawable.wealth_level_16, "状元", 8000000L, "", R.color.cb914f9, R.color.cd527ea));
        //17
        wealthLevelList.put(17, new WealthAndStarBean(17, R.drawable.wealth_level_17, "知府", 12000000L, "", R.color.cd527ea, R.color.cfd16fa));
        //18
        wealthLevelList.put(18, new WealthAndStarBean(18, R.drawable.wealth_level_18, "巡抚", 17000000L, "", R.color.cfd16fa, R.color.cfc1dcf));
        //19
        wealthLevelList.put(19, new WealthAndStarBean(19, R.drawable.wealth_level_19, "总督", 23000000L, "", R.color.cfc1dcf, R.color.cf02895));
        //20
        wealthLevelList.put(20, new WealthAndStarBean(20, R.drawable.wealth_level_20, "将军", 30000000L, "", R.color.cf02895, R.color.cfb2e7c));
        //21
        wealthLevelList.put(21, new WealthAndStarBean(21, R.drawable.wealth_level_21, "尚书", 38000000L, "", R.color.cfb2e7c, R.color.c83071e));
        //22
        wealthLevelList.put(22, new WealthAndStarBean(22, R.drawable.wealth_level_22, "丞相", 47000000L, "", R.color.c83071e, R.color.cb82041));
        //23
        wealthLevelList.put(23, new WealthAndStarBean(23, R.drawable.wealth_level_23, "王爷", 57000000L, "", R.color.cb82041, R.color.cff003c));
        //24
        wealthLevelList.put(24, new WealthAndStarBean(24, R.drawable.wealth_level_24, "皇帝", 68000000L, "", R.color.cff003c, R.color.c7e0ffb));
        //25
        wealthLevelList.put(25, new WealthAndStarBean(25, R.drawable.wealth_level_25, "天尊", 128000000L, "", R.color.c7e0ffb, R.color.cf90963));
        //26
        wealthLevelList.put(26, new WealthAndStarBean(26, R.drawable.wealth_level_26, "天神", 256000000L, "", R.color.cf90963, R.color.cfaed25));
        //27
        wealthLevelList.put(27, new WealthAndStarBean(27, R.drawable.wealth_level_27, "创世神", 512000000L, "", R.color.cfaed25, R.color.c39c8fe));
        //28
        wealthLevelList.put(28, new WealthAndStarBean(28, R.drawable.wealth_level_28, "创世神王", 768000000L, "", R.color.c39c8fe, R.color.cff91ee));
        //29
        wealthLevelList.put(29, new WealthAndStarBean(29, R.drawable.wealth_level_29, "创世神皇", 1024000000L, "", R.color.cff91ee, R.color.cffcf7c));
        //30
        wealthLevelList.put(30, new WealthAndStarBean(30, R.drawable.wealth_level_30, "创世神帝", 1280000000L, "", R.color.cffcf7c, R.color.ced5b73));
        //31
        wealthLevelList.put(31, new WealthAndStarBean(31, R.drawable.wealth_level_31, "鸿蒙神王", 1664000000L, "", R.color.ced5b73, R.color.c73ffc2));
        //32
        wealthLevelList.put(32, new WealthAndStarBean(32, R.drawable.wealth_level_32, "鸿蒙神皇", 2048000000L, "", R.color.c73ffc2, R.color.ca2c1ff));
        //33
        wealthLevelList.put(33, new WealthAndStarBean(33, R.drawable.wealth_level_33, "鸿蒙神帝", 2432000000L, "", R.color.ca2c1ff, R.color.cffd05f));
        //34
        wealthLevelList.put(34, new WealthAndStarBean(34, R.drawable.wealth_level_34, "洪荒古神", 2944000000L, "", R.color.cffd05f, R.color.cffd05f, R.color.ce058cb, R.color.c751dd7));
        // getWealthByLevel and getNextLevelIndex both treat size() - 1 as the highest key, which
        // holds only while the keys run from 0 with no gaps. A new level therefore needs a put
        // with the next free key.
        return wealthLevelList;
    }

    /**
     * Fills keys 0 to 59, which is 60 entries, using the same layout as the wealth builder. Each
     * key equals the first constructor argument, the long fourth argument rises strictly from 0L
     * to 1610000000L, and the text argument is empty in every entry. Each first color resource
     * repeats the previous entry's second one. Key 59 is the only star entry given the two extra
     * color resources.
     */
    private static SparseArray<WealthAndStarBean> buildStarLevels() {
        // This local variable shadows the static field of the same name, so inside this method
        // starLevels means the new array rather than LevelRes.starLevels.
        SparseArray<WealthAndStarBean> starLevels = new SparseArray<>();
        /*星级等级*/
        //新人
        starLevels.put(0, new WealthAndStarBean(0, R.drawable.star_level_0, "灰色爱心", 0L, "", R.color.c61606e, R.color.cfcec97));
        //一星
        starLevels.put(1, new WealthAndStarBean(1, R.drawable.star_level_1, "1星", 1000L, "", R.color.cfcec97, R.color.cfce77e));
        //二星
        starLevels.put(2, new WealthAndStarBean(2, R.drawable.star_level_2, "2星", 5000L, "", R.color.cfce77e, R.color.cfce365));
        //三星
        starLevels.put(3, new WealthAndStarBean(3, R.drawable.star_level_3, "3星", 15000L, "", R.color.cfce365, R.color.cfcdf4c));
        //四星
        starLevels.put(4, new WealthAndStarBean(4, R.drawable.star_level_4, "4星", 30000L, "", R.color.cfcdf4c, R.color.cfed824));
        //五星
        starLevels.put(5, new WealthAndStarBean(5, R.drawable.star_level_5, "5星", 50000L, "", R.color.cfed824, R.color.c82c674));
        //6钻
        starLevels.put(6, new WealthAndStarBean(6, R.drawable.star_level_6, "6钻", 100000L, "", R.color.c82c674, R.color.c81d171));
        //7
        starLevels.put(7, new WealthAndStarBean(7, R.drawable.star_level_7, "7钻", 200000L, "", R.color.c81d171, R.color.c6fd65a));
        //8
        starLevels.put(8, new WealthAndStarBean(8, R.drawable.star_level_8, "8钻", 350000L, "", R.color.c6fd65a, R.color.c76ee40));
        //9
        starLevels.put(9, new WealthAndStarBean(9, R.drawable.star_level_9, "9钻", 550000L, "", R.color.c76ee40, R.color.c5cfd13));
        //10
        starLevels.put(10, new WealthAndStarBean(10, R.drawable.star_level_10, "10钻", 800000L, "", R.color.c5cfd13, R.color.c4da5bf));
        //11
        starLevels.put(11, new WealthAndStarBean(11, R.drawable.star_level_11, "11冠", 1200000L, "", R.color.c4da5bf, R.color.c3aa8c8));
        //12
        starLevels.put(12, new WealthAndStarBean(12, R.drawable.star_level_12, "12冠", 1500000L, "", R.color.c3aa8c8, R.color.c47c2e6));
        //13
        starLevels.put(13, new WealthAndStarBean(13, R.drawable.star_level_13, "13冠", 2000000L, "", R.color.c47c2e6, R.color.c2dccfa));
        //14
        starLevels.put(14, new WealthAndStarBean(14, R.drawable.star_level_14, "14冠", 3000000L, "", R.color.c2dccfa, R.color.c06c1ff));
        //15
        starLevels.put(15, new WealthAndStarBean(15, R.drawable.star_level_15, "15冠", 5000000L, "", R.color.c06c1ff, R.color.c7678b5));
        //16
        starLevels.put(16, new WealthAndStarBean(16, R.drawable.star_level_16, "16冠", 8000000L, "", R.color.c7678b5, R.color.c878ad1));
        //17
        starLevels.put(17, new WealthAndStarBean(17, R.drawable.star_level_17, "17冠", 12000000L, "", R.color.c878ad1, R.color.c7e82e3));
        //18
        starLevels.put(18, new WealthAndStarBean(18, R.drawable.star_level_18, "18冠", 18000000L, "", R.color.c7e82e3, R.color.c7f84ff));
        //19
        starLevels.put(19, new WealthAndStarBean(19, R.drawable.star_level_19, "19冠", 25000000L, "", R.color.c7f84ff, R.color.c686cff));
        //20
        starLevels.put(20, new WealthAndStarBean(20, R.drawable.star_level_20, "20紫冠", 33000000L, "", R.color.c686cff, R.color.cebadff));
        //21
        starLevels.put(21, new WealthAndStarBean(21, R.drawable.star_level_21, "21紫冠", 41000000L, "", R.color.cebadff, R.color.cdb8dfb));
        //22
        starLevels.put(22, new WealthAndStarBean(22, R.drawable.star_level_22, "22紫冠", 50000000L, "", R.color.cdb8dfb, R.color.ce28aff));
        //23
        starLevels.put(23, new WealthAndStarBean(23, R.drawable.star_level_23, "23紫冠", 60000000L, "", R.color.ce28aff, R.color.cde7aff));
        //24
        starLevels.put(24, new WealthAndStarBean(24, R.drawable.star_level_24, "24紫冠", 70000000L, "", R.color.cde7aff, R.color.cda69ff));
        //25
        starLevels.put(25, new WealthAndStarBean(25, R.drawable.star_level_25, "25皇冠", 80000000L, "", R.color.cda69ff, R.color.ceeacfc));
        //26
        starLevels.put(26, new WealthAndStarBean(26, R.drawable.star_level_26, "26皇冠", 90000000L, "", R.color.ceeacfc, R.color.cec99ff));
        //27
        starLevels.put(27, new WealthAndStarBean(27, R.drawable.star_level_27, "27皇冠", 100000000L, "", R.color.cec99ff, R.color.ce985ff));
        //28
        starLevels.put(28, new WealthAndStarBean(28, R.drawable.star_level_28, "28皇冠", 110000000L, "", R.color.ce985ff, R.color.ce570ff));
        //29
        starLevels.put(29, new WealthAndStarBean(29, R.drawable.star_level_29, "29皇冠", 125000000L, "", R.color.ce570ff, R.color.ce360ff));
        //30
        starLevels.put(30, new WealthAndStarBean(30, R.drawable.star_level_30, "30皇冠", 150000000L, "", R.color.ce360ff, R.color.cf59eff));
        //31
        starLevels.put(31, new WealthAndStarBean(31, R.drawable.star_level_31, "31钻石彩冠", 175000000L, "", R.color.cf59eff, R.color.cf38aff));
        //32
        starLevels.put(32, new WealthAndStarBean(32, R.drawable.star_level_32, "32钻石彩冠", 200000000L, "", R.color.cf38aff, R.color.cf175ff));
        //33
        starLevels.put(33, new WealthAndStarBean(33, R.drawable.star_level_33, "33钻石彩冠", 230000000L, "", R.color.cf175ff, R.color.cf066ff));
        //34
        starLevels.put(34, new WealthAndStarBean(34, R.drawable.star_level_34, "34钻石彩冠", 260000000L, "", R.color.cf066ff, R.color.ced55ff));
        //35
        starLevels.put(35, new WealthAndStarBean(35, R.drawable.star_level_35, "35钻石彩冠", 290000000L, "", R.color.ced55ff, R.color.cf772bd));
        //36
        starLevels.put(36, new WealthAndStarBean(36, R.drawable.star_level_36, "36钻石彩冠", 330000000L, "", R.color.cf772bd, R.color.cf75eb5));
        //37
        starLevels.put(37, new WealthAndStarBean(37, R.drawable.star_level_37, "37钻石彩冠", 370000000L, "", R.color.cf75eb5, R.color.cf74aac));
        //38
        starLevels.put(38, new WealthAndStarBean(38, R.drawable.star_level_38, "38钻石彩冠", 420000000L, "", R.color.cf74aac, R.color.cf731a2));
        //39
        starLevels.put(39, new WealthAndStarBean(39, R.drawable.star_level_39, "39钻石彩冠", 470000000L, "", R.color.cf731a2, R.color.cf71898));
        //40
        starLevels.put(40, new WealthAndStarBean(40, R.drawable.star_level_40, "40钻石彩冠", 500000000L, "", R.color.cf71898, R.color.cf19bb2));
        //41
        starLevels.put(41, new WealthAndStarBean(41, R.drawable.star_level_41, "41黄金彩冠", 530000000L, "", R.color.cf19bb2, R.color.cff94b0));
        //42
        starLevels.put(42, new WealthAndStarBean(42, R.drawable.star_level_42, "42黄金彩冠", 560000000L, "", R.color.cff94b0, R.color.cff759a));
        //43
        starLevels.put(43, new WealthAndStarBean(43, R.drawable.star_level_43, "43黄金彩冠", 590000000L, "", R.color.cff759a, R.color.cff668f));
        //44
        starLevels.put(44, new WealthAndStarBean(44, R.drawable.star_level_44, "44黄金彩冠", 620000000L, "", R.color.cff668f, R.color.cff4f7d));
        //45
        starLevels.put(45, new WealthAndStarBean(45, R.drawable.star_level_45, "45黄金彩冠", 650000000L, "", R.color.cff4f7d, R.color.ceee551));
        //46
        starLevels.put(46, new WealthAndStarBean(46, R.drawable.star_level_46, "46黄金彩冠", 680000000L, "", R.color.ceee551, R.color.cefe438));
        //47
        starLevels.put(47, new WealthAndStarBean(47, R.drawable.star_level_47, "47黄金彩冠", 710000000L, "", R.color.cefe438, R.color.cefe322));
        //48
        starLevels.put(48, new WealthAndStarBean(48, R.drawable.star_level_48, "48黄金彩冠", 740000000L, "", R.color.cefe322, R.color.cefe10a));
        //49
        starLevels.put(49, new WealthAndStarBean(49, R.drawable.star_level_49, "49黄金彩冠", 770000000L, "", R.color.cefe10a, R.color.cf5c51d));
        //50
        starLevels.put(50, new WealthAndStarBean(50, R.drawable.star_level_50, "50黄金彩冠", 810000000L, "", R.color.cf5c51d, R.color.cd1892c));
        //51
        starLevels.put(51, new WealthAndStarBean(51, R.drawable.star_level_51, "51铂金彩冠", 860000000L, "", R.color.cd1892c, R.color.cf7ef3e));
        //52
        starLevels.put(52, new WealthAndStarBean(52, R.drawable.star_level_52, "52铂金彩冠", 920000000L, "", R.color.cf7ef3e, R.color.cc5f73e));
        //53
        starLevels.put(53, new WealthAndStarBean(53, R.drawable.star_level_53, "53铂金彩冠", 990000000L, "", R.color.cc5f73e, R.color.c2effdf));
        //54
        starLevels.put(54, new WealthAndStarBean(54, R.drawable.star_level_54, "54铂金彩冠", 1070000000L, "", R.color.c2effdf, R.color.c2eb8ff));
        //55
        starLevels.put(55, new WealthAndStarBean(55, R.drawable.star_level_55, "55铂金彩冠", 1160000000L, "", R.color.c2eb8ff, R.color.c4877ff));
        //56
        starLevels.put(56, new WealthAndStarBean(56, R.drawable.star_level_56, "56铂金彩冠", 1260000000L, "", R.color.c4877ff, R.color.c7348ff));
        //57
        starLevels.put(57, new WealthAndStarBean(57, R.drawable.star_level_57, "57铂金彩冠", 1370000000L, "", R.color.c7348ff, R.color.caf48ff));
        //58
        starLevels.put(58, new WealthAndStarBean(58, R.drawable.star_level_58, "58铂金彩冠", 1490000000L, "", R.color.caf48ff, R.color.cf948ff));
        //59
        starLevels.put(59, new WealthAndStarBean(59, R.drawable.star_level_59, "59铂金彩冠", 1610000000L, "", R.color.cf948ff, R.color.cff489a, R.color.ce058cb, R.color.c751dd7));
        return starLevels;
    }

    /**
     * Clamps the requested level into the table's key range instead of failing. With 35 wealth
     * entries, -3 becomes 0 and 50 becomes 34, so any int selects an existing key.
     */
    public static WealthAndStarBean getWealthByLevel(int level) {
        level = Math.max(0, level);
        // size() - 1 is the highest key only because the keys run from 0 with no gaps;
        // SparseArray.get would return null for an absent key.
        level = Math.min(wealthLevels.size() - 1, level);
        // SparseArray.get hands back the stored bean itself, not a copy, so every caller shares
        // the same object for a given level.
        return wealthLevels.get(level);
    }

    /**
     * Applies the same clamping to the 60-entry star table, so -1 maps to key 0 and 75 maps to key
     * 59.
     */
    public static WealthAndStarBean getStarByLevel(int level){
        level = Math.max(0, level);
        level = Math.min(starLevels.size() - 1, level);
        return starLevels.get(level);
    }

    // Next wealth level after the given one, skipping extended entries; -1 if there is none
    public static int getNextLevelIndex(int level) {
        // Checked first so that the last key and anything above it report no next level. With 35
        // entries, level 34 gives 34 >= 34 and returns -1.
        if (level >= wealthLevels.size() - 1) {
            return -1;
        }
        // Any negative level maps straight to key 0, without the isExtend check the loop below
        // applies.
        if (level < 0) {
            return 0;
        }
        // Steps past the current level so the search starts at the following key.
        ++level;
        // Walks forward until it finds an entry that is present and not flagged isExtend. For
        // example, from 33 the loop checks key 34 and returns 34 if its isExtend is false.
        // Otherwise the loop runs past the end and the method returns -1.
        while (level < wealthLevels.size()) {
            WealthAndStarBean wealthBean = wealthLevels.get(level);
            // The null check covers keys absent from the SparseArray, which get returns as null.
            if (wealthBean != null && !wealthBean.isExtend) {
                return level;
            }
            ++level;
        }
        // Reached only when every remaining key is absent or flagged isExtend.
        return -1;
    }
}
