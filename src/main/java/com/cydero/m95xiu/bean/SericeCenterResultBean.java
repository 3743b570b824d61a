/*
 * Wraps the customer-service response: Resultable supplies the result fields, and customer_data
 * lists the contact entries. Each entry is a SericeCenterBean carrying a type code, a name, an
 * image and every kind of contact field.
 */
package com.cydero.m95xiu.bean;

import com.welraro.android.sdk.http.Resultable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 客服中心（/app/customerserver/customerserver.php），由Gson按字段名解析
 */
public class SericeCenterResultBean extends Resultable implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<SericeCenterBean> customer_data;

    public List<SericeCenterBean> getCustomerData() {
        // A missing list yields a new empty ArrayList on each call, so callers can iterate without
        // a null check, but items added to that list are not kept in the bean.
        return customer_data != null ? customer_data : new ArrayList<SericeCenterBean>();
    }

    /**
     * type: 1 网页客服，2 QQ，3 电话，4 facebook，99 投诉与建议
     */
    public static class SericeCenterBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int type;
        private String name;
        private String img;
        private String web_url;
        private String qq;
        private String phone;
        private String fb_id;
        private String app_fb_id;

        public int getType() {
            return type;
        }

        /**
         * Only type and name have setters; the contact fields come solely from parsing.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public String getWeb_url() {
            return web_url;
        }

        public String getQq() {
            return qq;
        }

        public String getPhone() {
            return phone;
        }

        public String getFb_id() {
            return fb_id;
        }

        public String getApp_fb_id() {
            return app_fb_id;
        }
    }
}
