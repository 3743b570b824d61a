/*
 * Builds the parameters for paging through an anchor list from an Android Bundle, and picks the
 * current anchor. The anchor list is either a new list or the shared static cachedBeans, depending
 * on the mode. An anchor passed as a Serializable or as a JSON string is added only when that list
 * is empty. Any failure while reading, or ending up without a current anchor, is reported by
 * throwing IllegalArgumentException.
 */
package com.cydero.m95xiu.live2.bean;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Params {

    //当前的index
    public int index;
    //当前主播
    public AnchorBean bean;
    //当前列表的主播
    public List<AnchorBean> beans;
    public int page;
    public int mode;
    public String token;// 配合这页请求的URL的 token 内容[后续分页加载带上]
    public boolean noLoadMore;//是否禁止加载更多
    public boolean noFresh;//是否禁止刷新
    public String chartType;//排行榜Type
    public boolean fromRanking;//是否从排行榜进入
    public int type;
    public String familyId;

    /**
     * Shared across all instances: with a nonzero mode the constructor uses this exact list, not a
     * copy, so adding the passed anchor also changes the cache.
     */
    public static List<AnchorBean> cachedBeans;

    public Params(Bundle bundle) throws IllegalArgumentException {
        if (bundle == null) {
            throw new IllegalArgumentException("viewModel or bundle is null!");
        }
        try {

            // A negative index becomes 0 here; the upper bound is applied only once the list is
            // final.
            index = Math.max(bundle.getInt("key_index", 0), 0);
            mode = bundle.getInt("key_mode", 0);
            // 模式 0 使用新列表，否则使用缓存的列表
            beans = mode == 0 ? new ArrayList<>() : cachedBeans;
            if (beans == null) {
                beans = new ArrayList<>();
            }
            //兼容 Serializable 与 JSON 字符串两种传参
            Serializable serializable = null;
            // Each read has its own try, so a failure of one still lets the other supply the
            // anchor.
            try {
                serializable = bundle.getSerializable("anchor_msg");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String msgStr = "";
            try {
                msgStr = bundle.getString("anchor_msg");
            } catch (Exception e) {
                e.printStackTrace();
            }
            AnchorBean currBean = null;
            // TalentShowBean extends AnchorBean, so both branches store the same object; the JSON
            // string is parsed only when no Serializable bean was found.
            if (serializable instanceof TalentShowBean) {
                currBean = (TalentShowBean) serializable;
            } else if (serializable instanceof AnchorBean) {
                currBean = (AnchorBean) serializable;
            } else {
                if (!TextUtils.isEmpty(msgStr)) {
                    JSONObject jsonObject = new JSONObject(msgStr);
                    currBean = new AnchorBean(jsonObject);
                }
            }
            // With a non-empty cached list the passed anchor is ignored and the current bean is
            // chosen purely by index.
            if (beans.isEmpty() && currBean != null) {
                beans.add(currBean);
            }
            page = bundle.getInt("key_page", 0);
            if (page < 0) {
                page = 0;
            }
            //配合这页请求的URL的 token 内容[后续分页加载带上]
            token = bundle.getString("key_token", "");
            noFresh = bundle.getBoolean("key_noFresh", false);
            noLoadMore = bundle.getBoolean("key_noLoadMore", false);
            chartType = bundle.getString("key_chartType", "");
            fromRanking = bundle.getBoolean("key_isfromRanking", false);
            familyId = bundle.getString("key_familyid", "");
            // Clamps to the last entry, e.g. index 5 with 3 beans gives 2; an empty list gives -1,
            // and get(-1) throws, which surfaces below as IllegalArgumentException.
            index = Math.min(index, beans.size() - 1);
            bean = beans.get(index);
            type = bundle.getInt("key_type", 9);

        } catch (Exception e) {
            // Only the message is kept, so a JSONException or an index error loses its original
            // type.
            throw new IllegalArgumentException(e.getMessage());
        }
        if (ObjectUtils.isEmpty(beans) || bean == null) {
            throw new IllegalArgumentException("S_DATAS or bean is null!");
        }

    }
}
