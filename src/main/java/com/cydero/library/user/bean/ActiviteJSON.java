/*
 * Holds an activity-list response: the timeleft value, the inherited result field and a list of
 * LiveActiviteBean entries. Each entry carries an activity's id, name, image and web URLs, type
 * codes, room list, status, rank and time fields, plus an optional AnchorRankAskTimeBean. Both
 * types are Serializable, so every field type stored here must stay serializable. Values arrive
 * through the setters and the constructors. toString renders the whole tree for logging, with one
 * field under a different label.
 */
package com.cydero.library.user.bean;

import com.welraro.android.sdk.http.Resultable;

import java.io.Serializable;
import java.util.ArrayList;

public class ActiviteJSON extends Resultable implements Serializable{
   private long timeleft;

    private ArrayList<LiveActiviteBean> activity_list;//活动列表

    public ActiviteJSON() {
    }

    /**
     * Assigns activity_list, result and timeleft. result is the field inherited from Resultable.
     */
    public ActiviteJSON(ArrayList<LiveActiviteBean> activity_list, ArrayList<AnchorRankAskTimeBean> anchor_rank_list, int result, long timeleft) {
        this.activity_list = activity_list;
        this.result = result;
        this.timeleft = timeleft;
    }

    public long getTimeleft() {
        return timeleft;
    }

    public void setTimeleft(long timeleft) {
        this.timeleft = timeleft;
    }

    public ArrayList<LiveActiviteBean> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(ArrayList<LiveActiviteBean> activity_list) {
        this.activity_list = activity_list;
    }

    /**
     * Prints activity_list through ArrayList.toString, which calls LiveActiviteBean.toString for
     * each entry.
     */
    @Override
    public String toString() {
        return "ActiviteJSON{" +
                "activity_list=" + activity_list +
                ", result=" + result +
                ", timeleft=" + timeleft +
                '}';
    }

    /**
     * Holds one activity. Its no-arg constructor leaves strings and the list null and ints 0 until
     * setters run.
     */
    public static class LiveActiviteBean implements Serializable{

        public static final int TYPE_ACTS_CONTEST  =   1;
        public static final int TYPE_ACTS_BIRTHDAY =   2;
        public static final int TYPE_ACTS_COIN  =      3;
        public static final int TYPE_ACTS_HEADLINE =   4;
        public static final int TYPE_ACTS_NORMAL =     5;

        private int activity_id;
        private String name;
        private String pic_url;
        private String webview_url;
        private String new_activity_weburl;
        private int type;
        private int play_time;
        private int level_limit;
        private int allow_anchor;
        /**
         * Room ids are kept as strings, not ints.
         */
        private ArrayList<String> show_roomids;
        private int is_allroom;
        private int ctime;
        private int status;
        private int rank;
        private int activity_type;
        private String activity_day;
        private int stime;
        private int etime;
        /**
         * Set only through its setter; neither constructor nor toString touches it, so it stays
         * null unless set explicitly.
         */
        private AnchorRankAskTimeBean anchor_rank_ask_time;

        public LiveActiviteBean(){}

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getWebview_url() {
            return webview_url;
        }

        public void setWebview_url(String webview_url) {
            this.webview_url = webview_url;
        }

        public String getNew_activity_weburl() {
            return new_activity_weburl;
        }

        public void setNew_activity_weburl(String new_activity_weburl) {
            this.new_activity_weburl = new_activity_weburl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPlay_time() {
            return play_time;
        }

        public void setPlay_time(int play_time) {
            this.play_time = play_time;
        }

        public int getLevel_limit() {
            return level_limit;
        }

        public void setLevel_limit(int level_limit) {
            this.level_limit = level_limit;
        }

        public int getAllow_anchor() {
            return allow_anchor;
        }

        public void setAllow_anchor(int allow_anchor) {
            this.allow_anchor = allow_anchor;
        }

        public ArrayList<String> getShow_roomids() {
            return show_roomids;
        }

        public void setShow_roomids(ArrayList<String> show_roomids) {
            this.show_roomids = show_roomids;
        }

        public int getIs_allroom() {
            return is_allroom;
        }

        public void setIs_allroom(int is_allroom) {
            this.is_allroom = is_allroom;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public String getActivity_day() {
            return activity_day;
        }

        public void setActivity_day(String activity_day) {
            this.activity_day = activity_day;
        }

        public int getStime() {
            return stime;
        }

        public void setStime(int stime) {
            this.stime = stime;
        }

        public int getEtime() {
            return etime;
        }

        public void setEtime(int etime) {
            this.etime = etime;
        }

        /**
         * Parameter order differs from field order: activity_day (String) comes before
         * activity_type (int), then stime and etime. new_activity_weburl and anchor_rank_ask_time
         * are not set here and stay null.
         */
        public LiveActiviteBean(int activity_id, String name, String pic_url, String webview_url, int type, int play_time, int level_limit, int allow_anchor, ArrayList<String> show_roomids, int is_allroom, int ctime, int status, int rank, String activity_day, int activity_type, int stime, int etime) {
            this.activity_id = activity_id;
            this.name = name;
            this.pic_url = pic_url;
            this.webview_url = webview_url;
            this.type = type;
            this.play_time = play_time;
            this.level_limit = level_limit;
            this.allow_anchor = allow_anchor;
            this.show_roomids = show_roomids;
            this.is_allroom = is_allroom;
            this.ctime = ctime;
            this.status = status;
            this.rank = rank;
            this.activity_type = activity_type;
            this.activity_day = activity_day;
            this.stime = stime;
            this.etime = etime;
        }

        /**
         * ctime is printed under the label new_message_time, so log lines must be read with that
         * mapping. new_activity_weburl and anchor_rank_ask_time are left out of the output.
         */
        @Override
        public String toString() {
            return "LiveActiviteBean{" +
                    "activity_id=" + activity_id +
                    ", name='" + name + '\'' +
                    ", pic_url='" + pic_url + '\'' +
                    ", webview_url='" + webview_url + '\'' +
                    ", type=" + type +
                    ", play_time=" + play_time +
                    ", level_limit=" + level_limit +
                    ", allow_anchor=" + allow_anchor +
                    ", show_roomids=" + show_roomids +
                    ", is_allroom=" + is_allroom +
                    ", new_message_time=" + ctime +
                    ", status=" + status +
                    ", rank=" + rank +
                    ", activity_type=" + activity_type +
                    ", activity_day=" + activity_day +
                    ", stime=" + stime +
                    ", etime=" + etime +
                    '}';
        }

        public AnchorRankAskTimeBean getAnchor_rank_ask_time() {
            return anchor_rank_ask_time;
        }

        public void setAnchor_rank_ask_time(AnchorRankAskTimeBean anchor_rank_ask_time) {
            this.anchor_rank_ask_time = anchor_rank_ask_time;
        }
    }


}
