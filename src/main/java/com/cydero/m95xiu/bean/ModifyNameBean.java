/*
 * Holds an image URL, a nickname and an integer sex value as one mutable record with no
 * validation; each getter returns exactly what its setter or the three-argument constructor last
 * stored.
 */
package com.cydero.m95xiu.bean;

public class ModifyNameBean
{
    private String mImageUrl;
    private String mNickName;
    private int mSex;

    /**
     * Leaves both strings null and mSex 0 until the setters run.
     */
    public ModifyNameBean()
    {
    }

    public ModifyNameBean(String imageUrl, String nickName, int sex)
    {
        mImageUrl = imageUrl;
        mNickName = nickName;
        mSex = sex;
    }

    public String getmImageUrl()
    {
        return mImageUrl;
    }

    public void setmImageUrl(String mImageUrl)
    {
        this.mImageUrl = mImageUrl;
    }

    public String getmNickName()
    {
        return mNickName;
    }

    public void setmNickName(String mNickName)
    {
        this.mNickName = mNickName;
    }

    public int getmSex()
    {
        return mSex;
    }

    public void setmSex(int mSex)
    {
        this.mSex = mSex;
    }
}
