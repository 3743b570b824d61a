/*
 * Serializable record that pairs an integer VIP type code with a list of privilege strings.
 */
package com.cydero.m95xiu.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyPrivilegeVIPBean implements Serializable
{
    //用户vip类型
    private int type;
    /**
     * The three type codes 1 to 3 are only constants; setType and the constructor accept any int
     * without checking it against them.
     */
    public static final int TYPE_PRIVILEGE_NORMAL = 1;
    public static final int TYPE_PRIVILEGE_SVIP = 2;
    public static final int TYPE_PRIVILEGE_DVIP = 3;

    //用户vip特权
    private ArrayList<String> vip_privilege;

    public MyPrivilegeVIPBean()
    {
    }

    public MyPrivilegeVIPBean(int _type,ArrayList<String> _privilege)
    {
        this.type = _type;
        // Keeps the caller's list itself rather than a copy, so later edits to that list show
        // through getVip_privilege.
        this.vip_privilege = _privilege;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int _type)
    {
        this.type = _type;
    }

    public ArrayList<String> getVip_privilege()
    {
        return vip_privilege;
    }

    public void setVip_privilege(ArrayList<String> vip_privilege)
    {
        this.vip_privilege = vip_privilege;
    }
}
