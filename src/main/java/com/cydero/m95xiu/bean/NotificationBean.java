/*
 * Notification record filled from a JSON object: text fields, a type code, an unread count, an id
 * and, when the object carries user details, an AnchorBean built from them. After construction
 * every value is read and changed through plain getters and setters.
 */
package com.cydero.m95xiu.bean;

import com.cydero.m95xiu.live2.bean.AnchorBean;

import java.io.Serializable;

import org.json.JSONObject;

public class NotificationBean implements Serializable
{
    /**
     * Pins the serialization version instead of letting Java compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private String notificationId, notificationTitle, notificationTime, notificationPictureUrl, notificationDescription, notificationLineUrl;
    private int notificationNewTye;
    private AnchorBean anchorBean;
    private int unReadCount;
    /**
     * There is no no-argument constructor, so a JSON object or null must always be passed; null
     * leaves every string and anchorBean null and both ints 0.
     */
    public NotificationBean(JSONObject obj)
    {
        if (obj != null)
        {
            // optString without a fallback yields an empty string for a missing key, so a non-null
            // object never leaves these string fields null.
            notificationTitle = obj.optString("title");
            notificationTime = obj.optString("new_message_time");
            notificationPictureUrl = obj.optString("img");
            notificationDescription = obj.optString("content");
            notificationLineUrl = obj.optString("url");
            // optInt gives 0 when news_type or news_count is missing or not numeric.
            notificationNewTye = obj.optInt("news_type");
            unReadCount = obj.optInt("news_count");
            notificationId = obj.optString("news_id");


            JSONObject userInfo = obj.optJSONObject("user_info");
            // A missing user_info and an empty object both leave anchorBean null, so callers of
            // getAnchorBean must handle null.
            if (userInfo != null && userInfo.length() != 0)
            {
                anchorBean = new AnchorBean(userInfo);
            }
        }
    }

    public String getNotificationTitle()
    {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle)
    {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationTime()
    {
        return notificationTime;
    }

    public void setNotificationTime(String notificationTime)
    {
        this.notificationTime = notificationTime;
    }

    public String getNotificationPictureUrl()
    {
        return notificationPictureUrl;
    }

    public void setNotificationPictureUrl(String notificationPictureUrl)
    {
        this.notificationPictureUrl = notificationPictureUrl;
    }

    public String getNotificationDescription()
    {
        return notificationDescription;
    }

    public void setNotificationDescription(String notificationDescription)
    {
        this.notificationDescription = notificationDescription;
    }

    public String getNotificationLineUrl()
    {
        return notificationLineUrl;
    }

    public void setNotificationLineUrl(String notificationLineUrl)
    {
        this.notificationLineUrl = notificationLineUrl;
    }

    public int getNotificationNewTye()
    {
        return notificationNewTye;
    }

    public void setNotificationNewTye(int notificationNewTye)
    {
        this.notificationNewTye = notificationNewTye;
    }

    public AnchorBean getAnchorBean()
    {
        return anchorBean;
    }

    public void setAnchorBean(AnchorBean anchorBean)
    {
        this.anchorBean = anchorBean;
    }

    public int getUnReadCount()
    {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount)
    {
        this.unReadCount = unReadCount;
    }

    public String getNotificationId()
    {
        return notificationId;
    }

    public void setNotificationId(String notificationId)
    {
        this.notificationId = notificationId;
    }
}
