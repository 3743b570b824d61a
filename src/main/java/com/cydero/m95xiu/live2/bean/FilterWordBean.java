package com.cydero.m95xiu.live2.bean;

import java.util.List;

/**
 * Reply of /app/filter/filter.php, read by GSON: the sensitive-word lists and the login-guide
 * settings of the room (follow prompt, whisper prompt and the quick chat list).
 */
public class FilterWordBean {
    private List<FilterBean> filter;
    private ChatConfigBean follow_config;
    private ChatConfigBean register_config;
    private ChatListBean chat_list;

    public List<FilterBean> getFilter() {
        return filter;
    }

    public ChatConfigBean getFollowConfig() {
        return follow_config;
    }

    public ChatConfigBean getRegisterConfig() {
        return register_config;
    }

    public ChatListBean getChatListBean() {
        return chat_list;
    }

    /**
     * type "1" keywords, "2" regular expression, "3" nickname words; keyword is comma separated.
     */
    public static class FilterBean {
        private String type;
        private String keyword;

        public String getType() {
            return type;
        }

        public String getKeyword() {
            return keyword;
        }
    }

    /**
     * When a login-guide prompt shows: seconds after entering, seconds of staying, how many times,
     * and its texts.
     */
    public static class ChatConfigBean {
        private int enter_time;
        private int stay_time;
        private int stay_total;
        private ToastBean toast;

        public int getEnter_time() {
            return enter_time;
        }

        public int getStay_time() {
            return stay_time;
        }

        public int getStay_total() {
            return stay_total;
        }

        public ToastBean getToast() {
            return toast;
        }
    }

    public static class ToastBean {
        private String[] content;
        private String link_text;

        public String[] getContent() {
            return content;
        }

        public String getLink_text() {
            return link_text;
        }
    }

    public static class ChatListBean {
        private List<String> content;

        public List<String> getContent() {
            return content;
        }
    }
}
