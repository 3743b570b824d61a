/*
 * Collects the clip player's playback arguments from a Bundle, together with a list handed over
 * through the static sharedBeans field. Callers construct it and then chain the require checks,
 * resolveVideoId and clearSharedBeans, each of which returns this. Each require check throws
 * IllegalArgumentException when its value is missing. resolveVideoId needs a non-null beanList and
 * a playIndex in range, so requireDatas belongs before it.
 */
package com.cydero.m95xiu.avclip.bean;

import android.os.Bundle;

import com.cydero.m95xiu.live2.bean.VideoMainBean;

import java.util.ArrayList;

public class Params {
    /**
     * Static handoff slot that must be filled before a Params is constructed, since the
     * constructor only reads it then.
     */
    public static ArrayList<VideoMainBean> sharedBeans;

    public ArrayList<VideoMainBean> beanList;
    public VideoMainBean bean;

    public int playIndex;
    public int playFrom;
    public int playPage;
    public String playToken;
    public int videoId;
    public int initialIndex;

    public Params(Bundle bundle) {
        if (bundle == null) {
            throw new IllegalArgumentException("viewModel or bundle is null!");
        }
        // Copies the reference, so a later clearSharedBeans empties the static slot but this
        // instance still keeps its list.
        this.beanList = sharedBeans;
        this.bean = (VideoMainBean) bundle.getSerializable("av_bean");
        this.playIndex = bundle.getInt("key_play_index", 0);
        this.playFrom = bundle.getInt("key_play_from", 0);
        this.playPage = bundle.getInt("key_play_page", 0);
        this.playToken = bundle.getString("key_play_token", "");
        // Keeps the starting position even if playIndex is changed later.
        this.initialIndex = this.playIndex;
    }

    public Params requireDatas() {
        if (this.beanList == null) {
            throw new IllegalArgumentException("S_DATAS is null!");
        }
        return this;
    }

    public Params requireBean() {
        if (this.bean == null) {
            throw new IllegalArgumentException("bean is null!");
        }
        return this;
    }

    public Params requireFromMode() {
        // The Bundle default is 0, so this throws when the caller never put key_play_from.
        if (this.playFrom == 0) {
            throw new IllegalArgumentException("fromMode is 0!");
        }
        return this;
    }

    public Params resolveVideoId() {
        // Takes the uid of the bean at playIndex; for example, playIndex 2 with three beans reads
        // the third one, and playIndex 3 throws IndexOutOfBoundsException.
        this.videoId = beanList.get(this.playIndex).getUid();
        return this;
    }

    public Params clearSharedBeans() {
        sharedBeans = null;
        return this;
    }

    public VideoMainBean getLastBean() {
        // Returns null for a null or empty list; otherwise returns the final element.
        if (this.beanList == null || this.beanList.isEmpty()) {
            return null;
        }
        return this.beanList.get(this.beanList.size() - 1);
    }
}
