/*
 * Read-only data holder for a fan club: its name, avatar, badge, level, member count and a list of
 * top members, each carrying only a head image. The fields have getters and no setters, so they
 * are filled by reflection, as Gson does.
 */
package com.cydero.library.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝团简介, parsed with Gson from the "fans_club" object of the server.
 */
public class FansClubIntro implements Serializable {
    private String name;
    private String avatar_url;
    private String badge_name;
    private int level;
    private int member_counts;
    /**
     * Stays null when the parsed source has no such array, so callers must check before they
     * iterate.
     */
    private List<Top3Bean> top3;

    public String getName() {
        return name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBadge_name() {
        return badge_name;
    }

    public int getLevel() {
        return level;
    }

    public int getMember_counts() {
        return member_counts;
    }

    public List<Top3Bean> getTop3() {
        return top3;
    }

    /**
     * 粉丝团前三名成员
     */
    public static class Top3Bean implements Serializable {
        private String head_image;

        public String getHead_image() {
            return head_image;
        }
    }
}
