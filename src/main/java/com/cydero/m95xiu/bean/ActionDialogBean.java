/*
 * Holds one activity popup read from a JSON object: id, image, jump type and value, plus an
 * optional anchor parsed into an AnchorBean. The constructor fills the fields once, and
 * isCanShowActionDialog then decides from id and image whether the popup may be shown.
 */
package com.cydero.m95xiu.bean;

import android.text.TextUtils;

import com.cydero.m95xiu.live2.bean.AnchorBean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 首页活动弹窗（common.activity_popup）
 */
public class ActionDialogBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String image;
    private int jump_type;
    private String jump_value;
    private AnchorBean mAnchorBean;

    /**
     * A null obj gives a bean that cannot be shown.
     */
    public ActionDialogBean(JSONObject obj) {
        // With a null obj every field keeps its default (id 0, image null), so
        // isCanShowActionDialog returns false.
        if (obj != null) {
            id = obj.optInt("id");
            image = obj.optString("image");
            jump_type = obj.optInt("jump_type");
            jump_value = obj.optString("jump_value");
            JSONObject anchorInfo = obj.optJSONObject("anchor_info");
            // An empty anchor_info object counts as missing and leaves mAnchorBean null, so
            // callers must null-check getmAnchorBean.
            if (anchorInfo != null && anchorInfo.length() != 0) {
                mAnchorBean = new AnchorBean(anchorInfo);
            }
        }
    }

    /**
     * 有弹窗图片时才显示
     */
    public boolean isCanShowActionDialog() {
        // Both parts must hold: id 5 with an empty image, or an image with id 0, both return
        // false.
        return id > 0 && !TextUtils.isEmpty(image);
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public AnchorBean getmAnchorBean() {
        return mAnchorBean;
    }
}
