package com.cydero.m95xiu.live2.data;

import java.util.List;

/**
 * The room's broadcast settings (msgType 91, read by GSON): the fixed texts a broadcast can be
 * chosen from and how many broadcasts the user may still send today.
 */
public class BroadcastConfigBean {
    private List<ListBean> list;
    private int can_use;
    private int max_use;

    public List<ListBean> getList() {
        return list;
    }

    public int getCan_use() {
        return can_use;
    }

    public int getMax_use() {
        return max_use;
    }

    /**
     * One selectable broadcast text; the id is what a ticket broadcast sends.
     */
    public static class ListBean {
        private int id;
        private String content;
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
