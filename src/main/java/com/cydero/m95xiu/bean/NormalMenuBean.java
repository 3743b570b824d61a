/*
 * Menu entry with a display name, a resource id, an optional resource URL and a unit id, plus a
 * remote flag from which getItemType picks NORMAL or DOWNLOAD. The fields marked @Expose are the
 * ones Gson writes and reads when it is built to require that annotation; the update listener has
 * none, so such Gson output leaves it out and it must be set again through setUpdateListener.
 */
package com.cydero.m95xiu.bean;

import com.google.gson.annotations.Expose;
import com.cydero.m95xiu.reciver.DownloadReceiver;

import java.io.Serializable;

public class NormalMenuBean implements Serializable
{

    public enum ItemType
    {
        NORMAL, DOWNLOAD
    }

    @Expose private String menuName;
    @Expose private int menuResId;
    @Expose private String menuResUrl;
    @Expose private int unitId;
    @Expose private boolean isRemoteUnit;
    private DownloadReceiver.IUpdateListner mUpdateListener;

    public NormalMenuBean()
    {
    }

    public NormalMenuBean(String name, int resId)
    {
        menuName = name;
        menuResId = resId;
    }

    /**
     * Chains to the two-argument form, so isRemoteUnit stays false and the item is NORMAL.
     */
    public NormalMenuBean(String name, int resId, String resUrl)
    {
        this(name, resId);
        menuResUrl = resUrl;
    }

    /**
     * The boolean argument is stored in isRemoteUnit, so passing true makes getItemType return
     * DOWNLOAD; this is the only constructor that sets unitId, and it leaves menuResUrl null.
     */
    public NormalMenuBean(String name, int resId, boolean isLocal, int unitId)
    {
        menuName = name;
        menuResId = resId;
        this.isRemoteUnit = isLocal;
        this.unitId = unitId;
    }

    public ItemType getItemType()
    {
        return isRemoteUnit ? ItemType.DOWNLOAD : ItemType.NORMAL;
    }

    public String getMenuName()
    {
        return menuName;
    }

    public void setMenuName(String menuName)
    {
        this.menuName = menuName;
    }

    public int getMenuResId()
    {
        return menuResId;
    }

    public void setMenuResId(int menuResId)
    {
        this.menuResId = menuResId;
    }

    public int getUnitId()
    {
        return unitId;
    }

    public void setUnitId(int unitId)
    {
        this.unitId = unitId;
    }

    public boolean isRemoteUnit()
    {
        return isRemoteUnit;
    }

    public void setRemoteUnit(boolean remoteUnit)
    {
        isRemoteUnit = remoteUnit;
    }

    public DownloadReceiver.IUpdateListner getUpdateListener()
    {
        return mUpdateListener;
    }

    public void setUpdateListener(DownloadReceiver.IUpdateListner mUpdateListener)
    {
        this.mUpdateListener = mUpdateListener;
    }

    public String getMenuResUrl()
    {
        return menuResUrl;
    }

    public void setMenuResUrl(String menuResUrl)
    {
        this.menuResUrl = menuResUrl;
    }
}
