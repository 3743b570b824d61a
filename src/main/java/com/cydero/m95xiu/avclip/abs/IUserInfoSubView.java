/*
 * Contract for a user-info fragment: show or refresh data from JSON, reset state, report user type
 * and set the entry value.
 */
package com.cydero.m95xiu.avclip.abs;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;

import org.json.JSONObject;

public interface IUserInfoSubView extends IBaseFragmentView {
    void showUserInfo(JSONObject t);
    void refreshUserInfo();
    void initState();
    int getUserType();
    void setEntry(int entry);
}
