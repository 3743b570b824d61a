/*
 * Mirrors the fans-club detail response as a tree of Serializable read-only beans: the top level
 * carries the user's status, intro link and intro object, the gift price, the user's own fan
 * progress, the active member list and today's tasks. There are no setters or constructors, so
 * values arrive only through reflective parsing such as Gson's, which matches field names to JSON
 * keys; renaming a field silently leaves it at its default.
 */
package com.cydero.m95xiu.bean;

import com.cydero.library.user.bean.FansClubIntro;

import java.io.Serializable;
import java.util.List;

/**
 * 真爱团详情（/fans_club/info.php），由Gson按字段名解析
 */
public class FansClubInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 0 未登录，1 已加入，2 未加入
     */
    private int user_status;
    private String intro_url;
    private FansClubIntro intro;
    private GiftInfoBean gift_info;
    private UserFansInfoBean user_fans_info;
    /**
     * A list whose key is absent stays null; the getters do not substitute an empty list.
     */
    private List<ActiveUsersBean> active_users;
    private List<TodayTaskBean> today_task;

    public int getUser_status() {
        return user_status;
    }

    public String getIntro_url() {
        return intro_url;
    }

    public FansClubIntro getIntro() {
        return intro;
    }

    public GiftInfoBean getGift_info() {
        return gift_info;
    }

    public UserFansInfoBean getUser_fans_info() {
        return user_fans_info;
    }

    /**
     * Returns the field itself, so changes made to the list also change this bean.
     */
    public List<ActiveUsersBean> getActive_users() {
        return active_users;
    }

    public List<TodayTaskBean> getToday_task() {
        return today_task;
    }

    /**
     * Fan level number and badge name, used both for the user's own progress and for each active
     * member.
     */
    public static class LevelBadgeBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int fans_lv;
        private String fans_badge_name;

        public int getFans_lv() {
            return fans_lv;
        }

        public String getFans_badge_name() {
            return fans_badge_name;
        }
    }

    /**
     * Wraps a single price; when gift_info is absent, getGift_info returns null rather than a
     * price of 0.
     */
    public static class GiftInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int price;

        public int getPrice() {
            return price;
        }
    }

    /**
     * The current user's fan level, its maximum, three integral counters and a badge; nothing is
     * derived here, so any progress arithmetic happens in the caller.
     */
    public static class UserFansInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int level;
        private int max_level;
        private int integral;
        private int e_integral;
        private int next_integral;
        /**
         * May be null when the response has no level_badge object.
         */
        private LevelBadgeBean level_badge;

        public int getLevel() {
            return level;
        }

        public int getMax_level() {
            return max_level;
        }

        public int getIntegral() {
            return integral;
        }

        public int getE_integral() {
            return e_integral;
        }

        public int getNext_integral() {
            return next_integral;
        }

        public LevelBadgeBean getLevel_badge() {
            return level_badge;
        }
    }

    /**
     * One active member: identity, user type, nickname, avatar, integral, wealth level, a vip
     * value held as a string, and their own badge.
     */
    public static class ActiveUsersBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int uid;
        private int user_type;
        private String nickname;
        private String head_image;
        private int integral;
        private int wealth_level;
        private String vip;
        private LevelBadgeBean level_badge;

        public int getUid() {
            return uid;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHead_image() {
            return head_image;
        }

        public int getIntegral() {
            return integral;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public String getVip() {
            return vip;
        }

        public LevelBadgeBean getLevel_badge() {
            return level_badge;
        }
    }

    /**
     * One task shown for today, with icon, title, tips and a status flag.
     */
    public static class TodayTaskBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String icon;
        private String title;
        private String tips;
        /**
         * 0 未完成
         */
        private int status;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getTips() {
            return tips;
        }

        /**
         * Only 0 has a meaning given in this class; no other status value is named here.
         */
        public int getStatus() {
            return status;
        }
    }
}
