/*
 * Opens the short-video player from a feed of DynamicBean items. It keeps only the video entries,
 * converts each to a VideoMainBean and finds where the tapped item sits among them. The caller's
 * type is translated into a source code, and all of this is passed to AppUtil with a fresh random
 * id.
 */
package com.cydero.m95xiu.avclip.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.cydero.m95xiu.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AvClipUtil {

    public static void startClipWatch(Context context, DynamicBean currentBean,
                                      List<DynamicBean> list, int fromType) {
        int newPosition = 0;
        ArrayList<VideoMainBean> newList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                DynamicBean bean = list.get(i);
                // only video entries are passed to the player
                if (bean.getUrlType() == 3) {
                    VideoMainBean videoMainBean = new VideoMainBean(bean.getUser().getUid(),
                            bean.getVideo_id(),
                            bean.getVideoPath(),
                            bean.getVideoUrl(),
                            bean.getWidth(),
                            bean.getHeight());
                    if(TextUtils.equals(bean.getId(), currentBean.getId())) {
                        // This is the index within the filtered list, so non-video entries before
                        // the item don't shift it. It stays 0 when no video entry has
                        // currentBean's id.
                        newPosition = newList.size();
                    }
                    // Integer.parseInt throws NumberFormatException if an id is not numeric.
                    videoMainBean.setWeiboId(Integer.parseInt(bean.getId()));
                    newList.add(videoMainBean);
                }
            }
        }

        // map the caller's type to the player's source type
        int intFromType = 4;
        // For example, fromType 2 gives 5, fromType 6 gives 2, and any unlisted value such as 7
        // keeps 4.
        if(fromType == 0) {
            intFromType = 4;
        } else if(fromType == 1 || fromType == 2 || fromType == 3) {
            intFromType = 5;
        } else if(fromType == 6) {
            intFromType = 2;
        }

        AppUtil.startAvClipWatch(context, intFromType, EncryptUtils.getRandomUUID(), newList, newPosition, 0);
    }
}
